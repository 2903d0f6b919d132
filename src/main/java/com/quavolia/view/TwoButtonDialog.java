/*
 * A two-button Dialog sized to 80% of the display width, where callers set each button's text and
 * click listener. The listeners are attached directly, so nothing here dismisses the dialog after
 * a click; the listener must call dismiss itself.
 */
package com.quavolia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavolia.R;

public class TwoButtonDialog extends Dialog {

    public TwoButtonDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public TwoButtonDialog(Context context, int theme) {
        super(context, theme);

        setContentView(R.layout.two_button_dialog_layout);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(p);
        // This is Dialog's own method, not MessageDialog's override, so only the standard
        // outside-touch cancelling applies.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public void setLeftButton(String text,View.OnClickListener listener){
    	((TextView)findViewById(R.id.dialog_btn_left)).setText(text);
    	findViewById(R.id.dialog_btn_left).setOnClickListener(listener);
    }
    
    public void setRightButton(String text,View.OnClickListener listener){
    	((TextView)findViewById(R.id.dialog_btn_right)).setText(text);
    	findViewById(R.id.dialog_btn_right).setOnClickListener(listener);
    }

    /**
     * Callers can compare a clicked view's getId() with this value to tell the right button from
     * the left.
     */
    public int getRightId() {
    	return R.id.dialog_btn_right;
    }
}

/*
 * A Dialog built from one layout whose sections (header, body, footer and buttons) are made
 * visible as their setters are called. The button setters wrap the caller's listener in
 * ConfirmButtonListener or SecondaryButtonListener, which close the dialog afterwards while
 * autoDismiss is true. setCanceledOnTouchOutside is overridden to also store the flag in
 * outsideTouchCancel. The override also attaches click listeners that dismiss the dialog from its
 * background view and its content view.
 */
package com.quavolia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavolia.R;

public class MessageDialog extends Dialog {
	/**
	 * Read by both button listeners after they have called the caller's listener.
	 */
	boolean autoDismiss = true;
	/**
	 * Read by the background and content click listeners. The constructor's
	 * setCanceledOnTouchOutside(true) runs after this initializer, so the flag is true once
	 * construction finishes.
	 */
	boolean outsideTouchCancel = false;
	
	public MessageDialog(Context context) {
		this(context, R.style.CustomDialog);
	}

	public MessageDialog(Context context, int theme) {
		super(context, theme);
		
		setContentView(R.layout.dialog_message_layout);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Example: a display 1080 pixels wide gives a dialog 864 pixels wide.
        p.width = (int) (display.getWidth() * 0.8); 
        getWindow().setAttributes(p);
        // This calls the override below, after setContentView, so the views it looks up already
        // exist.
        setCanceledOnTouchOutside(true);
	}

	/**
	 * Each call adds another view to the container rather than replacing earlier ones.
	 */
	public void addBodyView(View contentView) {
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.dialog_properties_container);
		frameLayout.setVisibility(View.VISIBLE);
		frameLayout.addView(contentView);
	}

	public void setHeaderText(String text) {
		TextView textView = (TextView) findViewById(R.id.dialog_message_title);
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
	}
	
	/**
	 * Calling this again replaces the button's listener, since a view keeps only one click
	 * listener.
	 */
	public void setConfirmButton(String text, View.OnClickListener listener) {
		View view = findViewById(R.id.dialog_message_btn_container);
		view.setVisibility(View.VISIBLE);

		Button primaryButton = (Button) findViewById(R.id.btn_ok);
		primaryButton.setVisibility(View.VISIBLE);
		primaryButton.setText(text);
		primaryButton.setOnClickListener(new ConfirmButtonListener(this,listener,primaryButton));
	}

	public void setCancelButton(String text, View.OnClickListener listener) {
		View view = findViewById(R.id.dialog_message_btn_container);
		view.setVisibility(View.VISIBLE);

		Button secondaryButton = (Button) findViewById(R.id.dialog_message_btn_secondary);
		secondaryButton.setVisibility(View.VISIBLE);
		secondaryButton.setText(text);
		secondaryButton.setOnClickListener(new SecondaryButtonListener(this,listener,secondaryButton));
	}

	public void setAutoDismiss(boolean autoDismiss) {
		this.autoDismiss = autoDismiss;
	}

	public void setFooterText(String text) {
		TextView textView = (TextView) findViewById(R.id.dialog_message_instruction);
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
	public void setCanceledOnTouchOutside(boolean cancel) {
    	super.setCanceledOnTouchOutside(cancel);
    	this.outsideTouchCancel = cancel;
        View underView = findViewById(R.id.dialog_properties_backgroud);
        View buttonView = findViewById(R.id.dialog_message_layout_content);
        
        // The dismiss listeners are attached only when both views exist in the current content;
        // the flag is stored either way.
        if(underView != null && buttonView != null){
        	underView.setOnClickListener(new OutsideTouchDismissListener(this));
        	buttonView.setOnClickListener(new CancelButtonDismissListener(this));
        }
	}
    
}

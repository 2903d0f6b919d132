/*
 * Shows a drop-down PopupWindow that lists MapModel options, with OptionsAdapter highlighting the
 * option at selectedIndex. A tap on an option goes through OptionClickListener, which calls the
 * OptionSelectListener with the index and option and then dismisses the popup. The options list,
 * selectedIndex, listener and popupWindow are package fields shared with those two classes. show
 * stores the new selectedIndex before the list is displayed.
 */
package com.quavolia.model.banjiquan.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.request.MapModel;
import com.quavolia.model.BaseFragmentActivity;

import java.util.ArrayList;

public class FilterPopup {

    BaseFragmentActivity activity;

    PopupWindow popupWindow;
    ArrayList options;
    /**
     * Starts at 0, so the first option is highlighted until show passes another index.
     */
    int selectedIndex = 0;
    OptionSelectListener listener;
    private TextView labelText;

    public FilterPopup(BaseFragmentActivity activity,ArrayList options,OptionSelectListener listener){
        this.activity = activity;
        this.options = options;
        this.listener = listener;
        initPopup();
    }

    private void initPopup() {
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.edit_box_bg));

        View menuView = LayoutInflater.from(activity).inflate(R.layout.popup_options,
                null);
        ListView listView = (ListView) menuView.findViewById(R.id.listview_options);
        labelText = (TextView)menuView.findViewById(R.id.label);
        listView.setAdapter(new OptionsAdapter(this));

        popupWindow.setContentView(menuView);
    }

    /**
     * Finds the longest non-empty option value; on a tie the first one stays, since only a
     * strictly longer value replaces it. If that value has more than 7 characters it goes into the
     * label padded with spaces, otherwise the label keeps its current text. Example: for "全部" and
     * "一年级二班学生家长" the second has 9 characters, so the label becomes " 一年级二班学生家长 ".
     */
    private void updateLabel(){
        String longest = "";
        int max = -1;
        
        for (Object obj : options) {
            MapModel option = (MapModel)obj;
            String value = option.getValue();
            if(!TextUtils.isEmpty(value)){
                if(value.length() > max){
                    longest = value;
                    max = value.length();
                }
            }
        }
        
        if(!TextUtils.isEmpty(longest)) {
            if(longest.length() > 7) {
                labelText.setText(" " + longest + " ");
            }
        }

    }

    /**
     * Works as a toggle: if the popup is already showing, the call dismisses it instead of
     * reopening, though selectedIndex is stored either way. The x offset of -75 pixels places the
     * drop-down to the left of the anchor's left edge.
     */
    public void show(View view,int selectedIndex){
        updateLabel();
        this.selectedIndex = selectedIndex;
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view, -75, 0);
        } else {
            popupWindow.dismiss();
        }
    }

}

/*
 * Handles a tap on the option row at position. It reports the index and its MapModel to the
 * popup's OptionSelectListener when one is set, then dismisses the popup whether or not a listener
 * exists.
 */
package com.quavolia.model.banjiquan.adapter;

import android.view.View;

import com.quavolia.request.MapModel;

class OptionClickListener implements View.OnClickListener {
    final OptionsAdapter adapter;
    private final int position;

    OptionClickListener(OptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.popup.listener != null) {
            this.adapter.popup.listener.onSelect(position, (MapModel) adapter.popup.options.get(position));
        }
        this.adapter.popup.popupWindow.dismiss();
    }
}

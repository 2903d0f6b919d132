/*
 * Callback that receives the chosen option's index and its MapModel from FilterPopup.
 */
package com.quavolia.model.banjiquan.adapter;

import com.quavolia.request.MapModel;

public interface OptionSelectListener {
    public void onSelect(int pos,MapModel option);
}

/*
 * Keeps a user's selected flag and the adapter's selectedItems in step with a checkbox change at
 * one fixed list position.
 */
package com.quavolia.model.schoolmanager.ui;

import android.widget.CompoundButton;

import com.quavolia.model.schoolmanager.bean.UserBean;

class AuthCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AuthAdapter adapter;
    /**
     * Fixed when the listener is created; getView installs a new listener whenever a cell is bound
     * to another position.
     */
    private final int position;

    AuthCheckListener(AuthAdapter adapter, int position) {


        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            UserBean user = (UserBean) adapter.owner.authList.get(position);
            user.selected = true;
            // Removing before adding means a user checked twice is listed only once.
            adapter.selectedItems.remove(user);
            adapter.selectedItems.add(user);
        } else {
            UserBean user = (UserBean) adapter.owner.authList.get(position);
            user.selected = false;
            adapter.selectedItems.remove(user);
        }
    }
}

/*
 * Toggles a cell's checkbox when the cell itself is clicked, which fires AuthCheckListener to
 * update the selection.
 */
package com.quavolia.model.schoolmanager.ui;

import android.view.View;

class AuthItemClickListener implements View.OnClickListener {

    final AuthAdapter adapter;

    AuthItemClickListener(AuthAdapter adapter) {

        this.adapter = adapter;
    }

    public void onClick(View v) {
        AuthViewHolder holder = (AuthViewHolder) v.getTag();
        // Views without a holder tag are ignored.
        if (holder != null) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        }
    }
}

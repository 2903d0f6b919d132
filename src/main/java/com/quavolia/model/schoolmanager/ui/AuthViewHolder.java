/*
 * Holds a cell's checkbox; AuthAdapter stores it as the cell view's tag.
 */
package com.quavolia.model.schoolmanager.ui;

import android.widget.CheckBox;

class AuthViewHolder {
    final AuthAdapter owner;
    public CheckBox checkBox;

    AuthViewHolder(AuthAdapter owner) {
        this.owner = owner;
    }
}

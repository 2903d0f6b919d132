/*
 * Applies a choice from the login role dialog: the tapped index becomes roleIndex, the role label
 * shows the matching name, and the dialog closes.
 */
package com.quavolia.model.logon.ui;

import android.content.DialogInterface;

class RoleSelectListener implements DialogInterface.OnClickListener {
    final LogonActivity activity;

    RoleSelectListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.roleIndex = which;
        activity.roleText.setText(LogonActivity.roleNames[activity.roleIndex]);
        dialog.dismiss();
    }
}

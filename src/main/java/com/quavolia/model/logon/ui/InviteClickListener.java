/*
 * Handles the confirm button of the create-family dialog by opening InviteOtherMemberActivity for
 * a result. It passes the parent and child ids from the register response and the activity's
 * registration data.
 */
package com.quavolia.model.logon.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.model.my.ui.InviteOtherMemberActivity;

class InviteClickListener implements View.OnClickListener {
    final RegisterParentAccountActivity activity;
    private final String parentId;
    private final String childId;

    InviteClickListener(RegisterParentAccountActivity activity, String parentId, String childId) {
        this.activity = activity;
        this.parentId = parentId;
        this.childId = childId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InviteOtherMemberActivity.class);
        intent.putExtra("id", parentId);
        intent.putExtra("child_id", childId);
        intent.putExtra("RegisterInfoBean", activity.registerInfo);
        // Request code 1021 is the one RegisterParentAccountActivity.onActivityResult matches, so
        // an OK result from the invite screen is passed up with its data.
        activity.startActivityForResult(intent, 1021);
    }
}

/*
 * Handles the invite form's two buttons. Submit checks the phone and relation fields, then runs a
 * ValidateTask that reports to the activity's handler. The other button opens the relation picker.
 */
package com.quavolia.model.my.ui;

import android.text.TextUtils;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.my.request.ValidateTask;

class InviteMemberClickListener implements View.OnClickListener{

	final InviteOtherMemberActivity activity;
	InviteMemberClickListener(InviteOtherMemberActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// Both values are read as raw text with no trimming, so a phone made only of spaces
			// passes the empty check.
			String phone = activity.phoneEdit.getText().toString();
			String identity = activity.relationButton.getText().toString();
			
			if(TextUtils.isEmpty(phone)){
				activity.showToast("请输入邀请成员的手机号码");
				break;
			}

			// identity is the relation button's label set by IdentityChoiceListener; the request
			// sends this label, not relationIndex.
			if(TextUtils.isEmpty(identity)){
				activity.showToast("请选择被邀请人身份");
				break;
			}

			ValidateTask task = new ValidateTask(activity.handler);
			// With a child selected, the ids of that selection are sent; otherwise the activity's
			// own userId and childId are used.
			if(activity.isChildSelected()){
				task.setParams(activity.getSelectedRecordId(), activity.getSelectedChildId(), phone, identity);
			} else {
				task.setParams(activity.userId, activity.childId, phone, identity);
			}
			task.execute();

			// The handler hides this loading state when the task reports back.
			activity.showLoading();
			break;
		case R.id.btn_member_send:
			activity.showRelationPicker("请选择被邀请人身份", InviteOtherMemberActivity.relationLabels, activity.relationIndex);
			break;
		}
			
	}
}

/*
 * Lets the user invite another family member by phone, showing the inviter and the partner at the
 * top. When the signed-in user is a parent, the partner data comes from base-class getters.
 * Otherwise it comes from intent extras, which also fill userId and childId. Taps on submit and on
 * the relation button go to one InviteMemberClickListener. The relation picker, the sent dialog
 * and the handler each receive this activity, and its package-visible fields such as
 * relationIndex, phoneEdit and the ids are the state they can reach.
 */
package com.quavolia.model.my.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.logon.bean.RegisterInfo;
import com.quavolia.view.MessageDialog;

/**
 * 邀请新成员（其他人）
 *
 */
public class InviteOtherMemberActivity extends BaseFragmentActivity {
	/** 成员身份选项 */
	static final String[] relationLabels = {	"妈妈", 
												"外公",
												"外婆",
												"爸爸", 
												"爷爷",
												"奶奶",
												};
	/** 当前身份索引 */
	int relationIndex = 0;

	Handler handler = new InviteMemberHandler(this);
	private View.OnClickListener clickListener = new InviteMemberClickListener(this);
	private ImageView ownAvatarView;
	private ImageView partnerAvatarView;
	
	/**
	 * Stays empty unless the non-parent path in initData finds intent extras.
	 */
	String userId = "";// 用户用户的id
	String childId = "";// 当前宝宝的id
	EditText phoneEdit;
	TextView relationButton;

	/** 显示身份选择对话框 */
	final void showRelationPicker(String title,
								  String[] items,
								  int selectIndex//身份对应的下标
								  ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        // selectIndex marks the preselected row; the choice itself is handled by
        // IdentityChoiceListener.
        builder.setSingleChoiceItems(items, selectIndex, new IdentityChoiceListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
	}
	
	/** 显示发送成功 */
	final void showInviteSent() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setFooterText("邀请已发送");
        dialog.setConfirmButton("确定", new InviteEndClickListener(this));
        dialog.show();
	}
	
	/**
	 * Equivalent to isParent(); the getters below likewise forward to base-class values for the
	 * record id, child id, child thumb and child name.
	 */
	boolean isChildSelected() {
		return isParent();
	}

	String getSelectedRecordId() {
		return getUserId();
	}

	String getSelectedChildId() {
		return getChildId();
	}

	String getPartnerAvatar() {
		return getChildThumb();
	}

	String getPartnerName() {
		return getChildName();
	}

	/** 设置头像 */
	private void loadAvatars() {

	       //设置用户头像
			if (!TextUtils.isEmpty(getAvatarUrl())) {
				// The guard checks getAvatarUrl(), but the image shown is the thumb of the
				// application's stored user photo.
				ImageLoader.display(MaiyaApplication.getInstance().userInfo.photo.thumb,
						ownAvatarView, R.drawable.my_head_portrait);
			}
			if (!TextUtils.isEmpty(getPartnerAvatar())) {
				ImageLoader.display(getPartnerAvatar(),
						partnerAvatarView, R.drawable.my_head_portrait);
			}
	}

	@Override
	protected void initViews() {
		partnerAvatarView = (ImageView) findViewById(R.id.image_member_head_other);
		ownAvatarView = (ImageView) findViewById(R.id.image_member_head_own);
		phoneEdit = (EditText) findViewById(R.id.edit_input);
		relationButton = (TextView) findViewById(R.id.btn_member_send);
		

	}

	@Override
	protected void initData() {
		trackEvent("0005_invite");
		setTitleText("邀请其他家庭成员");
		
		TextView partnerNameText = (TextView) findViewById(R.id.text_partner_name);
		TextView partnerRelationText = (TextView) findViewById(R.id.text_partner_relation);
		
		//本身是家长身份
		if(isParent()){
			loadAvatars();
			partnerNameText.setText(getPartnerName());
			partnerRelationText.setText(getRelationship());
		}else{
			
			// With no extras, the names, the relation text and the ids keep their initial values.
			Bundle bundle = getIntent().getExtras();
			if(bundle != null){

				String userRelationship = "";
				userId = bundle.getString("id");
				childId = bundle.getString("child_id");
				RegisterInfo info = (RegisterInfo) bundle.get("RegisterInfoBean");
				
				partnerNameText.setText(info.name);
				// roleId "5" picks the father label and any other value picks the mother label;
				// the relation text is the partner's name with that label appended.
				if( info.roleId.equals("5")){
					userRelationship = "爸爸";
				}else{
					userRelationship = "妈妈";
				}
				partnerRelationText.setText(info.name + userRelationship);
			}
		}

	}

	@Override
	protected void initListeners() {

		findViewById(R.id.btn_submit).setOnClickListener(clickListener);
		relationButton.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_member_other);
	}
}

/*
 * Dispatches taps on the class home fragment's tiles. Most tiles start another activity from the
 * fragment's host. The notice tiles all share one list screen and differ only by a string type
 * extra. The bind button sends the typed code in a GetBound request whose reply goes to the
 * fragment's handler. The class tile opens a picker over the signed-in user's children.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavolia.util.ActivityNavigator;
import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.im.chatui.ui.ImMainAtivity;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.request.GetBound;
import com.quavolia.model.find.ui.SearchNearSchoolActivity;

class BanjiClickListener implements View.OnClickListener {
	final BanjiHomeFragment fragment;

	BanjiClickListener(BanjiHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.requestTil:
                Intent intent = new Intent(fragment.activity, ApplyLeaveActivity.class);
                fragment.activity.startActivity(intent);
                break;
            case R.id.kaoqinTil:
                intent = new Intent(fragment.activity, KaoqinActivity.class);
                fragment.activity.startActivity(intent);
                break;
			case R.id.noticeTil1:
				intent = new Intent(fragment.activity, NoticeListActivity.class);
				// The type is passed as a String, here 6, so the receiver must read it as a string
				// extra, not an int.
				intent.putExtra("type", "6");
				fragment.activity.startActivity(intent);
				break;
			case R.id.noticeTil4:
				intent = new Intent(fragment.activity, NoticeListActivity.class);
				intent.putExtra("type", "7");
				fragment.activity.startActivity(intent);
				break;
			case R.id.noticeTil3:
				// The photos tile targets a different screen but uses the same type key, with
				// value 10.
				intent = new Intent(fragment.activity, BanjiPhotosListActivity.class);
				intent.putExtra("type", "10");
				fragment.activity.startActivity(intent);
				break;
			case R.id.noticeTil5:
				intent = new Intent(fragment.activity, NoticeListActivity.class);
				intent.putExtra("type", "8");
				fragment.activity.startActivity(intent);
				break;
			case R.id.noticeTil2:
				intent = new Intent(fragment.activity, NoticeListActivity.class);
				intent.putExtra("type", "9");
				fragment.activity.startActivity(intent);
				break;
			case R.id.imTil:
				ActivityNavigator.start(fragment.activity, ImMainAtivity.class);
			    break;
			case R.id.noticeTil7:
				intent = new Intent(fragment.activity, SearchNearSchoolActivity.class);
				fragment.activity.startActivity(intent);
				break;
			case R.id.bindBtn:
				// An empty field shows a toast and returns before showLoading, so no request
				// starts and no spinner is left showing.
				String code = fragment.bindCodeInput.getText().toString();
				if (TextUtils.isEmpty(code)) {
					fragment.activity.showToast("请输入班级绑定号码");
					return;
				} else {
					new GetBound(fragment.handler).execute(code);
				}
				// This line is reached only with a non-empty code, because the empty branch
				// returns.
				fragment.activity.showLoading();
				break;
			case R.id.textTil:
                // The picker opens only when there is more than one child. With no user info, no
                // children list, or a single child, the tap does nothing.
                if (MaiyaApplication.getInstance().userInfo != null &&
                        MaiyaApplication.getInstance().userInfo.children != null &&
                        MaiyaApplication.getInstance().userInfo.children.size() > 1) {
                    // The popup is built once and cached on the fragment. Later taps reuse it with
                    // the children list it was first given.
                    if (fragment.classPickerDialog == null) {
                        fragment.classPickerDialog = new FilterPopup(fragment.activity,
                                MaiyaApplication.getInstance().userInfo.children,
                                fragment.classSelectCallback);
                    }
                    // 显示
                    fragment.classPickerDialog.show(fragment.classSwitchView,
                    		MaiyaApplication.getInstance().userInfo.classIndex);
                }
                break;
		}

	}

}

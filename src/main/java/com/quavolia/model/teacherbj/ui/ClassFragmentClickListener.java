/*
 * Routes clicks from the class home page to other screens, using the fragment's activity as
 * context. The notice-style rows share NoticeListActivity and differ only by the "type" extra.
 * Photos opens BanjiPhotosListActivity with its own type. Back finishes the host activity, and the
 * switcher shows the class picker.
 */
package com.quavolia.model.teacherbj.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.im.chatui.ui.ImMainAtivity;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.ui.BanjiPhotosListActivity;
import com.quavolia.model.banjiquan.ui.LeaveListActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;
import com.quavolia.util.ActivityNavigator;

class ClassFragmentClickListener implements View.OnClickListener {
    final ClassFragment fragment;

    ClassFragmentClickListener(ClassFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
    	Intent intent;
        switch (view.getId()) {
            case R.id.btnTitleBack:
                // Back finishes the whole host activity, not only the fragment.
                fragment.activity.finish();
                break;
            case R.id.kindergartenGongGaoLayout://公告
            	// Rows that need a type extra build the Intent by hand; rows without extras use
            	// ActivityNavigator.
            	intent = new Intent(fragment.activity, NoticeListActivity.class);
            	intent.putExtra("type", "6");
            	fragment.activity.startActivity(intent);
                break;
            case R.id.banjiParentLeaveLayout://家长请假
            	ActivityNavigator.start(fragment.activity, LeaveListActivity.class);
                break;
            case R.id.kaoqinStaticLayout://考勤
            	ActivityNavigator.start(fragment.activity, BanjiKaoqinActivity.class);
                break;
            case R.id.layoutMessageListArea://消息
            	ActivityNavigator.start(fragment.activity, ImMainAtivity.class);
                break;
            case R.id.banjiZuoyeLayout://作业
            	intent = new Intent(fragment.activity, NoticeListActivity.class);
            	intent.putExtra("type", "7");
            	fragment.activity.startActivity(intent);
                break;
            case R.id.banjiShipuLayout://食谱
            	intent = new Intent(fragment.activity, NoticeListActivity.class);
            	intent.putExtra("type", "9");
            	fragment.activity.startActivity(intent);
                break;
            case R.id.banjiKaoqinMessageLayout:
            	intent = new Intent(fragment.activity, NoticeListActivity.class);
            	intent.putExtra("type", "8");
            	fragment.activity.startActivity(intent);
                break;
            case R.id.banjiPhotosLayout:
            	intent = new Intent(fragment.activity, BanjiPhotosListActivity.class);
            	intent.putExtra("type", "10");
            	fragment.activity.startActivity(intent);
        		break;
            case R.id.banjiApplyBoundLayout:
                //加入班级申请列表
                ActivityNavigator.start(fragment.activity, ApplyBoundListActivity.class);
                break;
            case R.id.banItem_banju:
            	// Switching needs at least two classes. With no user info, no class list or a
            	// single class, the click does nothing and no event is tracked.
            	if (MaiyaApplication.getInstance().userInfo == null ||
            			MaiyaApplication.getInstance().userInfo.classes == null ||
            			MaiyaApplication.getInstance().userInfo.classes.size() <= 1) {
					return;
				}
            	// The popup is built once with the class list it is given and the change listener,
            	// then reused on later clicks.
            	if (fragment.classPicker == null) {
            		fragment.classPicker = new FilterPopup(fragment.activity, 
            				MaiyaApplication.getInstance().userInfo.classes, fragment.changeListener);
            	}
            	// Opens under the switch text with the stored classIndex preselected;
            	// ClassChangeListener updates that index when a class is picked.
            	fragment.classPicker.show(fragment.switchText,
            			MaiyaApplication.getInstance().userInfo.classIndex);
            	fragment.activity.trackEvent("0002_changeclass");
            	break;
            default:
                break;
        }
    }
}

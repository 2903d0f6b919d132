/*
 * Hosts the class screen. Its click listener turns a grade row into a filtered list of the user's
 * classes, and a title tap into a school picker. The picker's callback, ClassPickCallback, swaps
 * in the chosen school's classes, which later grade filtering then reads. The picker popup is
 * created on first use and kept in the picker field.
 */
package com.quavolia.model.schoolclass.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragment;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.logon.bean.ClassInfo;

import java.util.ArrayList;

public class ClassFragment extends BaseFragment {
	/**
	 * This is initialised as a field, before the constructor body runs, so the callback already
	 * exists whenever the picker is built.
	 */
	OptionSelectListener pickCallback = new ClassPickCallback(this);
    TextView titleView;
    View.OnClickListener clickListener;
    FilterPopup picker;

	public ClassFragment() {
		this.clickListener = new ClassClickListener(this);
	}
	
	/**
	 * Keeps the classes whose grade equals the given string. For grade "2" and classes graded "1",
	 * "2", "2", two entries are passed to BanjiListActivity. With no classes, or none matching, a
	 * toast is shown instead.
	 */
	final void openClassList(final String grade){
		if(activity.getUserInfo() != null && activity.getUserInfo().classes != null){
			ArrayList<ClassInfo> classes = activity.getUserInfo().classes;
			final ArrayList<ClassInfo> classList = new ArrayList<ClassInfo>();
			for(ClassInfo info : classes){
				if(grade.equals(info.grade)){
					classList.add(info);
				}
			}
			if(classList.size() > 0){
				Intent intent = new Intent(this.activity, BanjiListActivity.class);
				intent.putExtra("ClassInfoBeanList", classList);
				this.activity.startActivity(intent);
			}else{
				this.activity.showToast("暂无班级信息");
			}
		}else{
			this.activity.showToast("暂无班级信息");
		}
	}

	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = this.layoutInflater.inflate(R.layout.fragment_class, container, false);
		view.findViewById(R.id.llClass1).setOnClickListener(this.clickListener);
		view.findViewById(R.id.llClass2).setOnClickListener(this.clickListener);
		view.findViewById(R.id.llClass3).setOnClickListener(this.clickListener);
		view.findViewById(R.id.llClass4).setOnClickListener(this.clickListener);
		this.titleView = ((TextView) view.findViewById(R.id.title));
		this.titleView.setOnClickListener(clickListener);
		return view;
	}

}

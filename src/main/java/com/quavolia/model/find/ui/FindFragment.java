/*
 * Builds the find tab's view and sends clicks on its three buttons to one shared
 * FindClickListener.
 */
package com.quavolia.model.find.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavolia.R;
import com.quavolia.model.BaseFragment;

public class FindFragment extends BaseFragment {
	View.OnClickListener clickListener = new FindClickListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with the base class's layoutInflater field rather than the inflater argument;
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = layoutInflater.inflate(R.layout.fragment_find, container, false);
		view.findViewById(R.id.btn1).setOnClickListener(clickListener);
		view.findViewById(R.id.btn2).setOnClickListener(clickListener);
		view.findViewById(R.id.btn3).setOnClickListener(clickListener);
		return view;
	}
}

/*
 * Fragment base that keeps its host as a BaseFragmentActivity from onAttach, and an inflater built
 * from that host in onCreate, so subclasses reach the host's session helpers.
 */
package com.quavolia.model;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

public abstract class BaseFragment extends Fragment {
    public BaseFragmentActivity activity;
    public LayoutInflater layoutInflater;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must extend BaseFragmentActivity, or this cast throws ClassCastException.
        this.activity = (BaseFragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(activity);
    }
}

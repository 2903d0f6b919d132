/*
 * Shows the classes of one grade, received as the "ClassInfoBeanList" extra, in a list backed by
 * BanjiAdapter.
 */
package com.quavolia.model.schoolclass.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

import java.util.ArrayList;

public class BanjiListActivity extends BaseFragmentActivity {
    ArrayList classList;
    private ListView listView;

    @Override
    protected void initViews() {
        this.listView = ((ListView) findViewById(R.id.listView));
    }

    @Override
    protected void initData() {
        setTitleText("班级圈");
        // The intent must carry extras. classList is assigned before the adapter is created
        // because the adapter reads it directly.
        classList = (ArrayList) getIntent().getExtras().get("ClassInfoBeanList");
        listView.setAdapter(new BanjiAdapter(this));
    }

    @Override
    protected void initListeners() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banji_list);
    }

}

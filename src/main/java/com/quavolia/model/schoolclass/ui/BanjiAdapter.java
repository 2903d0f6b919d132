package com.quavolia.model.schoolclass.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.logon.bean.ClassInfo;

class BanjiAdapter extends BaseAdapter {
    final BanjiListActivity activity;

    BanjiAdapter(BanjiListActivity paramBanjiListActivity) {
        this.activity = paramBanjiListActivity;
    }

    public int getCount() {
        return this.activity.classList.size();
    }

    public Object getItem(int paramInt) {
        return this.activity.classList.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int paramInt, View paramView,
                        ViewGroup paramViewGroup) {
        BanjiViewHolder localViewHolder;
        if (paramView == null) {
            paramView = LayoutInflater.from(this.activity).inflate(
                    R.layout.item_list_banji, null);
            localViewHolder = new BanjiViewHolder(this);
            localViewHolder.nameView = ((TextView) paramView
                    .findViewById(R.id.tv));
            localViewHolder.actionButton = ((Button) paramView
                    .findViewById(R.id.btn));
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (BanjiViewHolder) paramView.getTag();
        }
        localViewHolder.nameView
                .setText(((ClassInfo) activity.classList.get(paramInt)).name);
        localViewHolder.actionButton
                .setOnClickListener(new BanjiItemClickListener(this,
                        paramInt));
        return paramView;
    }
}

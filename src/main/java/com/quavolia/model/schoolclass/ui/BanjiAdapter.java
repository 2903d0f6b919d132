/*
 * Binds the host activity's classList of ClassInfo entries to a list, one row per class, each
 * showing the class name and a button that opens that class. Every call reads classList directly,
 * so the list must be set before the adapter is attached.
 */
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

    BanjiAdapter(BanjiListActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.classList.size();
    }

    public Object getItem(int position) {
        return this.activity.classList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView,
                        ViewGroup parent) {
        BanjiViewHolder holder;
        // New rows are inflated and their views cached in a BanjiViewHolder on the tag; recycled
        // rows reuse that cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(
                    R.layout.item_list_banji, null);
            holder = new BanjiViewHolder(this);
            holder.nameView = ((TextView) convertView
                    .findViewById(R.id.tv));
            holder.actionButton = ((Button) convertView
                    .findViewById(R.id.btn));
            convertView.setTag(holder);
        } else {
            holder = (BanjiViewHolder) convertView.getTag();
        }
        holder.nameView
                .setText(((ClassInfo) activity.classList.get(position)).name);
        // A fresh listener is attached on each bind, because a recycled button would otherwise
        // keep the position of the row it showed last.
        holder.actionButton
                .setOnClickListener(new BanjiItemClickListener(this,
                        position));
        return convertView;
    }
}

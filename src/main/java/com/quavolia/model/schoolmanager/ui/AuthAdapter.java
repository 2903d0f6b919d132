/*
 * Binds the activity's authList of UserBean entries to checkbox cells in a grid. It keeps each
 * bean's selected flag and selectedItems in step with the checkboxes. Each cell gets an
 * AuthCheckListener for its position and a click listener that toggles the checkbox, so a tap
 * anywhere in the cell changes selection through the same path.
 */
package com.quavolia.model.schoolmanager.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.quavolia.R;
import com.quavolia.model.schoolmanager.bean.UserBean;

import java.util.ArrayList;

class AuthAdapter extends BaseAdapter {

    final AuthManagerActivity owner;
    /**
     * Changed only by AuthCheckListener; the activity submits this list as the users to authorize.
     */
    public ArrayList selectedItems = new ArrayList(); //选中的用户

    public AuthAdapter(AuthManagerActivity owner) {
        super();

        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.authList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the UserBean, so callers must look the bean up in
        // authList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AuthViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(owner).inflate(
                    R.layout.item_grid_no_cover_checkbox, null);
            // The holder is stored as the view's tag so that recycled views and
            // AuthItemClickListener can reach the checkbox.
            holder = new AuthViewHolder(this);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.item_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (AuthViewHolder) convertView.getTag();
        }

        // a recycled view still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);

        // The checked state is taken from the bean, not from the recycled view, so scrolling
        // neither loses nor moves selections. With the old listener removed, this setChecked
        // cannot change another position's bean.
        if (((UserBean) owner.authList.get(position)).selected) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setText(((UserBean) owner.authList.get(position)).realName);

        holder.checkBox.setOnCheckedChangeListener(new AuthCheckListener(this, position));
        convertView.setOnClickListener(new AuthItemClickListener(this));

        return convertView;

    }

}

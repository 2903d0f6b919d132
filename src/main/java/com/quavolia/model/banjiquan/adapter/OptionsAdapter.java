/*
 * Lists the FilterPopup's options as item_options rows, reading options and selectedIndex from the
 * popup on each bind so the rows follow its current state. The selected row gets the
 * filter_selector background and selected text color. Every other row is reset to white with gray
 * text, which clears a leftover highlight from recycled rows.
 */
package com.quavolia.model.banjiquan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.request.MapModel;

class OptionsAdapter extends BaseAdapter {
    final FilterPopup popup;

    OptionsAdapter(FilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public int getCount() {
        // options must be non-null here, unlike the other adapters, which count a null list as
        // empty.
        return popup.options.size();
    }

    @Override
    public Object getItem(int position) {
        return popup.options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OptionViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(popup.activity).inflate(R.layout.item_options, null);
            holder = new OptionViewHolder(this);
            holder.label = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder) view.getTag();
        }
        if (position == popup.selectedIndex) {
            holder.label.setBackgroundResource(R.drawable.filter_selector);
            holder.label.setTextColor(popup.activity.getResources().getColor(R.color.filter_text_selected));
        } else {
            holder.label.setBackgroundColor(popup.activity.getResources().getColor(R.color.white));
            holder.label.setTextColor(popup.activity.getResources().getColor(R.color.gray_text_content));
        }
        holder.label.setText(((MapModel) popup.options.get(position)).getValue());
        // The listener keeps this row's position, so a tap reports that index and the option
        // stored there.
        view.setOnClickListener(new OptionClickListener(this, position));
        return view;
    }
}

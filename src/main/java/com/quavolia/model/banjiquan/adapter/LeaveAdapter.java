/*
 * Binds LeaveRecord objects to item_leave rows as labelled lines: student name, formatted apply
 * time, leave type and cause, start and end time, parent and note. Rows are reused through a
 * LeaveViewHolder kept in the view tag, and the adapter sets no click handling.
 */
package com.quavolia.model.banjiquan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.request.LeaveRecord;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.util.DateUtils;

import java.util.ArrayList;

public class LeaveAdapter extends BaseAdapter {
    private BaseFragmentActivity activity;
    private ArrayList items;

    public LeaveAdapter(BaseFragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveViewHolder holder;
        // Views are looked up once per inflated row and reused from the tag afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_leave, null);
            holder = new LeaveViewHolder();
            holder.studentNameText = (TextView)convertView.findViewById(R.id.textview_student_name);
            holder.applyTimeText = (TextView)convertView.findViewById(R.id.applyTimeText);
            holder.causeText = (TextView)convertView.findViewById(R.id.causeText);
            holder.startTimeText = (TextView)convertView.findViewById(R.id.textview_start_time);
            holder.endTimeText = (TextView)convertView.findViewById(R.id.textview_end_time);
            holder.parentText = (TextView)convertView.findViewById(R.id.parentText);
            holder.noteText = (TextView)convertView.findViewById(R.id.noteText);
            convertView.setTag(holder);
        } else {
            holder = (LeaveViewHolder) convertView.getTag();
        }
        final LeaveRecord record = (LeaveRecord)items.get(position);
        holder.studentNameText.setText("学生姓名：" + record.childName);
        // Only addTime goes through DateUtils.formatDate; startTime and endTime are shown as
        // stored.
        holder.applyTimeText.setText("申请时间：" + DateUtils.formatDate(record.addTime));
        // type and causation must be non-null since equals is called on them. Type "1" gives 病假
        // and any other value 事假; causation "1" gives 感冒, "2" gives 发烧, anything else 其他. For type
        // "2" and causation "2" the line reads "原        因：事假-发烧".
        String type = record.type.equals("1")?"病假":"事假";
        String cause = record.causation.equals("1")?"感冒":(record.causation.equals("2")?"发烧":"其他");

        holder.causeText.setText("原        因：" + type + "-"  + cause);
        holder.startTimeText.setText("开始时间：" + record.startTime);
        holder.endTimeText.setText("结束时间：" + record.endTime);
        holder.parentText.setText("家        长："+record.parentName);
        // Java string concatenation turns a null note or parent name into the text "null".
        holder.noteText.setText("备        注："+record.note);
        return convertView;
    }
}

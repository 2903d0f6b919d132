/*
 * Backs the list of join-class applications. Each row shows who applied, the applicant's avatar,
 * and either agree/disagree buttons or the decision text. Rows are ChildBinding objects in a list
 * that the activity owns and refills. Button clicks go to AgreeClickListener or
 * DisagreeClickListener, which read this adapter's handler, class id and activity.
 * ApplyResultHandler then removes a decided row and redraws.
 */
package com.quavolia.model.teacherbj.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.teacherbj.entity.ChildBinding;
import com.quavolia.view.roundimg.RoundedImageView;

import java.util.ArrayList;

public class ApplyAdapter extends BaseAdapter {
    BaseFragmentActivity activity;
    ArrayList items;
    /**
     * Starts empty and is set by the activity before each fetch; the click listeners copy it into
     * the item they submit.
     */
    String classId = "";
    /**
     * One handler per adapter receives the agree and disagree replies from every row.
     */
    Handler handler = new ApplyResultHandler(this);
    public ApplyAdapter(BaseFragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
        ApplyViewHolder holder = null;
        // Child views are looked up only when a new row view is inflated; a recycled view reuses
        // the holder kept in its tag.
        if(convertView== null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.apply_of_banji_item,null);
            holder = new ApplyViewHolder();
            holder.infoText = (TextView) convertView.findViewById(R.id.applybanjiTitle);
            holder.agreeButton = (Button) convertView.findViewById(R.id.agreebtn);
            holder.disagreeButton = (Button) convertView.findViewById(R.id.disagreebtn);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
            holder.resultText = (TextView) convertView.findViewById(R.id.resultApply);
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder) convertView.getTag();
        }
        //设置值
        ChildBinding info = (ChildBinding) items.get(position);
        StringBuffer buffer = new StringBuffer();
        // Name, relative and class are joined with no separators, e.g. "Tom", "Mother", "ClassA"
        // gives "TomMother申请加入ClassA".
        buffer.append(info.childName).append(info.relative)
                .append("申请加入").append(info.className);
        holder.infoText.setText(buffer.toString());
        // Status "3" shows both buttons and rebinds their listeners to this row's item, because a
        // recycled view may still hold listeners for another item.
        if(info.status.equals("3")) {
            holder.agreeButton.setVisibility(View.VISIBLE);
            holder.disagreeButton.setVisibility(View.VISIBLE);
            holder.resultText.setVisibility(View.GONE);
            holder.agreeButton.setOnClickListener(new AgreeClickListener(this,info));
            holder.disagreeButton.setOnClickListener(new DisagreeClickListener(this,info));
        } else {
            holder.agreeButton.setVisibility(View.GONE);
            holder.disagreeButton.setVisibility(View.GONE);
            holder.resultText.setVisibility(View.VISIBLE);
            if(info.status.equals("1")) { //已同意
                holder.resultText.setText("已同意");
            } else if(info.status.equals("2")) { //已拒绝
                holder.resultText.setText("已拒绝");
            }
        }
        // The avatar is set in both branches, so a recycled view does not keep the previous
        // applicant's picture.
        if(!TextUtils.isEmpty(info.thumb)){
            ImageLoader.display(info.thumb,holder.avatar);
        }else{
            holder.avatar.setImageResource(R.drawable.avatar_default);
        }

        return convertView;
    }
}

/*
 * Binds ApplyBean entries to rows that show the child's name, the formatted add time, the age and
 * the phone number. In edit mode each row's delete button starts a DeleteApplyTask. Its result
 * returns through the shared handler, which removes the deleted entries from items and refreshes
 * the list. The activity inflates the rows and shows or hides the loading indicator.
 */
package com.quavolia.model.schoolmanager.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.schoolmanager.bean.ApplyBean;
import com.quavolia.util.DateUtils;

import java.util.ArrayList;

/**
 * 申请列表适配器，编辑状态下可删除条目
 */
public class ApplyListAdapter extends BaseAdapter {

	BaseFragmentActivity activity;
	/**
	 * May be null, which getCount reports as zero rows; entries are read as ApplyBean.
	 */
	ArrayList items;
	/**
	 * Shared by every DeleteClickListener this adapter creates, so all delete results come back
	 * here.
	 */
	Handler handler = new AdapterHandler(this);

	public ApplyListAdapter(BaseFragmentActivity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	// 1:默认状态，2:编辑状态（显示删除按钮）
	private int editMode = 1;

	public void setEditMode(int editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		// A new row is inflated and its views are looked up once; recycled rows reuse the holder
		// kept in the tag.
		if (convertView == null) {
			holder = new ApplyViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.apply_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
			holder.ageView = (TextView) convertView.findViewById(R.id.age_view);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.delete_btn);
			convertView.setTag(holder);
		} else {
			holder = (ApplyViewHolder) convertView.getTag();
		}

		// 填充数据
		final ApplyBean item = (ApplyBean) items.get(position);
		holder.nameView.setText(item.childName);

		if (!TextUtils.isEmpty(item.addTime)) {
			holder.dateView
					.setText(DateUtils.formatDate(item.addTime));
		} else {
			holder.dateView.setText("");
		}
		if (!TextUtils.isEmpty(item.childAge)) {
			int[] ages = null;
			try {
				ages = DateUtils.calculateAge(
						item.childAge);
			} catch (Exception e) {
				// 解析失败时年龄显示为空
			}
			// Indexes 0, 1 and 2 are shown as years, months and days, and zero parts are skipped,
			// so {3, 0, 12} becomes " - 3岁12天"; a parse failure or any other length leaves the age
			// blank.
			if (ages != null && ages.length == 3) {
				StringBuilder ageBuffer = new StringBuilder();
				ageBuffer.append(" - ");
				if (ages[0] > 0) {
					ageBuffer.append(ages[0]).append("岁");
				}
				if (ages[1] > 0) {
					ageBuffer.append(ages[1]).append("个月");
				}
				if (ages[2] > 0) {
					ageBuffer.append(ages[2]).append("天");
				}
				holder.ageView.setText(ageBuffer.toString());
			} else {
				holder.ageView.setText("");
			}
		} else {
			holder.ageView.setText("");
		}
		holder.contentView.setText(item.phone);
		// The listener is replaced on every bind so that a recycled button deletes the item of its
		// current row.
		if (editMode == 2) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton
					.setOnClickListener(new DeleteClickListener(this,item));
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}

		return convertView;
	}

}

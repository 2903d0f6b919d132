/*
 * Binds growth records to list rows and wires each row's like and comment buttons. getView fills a
 * view through a GrowthViewHolder, shows or hides each part by whether the record has that data,
 * and shows a date header only where the date changes. The package-private activity, items,
 * childData and handler are shared with LikeClickListener, CommentClickListener and GrowthHandler.
 * A like tap runs a task with handler, and GrowthHandler updates items and calls
 * notifyDataSetChanged.
 */
package com.quavolia.model.growth.datepicker;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.bean.ChildInfo;
import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.util.DateUtils;

import java.util.ArrayList;

public class GrowthListAdapter extends BaseAdapter {

	BaseFragmentActivity activity;
	/**
	 * Holds GrowthRecord elements; getView and the listeners cast each one.
	 */
	ArrayList items;
	/**
	 * When set, ages and the comment screen use this child's birth date instead of the activity's
	 * child birthday.
	 */
	ChildInfo childData;
	
	public void setChildData(ChildInfo childData) {
		this.childData = childData;
	}

	public GrowthListAdapter(BaseFragmentActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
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
		GrowthViewHolder holder;
		// Views are looked up once per inflated row and cached on its tag. Recycled rows reuse
		// that holder, so every branch below must set each view's state explicitly.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.growth_record_item, null);
			holder = new GrowthViewHolder();
			holder.dayText = (TextView)convertView.findViewById(R.id.dayText);
			holder.dateText = (TextView)convertView.findViewById(R.id.dateText);
			holder.ageText = (TextView)convertView.findViewById(R.id.ageText);
			holder.contentText = (TextView)convertView.findViewById(R.id.contentText2);
			holder.photoCountText = (TextView)convertView.findViewById(R.id.photoCountText);
			holder.uploadText = (TextView)convertView.findViewById(R.id.uploadText);
			holder.photoImage = (ImageView)convertView.findViewById(R.id.photoImage);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.dateLayout = (LinearLayout)convertView.findViewById(R.id.dateLayout);
			holder.dateBadgeLayout = (LinearLayout)convertView.findViewById(R.id.dateBadgeLayout);
			holder.heightWeightLayout = (LinearLayout)convertView.findViewById(R.id.heightWeightLayout);
			holder.heightText = (TextView)convertView.findViewById(R.id.heightText);
			holder.weightText = (TextView)convertView.findViewById(R.id.weightText);
			holder.likeButton = (TextView)convertView.findViewById(R.id.likeButton);
			holder.commentButton = (TextView)convertView.findViewById(R.id.commentButton);
			convertView.setTag(holder);
		} else {
			holder = (GrowthViewHolder)convertView.getTag();
		}
		
		GrowthRecord item = (GrowthRecord)items.get(position);
		if (!TextUtils.isEmpty(item.content)) {
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(item.content);
		} else
			holder.contentText.setVisibility(View.GONE);
		
		if (!TextUtils.isEmpty(item.roleName)) {
			holder.uploadText.setVisibility(View.VISIBLE);
			holder.uploadText.setText(item.roleName + "上传");
		} else {
			holder.uploadText.setVisibility(View.GONE);
		}
		
		if (item.photos != null) {
			if (TextUtils.isEmpty(item.photos.thumb)) {
				holder.photoImage.setVisibility(View.GONE);
			} else {
				holder.photoImage.setVisibility(View.VISIBLE);
				ImageLoader.display(item.photos.thumb, holder.photoImage);
			}
			
			if (item.photos.photoList != null && item.photos.photoList.size() > 0) {
				holder.photoCountText.setVisibility(View.VISIBLE);
				holder.photoCountText.setText("共" + item.photos.photoList.size() + "张");
			} else {
				holder.photoCountText.setVisibility(View.GONE);
			}
		} else {
			holder.photoImage.setVisibility(View.GONE);
			holder.photoCountText.setVisibility(View.GONE);
		}
		
		// Needs exactly three date parts; e.g. {x, y, z} shows day "z" and date "y-x", or "今天" and
		// "z-y-x" when the record is today.
		if (item.dateParts != null && item.dateParts.length == 3) {
			holder.dateText.setVisibility(View.VISIBLE);
			if (item.isToday) {
				holder.dayText.setText("今天");
				holder.dateText.setText(item.dateParts[2] + "-" + item.dateParts[1] + "-" + item.dateParts[0]);
			} else {
				holder.dayText.setText(item.dateParts[2] + "");
				holder.dateText.setText(item.dateParts[1] + "-" + item.dateParts[0]);
			} 
			
			// The first row always shows its header with the bg_date_2 badge. Later rows use
			// bg_date_1 and show the header only when the previous record's date differs or lacks
			// three parts.
			if (position == 0) {
				holder.dateBadgeLayout.setBackgroundResource(R.drawable.bg_date_2);
				holder.dateLayout.setVisibility(View.VISIBLE);
			} else if (position > 0) {
				GrowthRecord prev = (GrowthRecord)items.get(position - 1);
				if (prev.dateParts != null && prev.dateParts.length == 3) {
					boolean same = true;
					for (int i = 0; i < 3; i ++) {
						if (prev.dateParts[i] != item.dateParts[i]) {
							same = false;
							break;
						}
					}
					
					if (same) {
						holder.dateLayout.setVisibility(View.GONE);
					} else {
						holder.dateBadgeLayout.setBackgroundResource(R.drawable.bg_date_1);
						holder.dateLayout.setVisibility(View.VISIBLE);
					}
				} else {
					holder.dateBadgeLayout.setBackgroundResource(R.drawable.bg_date_1);
					holder.dateLayout.setVisibility(View.VISIBLE);
				}
			} 
		} else {
			holder.dateLayout.setVisibility(View.GONE);
		}
		
		// The age is computed once and cached on the record, so later binds reuse it even if
		// childData changes afterwards.
		if (item.ageParts == null) {
			if(childData==null)
			item.ageParts = DateUtils.calculateAge(item.addTime, activity.getChildBirthday());
			else
				item.ageParts = DateUtils.calculateAge(item.addTime, childData.birth);
			
		}
		// Zero parts are left out, e.g. {1, 0, 5} gives "1岁5天"; all zeros give an empty but
		// visible label.
		if (item.ageParts != null && item.ageParts.length == 3) {
			// 根据出生日期，计算年、月、天
			StringBuilder ageBuilder = new StringBuilder();
			if (item.ageParts[0] > 0)
				ageBuilder.append(item.ageParts[0] + "岁");
			if (item.ageParts[1] > 0)
				ageBuilder.append(item.ageParts[1] + "月");
			if (item.ageParts[2] > 0)
				ageBuilder.append(item.ageParts[2] + "天");
			holder.ageText.setVisibility(View.VISIBLE);
			holder.ageText.setText(ageBuilder.toString());
		} else {
			holder.ageText.setVisibility(View.GONE);
		}
		
		// The last row hides its divider but keeps its space.
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		
		// The block is hidden when either value is empty or both are "0"; e.g. height "0" with
		// weight "12" shows only "体重：12kg".
		if (TextUtils.isEmpty(item.height) 
				|| TextUtils.isEmpty(item.weight) 
				|| ("0".equals(item.height) && "0".equals(item.weight))) {
			holder.heightWeightLayout.setVisibility(View.GONE);
		} else {
			holder.heightWeightLayout.setVisibility(View.VISIBLE);
			
			if (!TextUtils.isEmpty(item.height) && !"0".equals(item.height)) {
				holder.heightText.setVisibility(View.VISIBLE);
				holder.heightText.setText("身高：" + item.height + "cm");
			} else {
				holder.heightText.setVisibility(View.GONE);
			}
			
			if (!TextUtils.isEmpty(item.weight) && !"0".equals(item.weight)) {
				holder.weightText.setVisibility(View.VISIBLE);
				holder.weightText.setText("体重：" + item.weight + "kg");
			} else {
				holder.weightText.setVisibility(View.GONE);
			}
		}
		
		// A liked record has its click listener cleared, so it cannot be liked again from this
		// row. setBounds is needed because setCompoundDrawables draws with the drawable's existing
		// bounds.
		if (item.liked) {
			holder.likeButton.setOnClickListener(null);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_like_checked);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.likeButton.setCompoundDrawables(drawable, null, null, null);
		} else {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_like);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.likeButton.setCompoundDrawables(drawable, null, null, null);
			// A new listener is bound on each bind because a recycled row may now show another
			// position.
			holder.likeButton.setOnClickListener(new LikeClickListener(this, position));
		}
		
		if(item.likeInfo!=null) {
			holder.likeButton.setText(item.likeInfo.total);
		} else {
			holder.likeButton.setText("0");
		}
		
		if (item.commentInfo != null) {
			holder.commentButton.setText(item.commentInfo.total);
		} else {
			holder.commentButton.setText("0");
		}
		
		// Rebound on every bind for the same reason as the like listener.
		holder.commentButton.setOnClickListener(new CommentClickListener(this, position));
		return convertView;
	}
	
	/**
	 * Created with the adapter, so it binds to the constructing thread's Looper and the adapter
	 * must be built on a thread that has one; LikeClickListener hands it to the like task.
	 */
	Handler handler = new GrowthHandler(this);
	
}

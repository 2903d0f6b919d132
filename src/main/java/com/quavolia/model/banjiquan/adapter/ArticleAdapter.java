/*
 * Binds a list of NoticeItem objects to rows of the item_article layout. Each row shows the item's
 * text, uploader name, thumbnail, photo count and a day and month block grouped by day. getView
 * reuses rows through an ArticleViewHolder stored in the view tag. It also gives each row an
 * ArticleClickListener, which reads this adapter's activity and type fields to open a detail
 * screen.
 */
package com.quavolia.model.banjiquan.adapter;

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
import com.quavolia.model.banjiquan.data.NoticeItem;

import java.util.ArrayList;

/**
 * ArticleAdapter是一个ListView适配器,提供了Article item的UI模板和item内容.
 */

public class ArticleAdapter extends BaseAdapter {
    /**
     * Untyped list whose elements getView casts to NoticeItem; getCount treats a null list as zero
     * rows.
     */
    private ArrayList items;
    /**
     * Package-visible so ArticleClickListener can build its Intent and start the activity from it.
     */
    BaseFragmentActivity activity;

    /**
     * Passed unchanged by ArticleClickListener as the "type" extra.
     */
    String type;

    public ArticleAdapter(BaseFragmentActivity activity, ArrayList items,String type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view rather than rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder;
        // Child views are looked up only when a row is first inflated; the holder saved as the tag
        // lets recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_article, null);
            holder = new ArticleViewHolder();
            holder.dayText = (TextView)convertView.findViewById(R.id.dayText);
            holder.monthText = (TextView)convertView.findViewById(R.id.monthText);
            holder.titleText = (TextView)convertView.findViewById(R.id.textview_title);
            holder.countText = (TextView)convertView.findViewById(R.id.textview_photo_count);
            holder.uploadText = (TextView)convertView.findViewById(R.id.textview_upload);
            holder.imageView = (ImageView)convertView.findViewById(R.id.imageview_photo);
            holder.dateLayout = (LinearLayout)convertView.findViewById(R.id.dateLayout);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        final NoticeItem article = (NoticeItem) items.get(position);

        // Each field is set in both branches (text plus VISIBLE, or GONE) because a recycled row
        // may still carry the previous item's state.
        if(!TextUtils.isEmpty(article.content)){
            holder.titleText.setText(article.content);
            holder.titleText.setVisibility(View.VISIBLE);
        }else {
            holder.titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(article.realName)) {
            holder.uploadText.setVisibility(View.VISIBLE);
            holder.uploadText.setText(article.realName + "上传");

        } else {
            holder.uploadText.setVisibility(View.GONE);
        }

        // An item without photoInfo hides both the thumbnail and the count.
        if (article.photoInfo != null) {
            if (TextUtils.isEmpty(article.photoInfo.thumb)) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                ImageLoader.display(article.photoInfo.thumb, holder.imageView);
            }

            // For a photoList of 3 entries the count text becomes "共3张"; a null or empty list
            // hides it.
            if (article.photoInfo.photoList == null
                    || article.photoInfo.photoList.size() <= 0) {
                holder.countText.setVisibility(View.GONE);

            } else {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText("共" + article.photoInfo.photoList.size()
                        + "张");
            }
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
        }

        // Index 1 is shown as the month and index 2 as the day. Example: if rows 0 and 1 share
        // month and day, row 0 shows the date with no divider, and row 1 keeps the date space but
        // hides it (INVISIBLE) with no divider. A following row 2 on another day shows both the
        // date and the divider.
        if(article.dateParts != null && article.dateParts.length == 3) {
            // the date is only shown on the first item of each day
            if(position > 0){
                NoticeItem previous = (NoticeItem)items.get(position-1);
                if(previous.dateParts != null && previous.dateParts.length == 3 &&
                        previous.dateParts[2]==article.dateParts[2] && previous.dateParts[1]==article.dateParts[1]){
                    holder.dateLayout.setVisibility(View.INVISIBLE);
                    holder.divider.setVisibility(View.GONE);
                }
                else{
                    holder.dateLayout.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
            else{
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.GONE);
            }
            holder.monthText.setVisibility(View.VISIBLE);
            holder.dayText.setVisibility(View.VISIBLE);
            holder.dayText.setText(article.dateParts[2]+"");
            holder.monthText.setText(article.dateParts[1]+"月");
        }
        else{
            // Without a three-part date only the day and month texts are hidden; dateLayout and
            // divider are not touched in this branch.
            holder.monthText.setVisibility(View.INVISIBLE);
            holder.dayText.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on every bind so a recycled row opens the item it shows now.
        convertView.setOnClickListener(new ArticleClickListener(this,article));
        
        return convertView;
    }


}

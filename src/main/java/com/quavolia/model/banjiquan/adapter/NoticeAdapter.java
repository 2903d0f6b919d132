/*
 * Binds NoticeItem objects to a list whose first row uses item_notice_1 with content, while every
 * other row uses item_notice_2 with only a title and date. getItemViewType splits the two, so the
 * list recycles each layout only into rows of its own kind and getView can rely on the holder's
 * shape. The adapter's type string picks the fallback title from getTypeLabel, which parts of the
 * first row are shown, and whether its image is loaded. ImageSizeListener sizes that image, and
 * every row opens a detail screen through NoticeClickListener.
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

public class NoticeAdapter extends BaseAdapter {
    private ArrayList items;
    BaseFragmentActivity activity;

    String type;

    public NoticeAdapter(BaseFragmentActivity activity, ArrayList items, String type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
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

    /**
     * Must cover each value getItemViewType returns, here 0 and 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }



    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items, position 0 is the one full row and positions 1 to 4 are compact
        // rows.
        if(position == 0){
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        NoticeViewHolder holder;
        // The item_notice_2 holder fills only titleText and subtitleText; contentText and the
        // image and layout fields stay null, so code for type 1 rows must not use them.
        if (convertView == null) {
            if (itemType == 1) {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.item_notice_2, null);
                holder = new NoticeViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.title);
                holder.subtitleText = (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.item_notice_1, null);
                holder = new NoticeViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.title);
                holder.subtitleText = (TextView) convertView.findViewById(R.id.content);
                holder.contentText = (TextView) convertView.findViewById(R.id.textview_title);
                holder.attachmentLayout = (LinearLayout) convertView.findViewById(R.id.attachmentLayout);
                holder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.linearlayout_photos);
                holder.imageView = (ImageView) convertView.findViewById(R.id.logo);

                // These visibilities are set once when the row is inflated, not on each bind; for
                // other types the layout's own visibility stands.
                if ("8".equals(type)) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.attachmentLayout.setVisibility(View.GONE);
                } else if ("9".equals(type)) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.attachmentLayout.setVisibility(View.GONE);
                    holder.imagesLayout.setVisibility(View.GONE);
                }


                convertView.setTag(holder);
            }
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        final NoticeItem article = (NoticeItem) items.get(position);
        String title = "";
        // An empty title falls back to the type label, e.g. type "7" gives "作业", and an unmatched
        // type gives an empty title.
        if(TextUtils.isEmpty(article.title)){
            title = getTypeLabel();
        }
        else{
            title = article.title;
        }
        if (itemType == 1) {
            holder.titleText.setText(title);
            holder.subtitleText.setText(article.formattedDate);
        } else {
            holder.titleText.setText(title);
            holder.subtitleText.setText(article.formattedDate);
            holder.contentText.setText(article.content);

            // The image is loaded only for types "8" and "9" when photoInfoList has entries, using
            // the key of photoList's first element.
            if (("8".equals(type) || "9".equals(type)) && article.photoInfoList != null && article.photoInfoList.size() > 0) {
                // ImageSizeListener sets the view's height from the loaded bitmap before showing
                // it.
                ImageLoader.display(article.photoList.get(0).key, holder.imageView, new ImageSizeListener(this));
            }
        }
        // Made fresh on each bind so a recycled row opens the item it now shows.
        convertView.setOnClickListener(new NoticeClickListener(this, article));

        return convertView;
    }

    /**
     * Compares with the literal first, so a null type returns the empty string. "5" and "6" share
     * one label, as do "10" and "13".
     */
    private String getTypeLabel() {
        if ("9".equals(type)) {
            return "食谱";
        } else if ("12".equals(type)) {
            return "活动";
        } else if ("10".equals(type)) {
            return "相册";

        } else if ("11".equals(type)) {
            return "动态";

        } else if ("7".equals(type)) {
            return "作业";
        } else if ("8".equals(type)) {
            return "课程表";
        } else if ("6".equals(type)) {
            return "通知";
        } else if ("5".equals(type)) {
            return "通知";
        } else if ("13".equals(type)) {
            return "相册";
        }
        return "";
    }


}

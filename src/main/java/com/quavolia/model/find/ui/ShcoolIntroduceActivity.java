/*
 * Shows one school article. Its title comes from the type extra and its text from the Article
 * under SchoolItemBean, and each of its photos gets an inflated row whose image loads through
 * IntroImageLoadListener.
 */
package com.quavolia.model.find.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.find.data.Article;
import com.quavolia.request.Item;
import com.quavolia.util.ScaleUtils;

import java.util.ArrayList;

public class ShcoolIntroduceActivity extends BaseFragmentActivity {
	private String type;
	private LinearLayout container;
	float imageWidth;

	@Override
	protected void initViews() {
		container = (LinearLayout) findViewById(R.id.container);
	}

	@Override
	protected void initData() {
		type = getIntent().getStringExtra("type");
		// Types 1 to 4 each set a title; any other value leaves the title unset.
		if("4".equals(type))
		{
			setTitleText("\u98df\u8c31");
		}
		else if("1".equals(type))
		{
			setTitleText("\u56ed\u533a\u4ecb\u7ecd");
		}
		else if("2".equals(type))
		{
			setTitleText("\u7279\u8272\u8bfe\u7a0b");
		}
		else if("3".equals(type))
		{
			setTitleText("\u6559\u5e08\u56e2\u961f");
		}
		Bundle bundle = getIntent().getExtras();
		// Assumes the intent has extras; without the SchoolItemBean key the page shows no content.
		if (bundle.containsKey("SchoolItemBean")) {
			Article item = (Article) getIntent().getExtras().get("SchoolItemBean");
			TextView textView = (TextView) findViewById(R.id.content);
			textView.setText(item.content);
			// Screen width minus 24 dp: if the screen is 1080 px wide and 24 dp is 72 px,
			// imageWidth is 1008.
			imageWidth = MaiyaApplication.getInstance().screenWidth - ScaleUtils.dp2px(this, 24.0F);
			if (item.photos != null && item.photos.size() > 0) {
				container.setVisibility(View.VISIBLE);
				for (Item image : (ArrayList<Item>) item.photos) {
					// attachToRoot is false so that each row is added only once, by the addView
					// call below.
					View view = getLayoutInflater().inflate(R.layout.express_item, container, false);
					ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
					imageView.setVisibility(View.VISIBLE);
					ImageLoader.display(image.key, imageView, new IntroImageLoadListener(this));
					container.addView(view);
				}
			}
		}

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_introduce);
	}
}

/*
 * Photo picker screen. It shows a grid of one album's photos above a slide-in list of albums and
 * returns the chosen images when done is tapped. initData sets up the selection map, starts
 * AlbumLoadTask and labels the done button. Loading the albums selects the first one, whose
 * PhotoLoadTask fills the grid. The listeners share selectedImages, existingCount and panelVisible
 * through package-visible fields, and the total selection is capped at nine including
 * existingCount.
 */
package com.quavolia.model.multpic.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.multpic.bean.AlbumBean;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.util.ScaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地照片
 */
public class PhotosMainActivity extends BaseFragmentActivity {
	/**
	 * Filled by AlbumLoadTask once the albums are loaded.
	 */
	ListView albumList;
	GridView photoGrid;
	/**
	 * Replaced by AlbumLoadTask's result. selectAlbum reads it by index.
	 */
	List albums = new ArrayList();
	// 已存在图片数量
	int existingCount = 0;
	/**
	 * Maps file path to ImageBean for the images selected on this screen. It is created in
	 * initData.
	 */
	HashMap selectedImages;
	View.OnClickListener clickListener = new PanelClickListener(this);
	AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(
			this);
	/**
	 * Starts true. togglePanel flips it, and PanelClickListener reads it.
	 */
	boolean panelVisible = true;
	/**
	 * Screen width minus 100dp, in pixels. It is the distance the album list moves down when
	 * hidden.
	 */
	private int itemWidth;
	private TextView doneButton;
	/**
	 * AlbumLoadTask reads these columns by index, so their order matters.
	 */
	static String[] bucketColumns = {"_data", "bucket_display_name",
			"bucket_id"};
	private static final String[] imageColumns = {"_display_name", "_data",
			"longitude", "_id", "bucket_id", "bucket_display_name"};

	@Override
	protected void initViews() {
		albumList = (ListView) findViewById(R.id.albumList);
		photoGrid = (GridView) findViewById(R.id.photoGrid);
		doneButton = (TextView) findViewById(R.id.doneButton);
	}

	@Override
	protected void initData() {
		setTitleText("选择图片");
		selectedImages = new HashMap();
		// With no extras, existingCount stays 0 and the full nine slots are free.
		if (getIntent().getExtras() != null) {
			existingCount = getIntent().getExtras().getInt("hasExitSize");
		}
		new AlbumLoadTask(this).execute(new Integer[]{Integer.valueOf(1)});
		// Relies on MaiyaApplication having set screenWidth already.
		itemWidth = MaiyaApplication.getInstance().screenWidth
				- ScaleUtils.dp2px(this, 100.0F);
		// Needs doneButton from initViews and the map created above.
		updateDoneButton();
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.albumListButton).setOnClickListener(clickListener);
		doneButton.setOnClickListener(clickListener);
		findViewById(R.id.previewPanel).setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
		setContentView(R.layout.photo_activity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the decoded bitmaps held in memory by Universal Image Loader once the picker
		// closes.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
	}

	void selectAlbum(int index) {
		// index must be within albums. Both callers pass a position from the loaded list.
		AlbumBean album = (AlbumBean) albums.get(index);
		((TextView) findViewById(R.id.albumListButton)).setText(album
				.getBucketName());
		// The bucket id is passed as a string because the query's selection argument is text.
		new PhotoLoadTask(this)
				.execute(new String[]{(new StringBuilder()).append(
						album.getBucketId()).toString()});
	}

	final void updateDoneButton() {
		// Counts existing images as well as new ones. For example, 2 existing and 3 selected show
		// "完成(5/9)". A total of 0 shows the plain label.
		int size = existingCount + selectedImages.size();
		if (size == 0)
			doneButton.setText("完成");
		else
			doneButton.setText("完成(" + size + "/9)");
	}

	// slide the album list in or out and fade the preview panel
	final void togglePanel() {
		// panelVisible is flipped right away, before the 300ms animations finish.
		if (panelVisible) {
			panelVisible = false;
			com.nineoldandroids.view.ViewPropertyAnimator.animate(findViewById(R.id.previewPanel)).alpha(0.0F).setDuration(300L).setListener(new PanelFadeListener(this)); // then gone: takes no taps while the list is away
			// Moves the list down by itemWidth pixels, out of view.
			com.nineoldandroids.view.ViewPropertyAnimator.animate(albumList).translationY(itemWidth).setDuration(300L);
		} else {
			panelVisible = true;
			// The panel is made visible before it fades back in to half opacity.
			findViewById(R.id.previewPanel).setVisibility(View.VISIBLE);
			com.nineoldandroids.view.ViewPropertyAnimator.animate(findViewById(R.id.previewPanel)).alpha(0.5F).setDuration(300L);
			com.nineoldandroids.view.ViewPropertyAnimator.animate(albumList).translationY(0.0F).setDuration(300L);
		}
	}

	/**
	 * Returns the ImageBeans of one bucket, oldest first by date_modified. A null cursor gives an
	 * empty list. It runs on PhotoLoadTask's worker thread.
	 */
	public List queryImagesByBucket(String albumId) {
		List bucketImageList = new ArrayList();
		ContentResolver resolver = getContentResolver();
		// A null projection returns every column, so datetaken and _size can be looked up by name.
		Cursor cursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
				"bucket_id = ?", new String[]{albumId},
				"date_modified ASC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(cursor
						.getColumnIndex("_data"));
				long dateTaken = cursor.getLong(cursor
						.getColumnIndex("datetaken"));
				int size = cursor.getInt(cursor
						.getColumnIndex("_size"));
				ImageBean imageDetailBean = new ImageBean();
				imageDetailBean.setPath(path);
				imageDetailBean.setDateTaken(Long.valueOf(dateTaken));
				imageDetailBean.setSize(size);
				bucketImageList.add(imageDetailBean);
			}
			cursor.close();
		}
		return bucketImageList;
	}

}

/*
 * Class home page with a banner and a set of entry rows whose clicks all go to
 * ClassFragmentClickListener. newInstance stores the source and an optional title as arguments,
 * and onCreate reads them back. onCreateView uses the source to choose between the class switcher
 * (no source) and a titled back button. The banner bitmap is decoded for each view and recycled in
 * onDestroy.
 */
package com.quavolia.model.teacherbj.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragment;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.util.ScaleUtils;

import java.io.IOException;
import java.io.InputStream;

public class ClassFragment extends BaseFragment {

	private String fromSource;
	private String titleText;
	/**
	 * Class switcher text; it also anchors the class picker popup.
	 */
	TextView switchText;
	/**
	 * Built on the first switch click and reused for later clicks.
	 */
	FilterPopup classPicker;
	private Handler handler = new ClassFragmentHandler(this);
	View.OnClickListener clickListener = new ClassFragmentClickListener(this);
	OptionSelectListener changeListener = new ClassChangeListener(this);
	/**
	 * Decoded in onCreateView and held here so onDestroy can recycle it.
	 */
	private Bitmap bannerBitmap;
	/**
	 * The empty public constructor lets the framework recreate the fragment; its values come from
	 * the arguments set by newInstance.
	 */
	public ClassFragment(){
		
	}
	
	public static ClassFragment newInstance(String from, String title){
		ClassFragment kindergartenQuan = new ClassFragment();
		Bundle data = new Bundle();
		data.putString("from", from);
		// An empty title is not stored, so onCreate leaves titleText null.
		if (!TextUtils.isEmpty(title)) {
			data.putString("title", title);
		}
		kindergartenQuan.setArguments(data);
		return kindergartenQuan;
	}
	
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked on its own because the title key may be absent.
        if (getArguments() != null) {
			if (getArguments().containsKey("from")) {
				fromSource = getArguments().getString("from");
			}
			if (getArguments().containsKey("title")) {
				titleText = getArguments().getString("title");
			}
		}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View subView = layoutInflater.inflate(R.layout.kindergarden_frame_layout, container, false);
        subView.findViewById(R.id.layoutMessageListArea).setOnClickListener(clickListener);
        subView.findViewById(R.id.kindergartenGongGaoLayout).setOnClickListener(clickListener);
        subView.findViewById(R.id.banjiParentLeaveLayout).setOnClickListener(clickListener);
        subView.findViewById(R.id.kaoqinStaticLayout).setOnClickListener(clickListener);
        subView.findViewById(R.id.banjiZuoyeLayout).setOnClickListener(clickListener);
        subView.findViewById(R.id.banjiShipuLayout).setOnClickListener(clickListener);
        subView.findViewById(R.id.banjiPhotosLayout).setOnClickListener(clickListener);
        subView.findViewById(R.id.banjiApplyBoundLayout).setOnClickListener(clickListener);
        subView.findViewById(R.id.banjiKaoqinMessageLayout).setOnClickListener(clickListener);
        switchText = (TextView) subView.findViewById(R.id.banItem_banju);
        // An empty fromSource shows the switcher. Any source, such as "banji_activity", hides it
        // and shows a back button with the optional title.
        if (TextUtils.isEmpty(fromSource)) {
        	switchText.setOnClickListener(clickListener);
        	switchText.setVisibility(View.VISIBLE);
    	} else {
    		switchText.setVisibility(View.GONE);
    		if (!TextUtils.isEmpty(titleText)) {
    			TextView titleView = (TextView) subView.findViewById(R.id.titlePlace);
    			titleView.setText(titleText);
    		}
    		subView.findViewById(R.id.btnTitleBack).setOnClickListener(clickListener);
    		subView.findViewById(R.id.btnTitleBack).setVisibility(View.VISIBLE);
    	}
        // Banner height comes from ScaleUtils and the screen width, and is written into the layout
        // params before the bitmap is set.
        float height = ScaleUtils.scaleHeight(750, 376, MaiyaApplication.getInstance().screenWidth);
        subView.findViewById(R.id.kindergartenBanner).getLayoutParams().height = (int) height;
        // The stream is closed right after decoding; a failure to close is ignored because the
        // bitmap is already decoded.
        InputStream is = getResources().openRawResource(R.drawable.pic_banjiquan);
		bannerBitmap = BitmapFactory.decodeStream(is);
        try {
            is.close();
        } catch (IOException e) {
        }
        ((ImageView)subView.findViewById(R.id.kindergartenBanner)).setImageBitmap(bannerBitmap);
        return subView;
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Recycles only once; setting the field to null keeps a second call from touching a
    	// recycled bitmap.
    	if (bannerBitmap != null && !bannerBitmap.isRecycled()) {
			bannerBitmap.recycle();
			bannerBitmap = null;
		}
    }

}

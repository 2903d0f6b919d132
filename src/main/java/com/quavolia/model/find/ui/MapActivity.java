/*
 * Shows a school's position on a map. The School passed under SchoolDetailBean supplies latitude
 * and longitude strings, which are parsed and handed to MapController to zoom in and put the
 * location marker there. The map SDK is set up in onCreate, and the MapView receives the resume,
 * pause and destroy calls it needs.
 */
package com.quavolia.model.find.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.find.data.School;

public class MapActivity extends BaseFragmentActivity {

    private MapView mapView = null;

    private School schoolBean;
    private Handler handler = new MapHandler(this);

    private MapController mapController;


    @Override
    protected void initViews() {
        mapView = (MapView) findViewById(R.id.mapView);
    }

    @Override
    protected void initData() {
        setTitleText("\u5730\u56fe");
        schoolBean = (School) getIntent().getExtras().get("SchoolDetailBean");
        Log.e("MapActivity", "lat:" + schoolBean.lat + " lng:" + schoolBean.lng);

        mapController = new MapController();
        // Must run before zoomTo and moveTo, since this call gives the controller its map.
        mapController.enableLocation(this, mapView, false);
        try {
            LatLng latLng = new LatLng(Double.parseDouble(schoolBean.lat), Double.parseDouble(schoolBean.lng));
            // Zoom is set first; moveTo then places the location data at the school and animates
            // the centre to it.
            mapController.zoomTo(15);
            mapController.moveTo(latLng);

        } catch (Exception e) {
            // unreadable coordinates: the map stays where it is
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized with the application before setContentView, because the inflated
        // layout holds the MapView.
        SDKInitializer.initialize(MaiyaApplication.getInstance());
        setSwipeBackEnabled(false);
        setContentView(R.layout.activity_map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location layer is turned off before the MapView is destroyed; the null checks cover
        // the case where initData or initViews never assigned these fields.
        if (mapController != null) {
            mapController.disableLocation();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }
}

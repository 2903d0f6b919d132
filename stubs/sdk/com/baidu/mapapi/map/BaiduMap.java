// Stand-in for the Baidu map SDK: keeps the map's zoom, centre and my-location data, so that a test can read where
// the map points (animations end at once).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
	private float zoom = 12;
	private LatLng target;
	private boolean myLocationEnabled;
	private MyLocationData locationData;

	public void setMapStatus(MapStatusUpdate update) {
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		if (update.target != null) {
			target = update.target;
		}
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	public MyLocationData getLocationData() {
		return locationData;
	}

	public float getZoom() {
		return zoom;
	}

	public LatLng getTarget() {
		return target;
	}
}

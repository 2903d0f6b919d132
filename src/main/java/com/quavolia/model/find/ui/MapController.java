/*
 * Wraps the map of a MapView: enableLocation takes the map and turns on its my-location layer,
 * after which zoomTo and moveTo change what is shown. zoomTo and moveTo use the map without a null
 * check, so enableLocation has to be called first; disableLocation does nothing until then.
 */
package com.quavolia.model.find.ui;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图相关控制
 */
public class MapController {
	
	private BaiduMap baiduMap;

	
	/**
	 * 关闭定位图层
	 */
	  public void disableLocation() {
	        if (baiduMap!=null) {
	        	baiduMap.setMyLocationEnabled(false);
	        }
	    }
	  
	 
	    /**
	     * 输入缩放级别，缩放到指定级别
	     */
	    public void zoomTo(float level) {
		   MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(level);
			baiduMap.setMapStatus(mapStatusUpdate);	
	    }


	    /**
	     * 打开地图的定位图层
	     * @param context 上下文
	     * @param mapView 地图控件
	     */
	    public void enableLocation(Context context, MapView mapView, boolean isFindLocation) {
		baiduMap = mapView.getMap();

	        baiduMap.setMyLocationEnabled(true);
	    }

	    /**
	     * 移动坐标点到指定经纬度
	     * @param latLng 经纬度
	     */
		public void moveTo(final LatLng latLng) {

			// The given point becomes the my-location data, so the location marker is drawn at
			// this point.
			MyLocationData locData = new MyLocationData.Builder().latitude(latLng.latitude).longitude(latLng.longitude)
					.build();
			baiduMap.setMyLocationData(locData);
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);

			
			baiduMap.animateMapStatus(update);
			Log.d("updateMapAfterLocate", "receive location, animate to it");

		}

	    
	

}

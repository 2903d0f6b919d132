/*
 * Holds the version, update mode and download URL read from a server reply map, with each field
 * defaulting to an empty string.
 */
package com.quavolia.model.my.version;

import com.quavolia.request.MapModel;

import java.util.Map;

/**
 * 版本信息
 *
 */
@SuppressWarnings("rawtypes")
public class VersionInfo extends MapModel {
	
	/**  版本号 */
	public String version = "";
	
	/** 是否升级：1 可以升级(不强制)
			2 必须升级(强制升级)  */
	public String isUpdate = "";
	
	/**  如果升级，则是下载的链接  */
	public String url = "";
	
	public VersionInfo(){}
	
	/** 从Map中读取各字段 */
	public VersionInfo(Map map) {
		version 	= getString("version", map);
		isUpdate	= getString("is_update", map);
		url			= getString("url", map);
	}
	
	/** 方法描述：取出key对应的Map并解析，没有则返回null */
	public static VersionInfo parse(String key, Map map) {
		 // Returns null whenever getMap finds nothing under the key, which callers must check.
		 Map versionMap = getMap(key, map);
		 if (versionMap != null) {
			 return new VersionInfo(versionMap);
		 }
		
		return null;
	}
	
}

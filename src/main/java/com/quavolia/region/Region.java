package com.quavolia.region;

import com.quavolia.request.MapModel;

/** A province, city or district; key is the id the server knows it by. */
public class Region extends MapModel {
	public String key;
	public String regionName;

	public Region(String key, String regionName) {
		this.key = key;
		this.regionName = regionName;
	}

	/**
	 * Returns the display name, not the server key.
	 */
	@Override
	public String getValue() {
		return regionName;
	}
}

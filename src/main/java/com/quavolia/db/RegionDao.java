/*
 * Loads the whole regions asset once into a JSON array and answers province, city and district
 * lookups by scanning it for entries whose parent equals the given key. The single instance is
 * built lazily, under a lock, from the application context. A missing or malformed asset surfaces
 * as IllegalStateException on that first getInstance call.
 */
package com.quavolia.db;

import android.content.Context;

import com.quavolia.MaiyaApplication;
import com.quavolia.region.Region;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Regions from assets/regions.json: a list of {"key", "parent", "name"}; provinces have parent "0". */
public class RegionDao {
	private static RegionDao instance;
	private final JSONArray regions;

	private RegionDao(Context context) {
		try {
			Scanner scanner = new Scanner(context.getAssets().open("regions.json"), "UTF-8");
			// \\A matches only at the start of input, so next() returns the whole file as one
			// token.
			regions = new JSONArray(scanner.useDelimiter("\\A").next());
			scanner.close();
		} catch (IOException | JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized RegionDao getInstance() {
		if (instance == null) {
			instance = new RegionDao(MaiyaApplication.getInstance());
		}
		return instance;
	}

	private List<Region> children(String parent) {
		List<Region> list = new ArrayList<Region>();
		// Each lookup scans every entry, and the results keep file order.
		for (int i = 0; i < regions.length(); i++) {
			JSONObject region = regions.optJSONObject(i);
			if (parent.equals(region.optString("parent"))) {
				list.add(new Region(region.optString("key"), region.optString("name")));
			}
		}
		return list;
	}

	public List<Region> getProvinces() {
		return children("0");
	}

	public List<Region> getCities(String provinceKey) {
		return children(provinceKey);
	}

	public List<Region> getDistricts(String cityKey) {
		return children(cityKey);
	}
}

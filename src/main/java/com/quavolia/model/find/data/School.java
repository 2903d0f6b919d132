/*
 * Builds a school record from a response map: plain string fields, a photo list, and four nested
 * articles, each with its own photo key. parseSchool and parseSchoolList look up the nested map or
 * list under a key and return null when it is absent. The list form also returns null for an empty
 * list, never an empty ArrayList. getValue exposes the name as the display value.
 */
package com.quavolia.model.find.data;

import com.quavolia.request.Item;
import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学校简介
 */
public class School extends MapModel{

	/**
	 * 学校ID
	 */
	public String id = "";

	/**
	 * 学校名称
	 */
	public String name = "";

	/**
	 * 学校地址
	 */
	public String address = "";

	/**
	 * 电话号码
	 */
	public String tel = "";

	/**
	 * 学校网址
	 */
	public String web = "";

	/**
	 * 纬度
	 */
	public String lat = "";

	/**
	 * 经度
	 */
	public String lng = "";
	
	/**
	 * 学校图片
	 */
	public ArrayList photos;

	/**
	 * 学校简介
	 */
	public Article introduce;

	/**
	 * 课程介绍
	 */
	public Article lesson;

	/**
	 * 教学团队介绍
	 */
	public Article team;

	/**
	 * 管理人员随餐介绍
	 */
	public Article food;
	
	public School(){}
	
	public School(Map map){
		this.id = getString("school_id", map);
		this.name = getString("schoolname", map);
		this.address = getString("address", map);
		this.tel = getString("tel", map);
		this.web = getString("web", map);
		this.lat = getString("lat", map);
		this.lng = getString("lng", map);
		//学校图片
		this.photos = Item.parseList("schoolphotos", map);
		//学校简介
		this.introduce = Article.parseArticle("introduce", map, "introducephotos");
		//课程介绍
		this.lesson = Article.parseArticle("lesson", map, "lessonphotos");
		//教学团队介绍
		this.team = Article.parseArticle("team", map, "teamphotos");
		//管理人员随餐介绍
		this.food = Article.parseArticle("food", map, "foodphotos");
	}
	
	public static School parseSchool(String key, Map map){
		Map item = getMap(key, map);
		if(item != null){
			return new School(item);
		}
		return null;
	}
	
	public static ArrayList parseSchoolList(String key, Map map){
		List list = getList(key, map);
		if(list != null && list.size() > 0){
			ArrayList items = new ArrayList();
			// Each element is cast to Map as the loop runs, so an element of any other type throws
			// ClassCastException.
			for(Map item : (List<Map>)list){
				items.add(new School(item));
			}
			return items;
		}
		return null;
	}

	@Override
	public String getValue() {
		return name;
	}

}

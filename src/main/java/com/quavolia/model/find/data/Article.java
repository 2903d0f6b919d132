/*
 * Builds an article from one response map: id, content and time come from fixed keys, and photos
 * from a key the caller supplies. parseArticle returns null when getMap finds no nested map under
 * the key, so callers must allow for a missing article.
 */
package com.quavolia.model.find.data;

import com.quavolia.request.Item;
import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 文章
 */
public class Article extends MapModel{

	/**
	 * 文章ID
	 */
	public String id = "";

	/**
	 * 文章内容
	 */
	public String content = "";

	/**
	 * 文章时间
	 */
	public String addTime = "";

	/**
	 * 图片
	 */
	public ArrayList photos;
	
	public Article(){}
	
	public Article(Map map, String key){
		this.id = getString("article_id", map);
		this.content = getString("content", map);
		this.addTime = getString("addtime", map);
		this.photos = Item.parseList(key, map);
	}
	
	public static Article parseArticle(String key, Map map, String photoKey){
		Map item = getMap(key, map);
		if(item != null){
			return new Article(item, photoKey);
		}
		return null;
	}


}

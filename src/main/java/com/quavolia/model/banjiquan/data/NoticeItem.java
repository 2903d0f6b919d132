/*
 * Notice or feed item parsed from a response map, with its text fields read directly. The
 * photoinfo entry is read three ways: as a single Photo, as an Item list and as a Photo list. The
 * issee entry becomes a list of child homework entries. When addtime is non-empty, the item also
 * gets a formatted date string and the date split into integer parts.
 */
package com.quavolia.model.banjiquan.data;

import android.text.TextUtils;

import com.quavolia.request.Item;
import com.quavolia.request.MapModel;
import com.quavolia.request.Photo;
import com.quavolia.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeItem extends MapModel {
    /*
    * id	伴计圈ID
addtime	发布时间
content	内容
title  标题
photoinfo	图片列表
realname	用户名
isdone	是否完成
issee	孩子列表信息
            * */
    public String itemId="";
    public String title="";
    public String content="";
    public String addTime="";
    public String formattedDate = "";
    public String realName="";
    public String isDone="";
    public Photo photoInfo;
    public ArrayList<Item> photoList;
    public ArrayList<ChildHomework> seeList;

    public ArrayList<Photo> photoInfoList;

    /**
     * 日期分割
     */
    public int[] dateParts;

    public NoticeItem() {
    }

    public NoticeItem(Map mapitem) {
        itemId = getString("id",mapitem);
        content = getString("content",mapitem);
        title = getString("title",mapitem);
        addTime = getString("addtime",mapitem);
        realName=getString("realname",mapitem);
        isDone = getString("isdone",mapitem);
        if (!TextUtils.isEmpty(addTime)){
            formattedDate = DateUtils.format(addTime);
        }

        photoInfo = Photo.getPhoto("photoinfo",mapitem);
        photoList = Item.parseList("photoinfo",mapitem);
        // Null when issee is missing or empty, as ChildHomework.parseList returns null in that
        // case.
        seeList=ChildHomework.parseList("issee",mapitem);
        photoInfoList=Photo.parseList("photoinfo",mapitem);
        // dateParts stays null when addtime is empty, so readers must check it before indexing.
        if (!TextUtils.isEmpty(addTime)){
            dateParts = DateUtils.parseDate(addTime);
            // Adds one to the second element of the parsed parts in place, after parsing.
            dateParts[1]++;
        }
    }

    /**
     * Builds one item per map in the list under key and returns null instead of an empty list when
     * there is nothing to parse.
     */
    public static ArrayList<NoticeItem> parseList(String key,Map itemMap) {
        List list = getList(key,itemMap);
        if (list != null && list.size() > 0) {
            ArrayList<NoticeItem> items = new ArrayList<NoticeItem>();

            for (Object object : list) {
                items.add(new NoticeItem((Map)object));
            }

            return items;
        } else {
            return null;
        }
    }

}

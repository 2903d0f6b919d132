/*
 * Builds the logged-in user's profile from the "msg" map of a login response, as
 * ParentLoginCallback and TeacherLoginCallback do. The map constructor reads flat string fields
 * and derives roleType from role_id. It hands the nested parts to Photo.getPhoto,
 * SchoolInfo.parseList, ClassInfo.parseList, ChildInfo.parseList and BackgroundInfo.parse.
 */
package com.quavolia.model.logon.bean;

import com.quavolia.request.MapModel;
import com.quavolia.request.Photo;

import java.util.ArrayList;
import java.util.Map;

public class UserInfo extends MapModel {
    /**
     * background is null when its map is missing. children, classes and schools are null, not
     * empty, when the response has no matching non-empty list.
     */
    public BackgroundInfo background;
    public ArrayList children;
    public ArrayList classes;
    public int level;
    public String nickname;
    public String id;
    public String realName;
    public String roleId;
    public String roleName;
    public String schoolId;
    public String schoolName;
    public ArrayList schools;
    public int points;
    public Photo photo;
    /**
     * 由 role_id 得出：
     * "2", "3" 为 1
     * "4" 为 2
     * "5", "6", "7" 为 3
     * 其他为 -1
     */
    public int roleType;
    public int status;
    /**
     * Neither constructor sets classIndex, classId, optionIndex or version, so they start at 0 or
     * null until other code assigns them.
     */
    public int classIndex;
    public String classId;
    public int optionIndex;
    public int version;

    public UserInfo() {
        this.id = "";
        this.realName = "";
        this.roleId = "";
        this.roleType = -1;
        this.roleName = "";
        this.schoolId = "";
        this.schoolName = "";
        this.status = 0;
        this.level = 0;
        this.points = 0;
        this.nickname = "";
    }

    public UserInfo(Map map) {
        this.id = "";
        this.realName = "";
        this.roleId = "";
        this.roleType = -1;
        this.roleName = "";
        this.schoolId = "";
        this.schoolName = "";
        this.status = 0;
        this.level = 0;
        this.points = 0;
        this.nickname = "";
        this.id = getString("id", map);
        this.realName = getString("realname", map);
        this.roleId = getString("role_id", map);
        this.roleName = getString("rolename", map);
        this.schoolId = getString("school_id", map);
        this.schoolName = getString("schoolname", map);

        // The checks call equals on the literals, so a null roleId falls through to -1 instead of
        // throwing.
        if (("2".equals(this.roleId)) || ("3".equals(this.roleId))) {

            roleType = 1;
        } else if ("4".equals(this.roleId)) {

            roleType = 2;
        } else if (("5".equals(this.roleId)) || ("6".equals(this.roleId)) || ("7".equals(this.roleId))) {

            roleType = 3;
        } else {

            roleType = -1;
        }

        this.photo = Photo.getPhoto("photoinfo", map);
        this.schools = SchoolInfo.parseList("schoolinfo", map);
        // These classes come from the user map's own "classinfo" list, separate from the
        // per-school lists parsed inside SchoolInfo.
        this.classes = ClassInfo.parseList("classinfo", map);
        this.children = ChildInfo.parseList("childinfo", map);
        this.background = BackgroundInfo.parse("backgroundpicinfo", map);
    }
}

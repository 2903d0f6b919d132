/*
 * Registration fields kept as one Serializable object, so a single Intent or Bundle extra can
 * carry them.
 */
package com.quavolia.model.logon.bean;

import java.io.Serializable;

public class RegisterInfo implements Serializable {
    public String name;
    public String birthday;
    public String gender;
    public String roleId;
    public String phone;
    public String password;
    public String code;
}

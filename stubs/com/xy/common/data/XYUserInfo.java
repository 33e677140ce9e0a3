package com.xy.common.data;

import java.io.Serializable;

/**
 * Stand-in for the XY publisher SDK's user, as the game receives it under "user" after login.
 */
public class XYUserInfo implements Serializable {
    public String id;
    public String nickName;
    public String sex;
    public String headImgUrl;
    public String loginTime;
    public String token;

    public XYUserInfo(String id, String nickName, String sex, String headImgUrl, String loginTime, String token) {
        this.id = id;
        this.nickName = nickName;
        this.sex = sex;
        this.headImgUrl = headImgUrl;
        this.loginTime = loginTime;
        this.token = token;
    }
}

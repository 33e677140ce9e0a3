package com.xy.common.xysdk.data;

/**
 * Stand-in for the XY channel SDK's logged-in user.
 */
public class XYUserInfo {
    public String id;
    public String nickName;
    public String sex;
    public String headImgUrl;
    public String loginTime;
    public String token;
}

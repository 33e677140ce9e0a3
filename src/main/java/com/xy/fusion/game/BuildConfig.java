package com.xy.fusion.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.kaichen.xyttlj.guanfangc";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "新倚天屠龙记_XY_官网OfficialOrigin";
    public static final int VERSION_CODE = 36;
    public static final String VERSION_NAME = "1.1.46";
    // Field from product flavor: 新倚天屠龙记_XY_官网
    public static final java.lang.String FLAVOR_app = "新倚天屠龙记_XY_官网";
    // Field from product flavor: official
    public static final java.lang.String FLAVOR_channel = "official";
    // Field from product flavor: origin
    public static final java.lang.String FLAVOR_aar = "origin";
    /**isxy是否走xy的返回方式，true，代表是xy方式调用，false 代表是其他渠道方式*/
    public static final boolean isxy =Boolean.parseBoolean("true");;
    //xy平台推送id
    public static final String xypushid ="0" ;
    //内部使用，xy平台分配的id
    public static final String gameId = "335";
    // 游戏标识
    public static final String gameFlag ="lzzx";
    public static final String ginger ="";
    //微信分享id
    public static final String wx_appid ="";
    //qq分享id
    public static final String qq_appid ="";
    //微博分享id
    public static final String wb_appid = "";
    
    // 这里初始化isInit 代表xy平台是否初始化，false 为不初始化，true为已经初始化
    public static final boolean isInit =Boolean.parseBoolean("false");
    //这里初始化isfa，代表是否走的facebook， false代表不走，true代表走
    public static final boolean isfaInit = Boolean.parseBoolean("false");
    public static final int  exchangeRate = 10;
    //渠道id
    public static final String channelId="xy";
    //是否开启广告渠道区分
    public static final boolean isXYPlat = Boolean.parseBoolean("true");
    public static final String channelFlag = "xy";
    public static final String platformFlag = "xy";
    public static final String resourceId = "";
    public static final String product_unit = "元";
    public static final String B_KEY = "bkey";
    public static final String uidFlag = "";
    public static final String merchantName = "";
    public static final String cAppId = "";
    public static final String cAppKey = "";
    public static final String cAppSecret="";
    public static final String cCpId = "";
    public static final String cPublKey = "";
    public static final boolean isGameLogo =Boolean.parseBoolean("false");;
    public static final boolean isExit =Boolean.parseBoolean("true");;
    public static final String cpCallback_url="";
    public static final String game_pid="10002";
    public static final String game_ptid="0";
    public static final String game_opName="";
    public static final String game_checkName="";
    public static final boolean isPermissions =Boolean.parseBoolean("true");;//是否弹权限提示
    public static final boolean isToast =Boolean.parseBoolean("true");;//是否弹充值Toast
    // 主渠道 appid
    public static final String market_app="1";
    //广告渠道id
    public static final String gdtId="";
    public static final String gdtSec="";
   }

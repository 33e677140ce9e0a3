/*
 * Holds the network addresses as string constants grouped by host. One host serves the general SDK
 * endpoints and per-channel user endpoints, and a second host serves a parallel set under its
 * fasdk path. Callers read the constants directly. Every field of an interface is implicitly
 * public static final, and these are compile-time constants, so their values are inlined into the
 * classes that use them.
 */
package com.xy.common.network;

/**
 * Because the values are inlined at compile time, changing one only takes effect once every class
 * that reads it is recompiled.
 */
public interface XYService {
    /**
     * Base of the second host. The fasdk constants further down hold full addresses on it and do
     * not build on this field.
     */
    String xyUrlfa = "https://fa.publisher.example/";
    String baseUrl = "https://www.publisher.example/sdkv2/";
    String xyUrl = "https://www.publisher.example/";
    String updateLevel = "https://www.publisher.example/mgsdk/account/updateLevel";
    String playlog = "https://www.publisher.example/mgsdk/account/playlog";
    /**
     * Ends in "?", so callers append a query string directly.
     */
    String logingame = "https://www.publisher.example//h5/game/logingame?";
    String getSdkConfig = "https://www.publisher.example/xyapi/publishsdk/getSdkConfig";
    /**
     * Unlike its neighbours, this is a key string and not an address.
     */
    String usertKey = "YOUR_USER_KEY";
    String paySend = "https://www.publisher.example/xyapi/andsdk/paySend";
    String orderSend = "https://www.publisher.example/xyapi/andsdk/orderSend";
    String createRole = "https://www.publisher.example/mgsdk/account/createRole";
    String getpayuser = "https://www.publisher.example/mgsdk/api/getpayuser";
    /**
     * Only a path with a leading slash and no host, so it has to be joined to a host base before
     * use.
     */
    String pathCheckUserPayTimes = "/h5/api/checkorder2";

    /**
     * Init, order creation and online-out endpoints on the main host, followed by the payment
     * notification addresses.
     */
    String publishsdkInit = "https://www.publisher.example/xyapi/publishsdk/init";
    String createOrder = "https://www.publisher.example/xyapi/publishsdk/pay";
    String notifyUrl = "https://pay.publisher.example/payget/huaweixyfxv2notify";
    /**
     * Like logingame, this ends in "?" for an appended query.
     */
    String vivoNotifyUrl = "http://pay.publisher.example/payget/vivoxyfxrepair?";
    String gameOnlineout = "https://www.publisher.example/xyapi/publishsdk/gameOnlineOut";
    String addRegId = "https://www.publisher.example/xyapi/publishsdk/addRegId";
    String isHoliday = "https://www.publisher.example/xyapi/publishsdk/fcminfo";

    //各大渠道的用户地址
    String oppo = "https://www.publisher.example/xyapi/publishsdk/user/oppo/xyttlj/";
    /**
     * The channel addresses follow two patterns. Those ending in "/" take a further path segment,
     * while those ending in a numeric segment are complete as they stand.
     */
    String vivo = "https://www.publisher.example/xyapi/publishsdk/user/vivo/xyttlj/";
    String qihoo = "https://www.publisher.example/xyapi/publishsdk/user/360/xyttlj/2273007";
    String xiaomi = "https://www.publisher.example/xyapi/publishsdk/user/xiaomi/xyttlj/3353064";
    String n4399 = "https://www.publisher.example/xyapi/publishsdk/user/4399/xyttlj/3353065";
    String huawei = "https://www.publisher.example/xyapi/publishsdk/user/huawei/xyttlj/";
    String uc = "https://www.publisher.example/xyapi/publishsdk/user/uc/xyttlj/";
    String baidu = "https://www.publisher.example/xyapi/publishsdk/user/baidu/xyttlj/2273010";
    String meizu = "https://www.publisher.example/xyapi/publishsdk/user/meizu/xyttlj/";
    String samsung = "https://www.publisher.example/xyapi/publishsdk/user/samsung/xyttlj/2273021";
    String lenovo = "https://www.publisher.example/xyapi/publishsdk/user/lenovo/xyttlj/3923066";
    String honor = "https://www.publisher.example/xyapi/publishsdk/user/rongyao/xyttlj/3353134";
    String douyin = "https://www.publisher.example/xyapi/publishsdk/user/douyin/xyttlj/3353082";
    String bilibili = "https://www.publisher.example/xyapi/publishsdk/user/bilibili/xyttlj/";
    String zijie = "https://www.publisher.example/xyapi/publishsdk/user/zijie/xyttlj/";
    String yyb = "https://www.publisher.example/xyapi/publishsdk/user/tencent/xyttlj/3353062";
    String zhangkun = "https://www.publisher.example/xyapi/publishsdk/user/zhangkun/xyttlj/1571001";
    String qq = "https://www.publisher.example/xyapi/publishsdk/user/qq/xyttlj/3353071";
    String huya = "https://www.publisher.example/xyapi/publishsdk/user/huya/xyttlj/2273017";
    String xiaoqi = "https://www.publisher.example/xyapi/publishsdk/user/xiaoqi/xyttlj/2273030";
    String yeshen = "https://www.publisher.example/xyapi/publishsdk/user/yeshen/xyttlj/2273033";
    String mumu   = "https://www.publisher.example/xyapi/publishsdk/user/mumu/xyttlj/";
    String jinli   = "https://www.publisher.example/xyapi/publishsdk/user/jinli/xyttlj/2273009";
    String leidian = "https://www.publisher.example/xyapi/publishsdk/user/leidian/xyttlj/";
    String nubia = "https://www.publisher.example/xyapi/publishsdk/user/nubia/xyttlj/3353076";
    String guopan = "https://www.publisher.example/xyapi/publishsdk/user/guopan/xyttlj/";
    String kupai = "https://www.publisher.example/xyapi/publishsdk/user/kupai/xyttlj/3353074";
    String momoyu = "https://www.publisher.example/xyapi/publishsdk/user/momoyu/xyttlj/1961036";
    String n7723 = "https://www.publisher.example/xyapi/publishsdk/user/7723/xyttlj/1961037";
    String ludashi = "https://www.publisher.example/xyapi/publishsdk/user/ludashi/xyttlj/1961015";
    String youxifan = "https://www.publisher.example/xyapi/publishsdk/user/youxifan/xyttlj/";
    String wufan = "https://www.publisher.example/xyapi/publishsdk/user/wufan/xyttlj/";
    String yixin = "https://www.publisher.example/xyapi/publishsdk/user/yixin/xyttlj/2273031";

    /**
     * Per-channel user endpoints on the second host, ending in "/" for an appended segment.
     */
    String shengyue = "https://fa.publisher.example/fasdk/user/shengyue/";
    String saiqin = "https://fa.publisher.example/fasdk/user/saiqin/";
    /**
     * These four mirror updateLevel, playlog, publishsdkInit and createOrder on the main host, but
     * with the second host's fasdk paths.
     */
    String fasdkupdateLevel = "https://fa.publisher.example/fasdk/updateLevel";
    String fasdkplaylog = "https://fa.publisher.example/fasdk/playlog";
    String fasdkpublishsdkInit = "https://fa.publisher.example/fasdk/init";
    String fasdkpay = "https://fa.publisher.example/fasdk/pay";
    String fasdkshangshi = "https://fa.publisher.example/fasdk/user/shangshi/";
    String fasdkwanxin = "https://fa.publisher.example/fasdk/user/wanxin/";
    String fasdktanwan = "https://fa.publisher.example/fasdk/user/tanwan/";
    /**
     * From here on some entries end in a numeric segment and others in "/", with the same split as
     * the main-host channel list.
     */
    String fasdk4366 = "https://fa.publisher.example/fasdk/user/4366/18";
    String fasdk7477 = "https://fa.publisher.example/fasdk/user/7477/30";
    String fasdk9377 = "https://fa.publisher.example/fasdk/user/9377/15";
    String fasdkanfeng = "https://fa.publisher.example/fasdk/user/anfeng/19";
    String fasdkjiuwan = "https://fa.publisher.example/fasdk/user/jiuwan/5";
    String fasdk602 = "https://fa.publisher.example/fasdk/user/602/";
    String fasdkyiwan = "https://fa.publisher.example/fasdk/user/yiwan/";
    String fasdkwanzi = "https://fa.publisher.example/fasdk/user/wanzi/";

}

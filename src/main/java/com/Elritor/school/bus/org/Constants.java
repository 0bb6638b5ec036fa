/*
 * Holds the string identifiers read by the ad and analytics SDK calls: one app id for the ad
 * manager, plus one placement id per ad format, each a public static final field shared by the
 * rest of the app.
 */
package com.Elritor.school.bus.org;

public final class Constants {

    // 注册OPPO账号，并创建应用,然后，绑定广告
    //广告id
    //需要将申请的广告上方的应用id替换在以下，才能正确展示广告

    public static final String youmeng = "YOUR_UMENG_APP_KEY";


    /**
     * Passed to MobAdManager.init in LandSplashActivity.onCreate; the placement ids below are
     * looked up under this app id.
     */
    public static final String APP_ID = "YOUR_APP_ID";
    //交互
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    //插屏
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";


    //激励视频广告
    public static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";

    //开屏广告
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    //竖版开屏
    public static final String LAND_SPLASH_POS_ID = "YOUR_LAND_SPLASH_POS_ID";

    //自渲染广告
    public static final String NATIVE_640X320_TEXT_IMG_POS_ID = "YOUR_NATIVE_640X320_TEXT_IMG_POS_ID";

}

/*
 * Holds request and page addresses as mutable static strings, each made by joining one of three
 * host strings read from RxService with a fixed path. The static block fills them when the class
 * is first loaded; after a host setting changes, resetHost() has to run again or the strings keep
 * the old host. Callers read the fields directly, so a value copied out before a reset stays old.
 */
package com.callelia.fitness.api;

import com.alveren.stcore.net.RxService;

/**
 * Addresses of the older requests and of the web pages the app opens. The hosts are settings
 * (RxService.resetBaseApiURL / resetH5URL); resetHost() rebuilds every address from them.
 */
public class URLs {

    /**
     * Copies of RxService's three base addresses from the last resetHost; the addresses below are
     * built from these copies.
     */
    public static String BASE_HOST;
    public static String BASE_H5_HOST;
    public static String BASE_SHOP_H5_HOST;

    public static String STARTUP_INDEXPIC_URL;
    public static String STATIC_STARTUP_URL;
    public static String USER_OSSTOKEN_URL;
    public static String USER_UPDATEUSERLOGO_URL;
    public static String V4_GET_APTCHA;
    public static String V5_1_EDITOR_RECOMMEND_HISTORY;

    /**
     * Web pages, built on either the H5 host or the shop H5 host.
     */
    public static String V4_TB_IBAND;
    public static String DIET_MENU_LIBRARY;
    public static String QMALL_HANDBOOK;
    public static String QM_GOODS_DETAIL_URL;
    public static String qmall_goodDetail;
    public static String qmall_haosepai;
    public static String qmall_chunyue;
    public static String qmall_classify;
    public static String qmall_pintuan;
    public static String qmall_slimCompass;
    public static String qmall_bigPicArticle;

    static {
        resetHost();
    }

    public static void resetHost() {
        // The hosts are copied first because every address below is joined onto them; a host given
        // with a trailing slash would give "//" in each address.
        BASE_HOST = RxService.BASE_API_URL;
        BASE_H5_HOST = RxService.BASE_H5_URL;
        BASE_SHOP_H5_HOST = RxService.BASE_SHOPPING_H5_URL;

        STARTUP_INDEXPIC_URL = BASE_HOST + "/ws/fit/common/startup/indexpic";
        STATIC_STARTUP_URL = BASE_HOST + "/ws/fit/common/statistics/startup";
        USER_OSSTOKEN_URL = BASE_HOST + "/ws/fit/common/getstsmessage";
        USER_UPDATEUSERLOGO_URL = BASE_HOST + "/ws/fit/v4/user/updateuserlogo";
        V4_GET_APTCHA = BASE_HOST + "/wsbyte/fit/v4/sms/captcha";
        V5_1_EDITOR_RECOMMEND_HISTORY = BASE_HOST + "/ws/fit/v5/feed/editorrecommend/history";

        V4_TB_IBAND = BASE_SHOP_H5_HOST + "/goods/iband.html";
        DIET_MENU_LIBRARY = BASE_H5_HOST + "/diet/menu-library.html";
        QMALL_HANDBOOK = BASE_H5_HOST + "/camp/handbook.html";
        QM_GOODS_DETAIL_URL = BASE_SHOP_H5_HOST + "/goods/detail.html";
        // These already carry the query ?from=app, so further parameters go after an & and not a
        // second ?.
        qmall_goodDetail = BASE_SHOP_H5_HOST + "/goods/detail.html?from=app";
        qmall_haosepai = BASE_SHOP_H5_HOST + "/goods/haosepai.html?from=app";
        qmall_chunyue = BASE_SHOP_H5_HOST + "/goods/chunyue.html?from=app";
        qmall_classify = BASE_SHOP_H5_HOST + "/classify/index.html";
        qmall_pintuan = BASE_SHOP_H5_HOST + "/pintuan/detail.html";
        qmall_slimCompass = BASE_SHOP_H5_HOST + "/slim-compass/index.html";
        qmall_bigPicArticle = BASE_SHOP_H5_HOST + "/article/bigpic.html";
    }
}

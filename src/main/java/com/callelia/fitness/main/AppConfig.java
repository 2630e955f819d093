/*
 * Holds string keys for stored settings and builds the app's folder paths under external storage.
 */
package com.callelia.fitness.main;

import android.os.Environment;

/**
 * Keys of settings and the app's folders on the device's storage.
 */
public class AppConfig {

    public static final String isFirstPed = "is_first_ped";
    public static final String isShowNewStickerIcon = "is_show_new_sticker_icon";
    public static final String FIRST_SEND_SPORT_FEED = "first_send_sport_feed";
    public static final String END_SHOW_SPORT_FEED = "end_show_sport_feed";
    /** The feed's position is appended, e.g. "show_sport_feed_toast_3". */
    public static final String SHOW_SPORT_FEED_TOAST = "show_sport_feed_toast_";

    public static final class Path {
        /**
         * Computed once, when Path is first loaded, from the external storage root at that moment.
         * Each folder below appends to it; for example, VIDEOPATH is ROOT + "/video/".
         * EXERCISE_PIC_PATH alone has no trailing slash.
         */
        public static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/callelia";
        public static final String IAMGESPATH = ROOT + "/images/";
        public static final String VIDEOPATH = ROOT + "/video/";
        public static final String VIDEOPATHTRAINING = ROOT + "/training/";
        public static final String EXERCISE_PIC_PATH = ROOT + "/exercise";
    }
}

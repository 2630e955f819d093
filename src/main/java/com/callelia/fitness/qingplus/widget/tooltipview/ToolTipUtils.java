/*
 * Helpers for the tooltip widget: context-to-Activity lookup, debug logging, null-safe equality
 * and a rectangle check for package use, plus public factories that set up Tooltip.Builder for a
 * persistent guide or a self-closing hint. isShowToolTipGuide and notShowToolTipGuide keep a
 * show-once flag per key in the application config, with keys from ToolTipType, so a caller can
 * test the flag, show the guide, then record it.
 */
package com.callelia.fitness.qingplus.widget.tooltipview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

public class ToolTipUtils {

    private ToolTipUtils() {}

    @Nullable
    static Activity getActivity(@Nullable Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Nothing is formatted or logged unless Tooltip.dbg is set. Any level other than DEBUG, INFO,
     * WARN or ERROR, VERBOSE included, goes to Log.v. String.format throws if text has specifiers
     * that params cannot fill.
     */
    static void log(String tag, int logLevel, String text, Object...params) {
        if (Tooltip.dbg) {
            switch (logLevel) {
                default:
                    Log.v(tag, String.format(text, params));
                    break;
                case Log.DEBUG:
                    Log.d(tag, String.format(text, params));
                    break;
                case Log.INFO:
                    Log.i(tag, String.format(text, params));
                    break;
                case Log.WARN:
                    Log.w(tag, String.format(text, params));
                    break;
                case Log.ERROR:
                    Log.e(tag, String.format(text, params));
                    break;
            }
        }
    }

    /**
     * True when both are null or when obj.equals(obj1) holds; a null first argument never reaches
     * equals.
     */
    static boolean equals(@Nullable Object obj, @Nullable Object obj1) {
        return obj == null ? obj1 == null : obj.equals(obj1);
    }

    /**
     * Shrinks rect by tolerance on every side before testing, so rect may overhang container by up
     * to that many pixels. Example: rect (10,10,110,60) with tolerance 5 tests (15,15,105,55).
     */
    static boolean rectContainsRectWithTolerance(@NonNull Rect container,
                                                 @NonNull Rect rect,
                                                 int tolerance) {
        return container.contains(rect.left + tolerance,
                rect.top + tolerance,
                rect.right - tolerance,
                rect.bottom - tolerance);
    }

    public static Tooltip.TooltipView showToolTipGuide(Context context, View anchorView, Tooltip.Gravity position, String text,
                                               View.OnClickListener dismiss) {
        Tooltip.Builder toolTip = getToolTipBuilder(anchorView, position, text, dismiss).build();
        return Tooltip.make(context, toolTip);
    }

    /**
     * The builder is passed on without calling build(), unlike the overload above, so that step is
     * left to the caller.
     */
    public static Tooltip.TooltipView showToolTipGuide(Context context, Tooltip.Builder builder) {
        return Tooltip.make(context, builder);
    }

    /**
     * Unlike the guide, this hint has no dismiss button and no floating animation, and uses
     * ClosePolicy(0) with a 3000 ms timeout. Max width is screen width minus 100dp; at density 3 a
     * 1080 px screen gives 1080 - 300 = 780 px.
     */
    public static Tooltip.TooltipView showToolTipAutoMiss(Context context, View anchorView, Tooltip.Gravity position, String text) {
        Tooltip.Builder toolTip = new Tooltip.Builder()
                .anchor(anchorView, position)
                .fitToScreen(true)
                .text(text)
                .withArrow(true)
                .showLbDismiss(false)
                .maxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100))
                .closePolicy(new Tooltip.ClosePolicy(0), 3000L)
                .withOverlay(false)
                .build();
        return Tooltip.make(context, toolTip);
    }

    /**
     * Returns an unbuilt builder so callers can adjust it before build(). Inside and outside
     * policies are both set false with a 0 timeout, and the dismiss button is shown with dismiss
     * attached.
     */
    public static Tooltip.Builder getToolTipBuilder(View anchorView, Tooltip.Gravity position, String text,
                                                    View.OnClickListener dismiss) {
        return new Tooltip.Builder()
                .anchor(anchorView, position)
                .fitToScreen(true)
                .text(text)
                .withArrow(true)
                .showLbDismiss(true)
                .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                .maxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100))
                .closePolicy(new Tooltip.ClosePolicy().insidePolicy(false, false).outsidePolicy(false, false), 0L)
                .setDismiss(dismiss)
                .withOverlay(false);

    }

    /**
     * True while nothing, or an empty value, is stored under tipType, that is, until
     * notShowToolTipGuide has run for that key.
     */
    public static boolean isShowToolTipGuide(String tipType) {
        String appConfig = ApplicationEx.getInstance().getAppConfig(tipType);
        return StringUtils.isEmpty(appConfig);
    }

    public static void notShowToolTipGuide(String tipType) {
        // Any non-empty value works as the marker; after this, isShowToolTipGuide returns false
        // for the key.
        ApplicationEx.getInstance().setAppConfig(tipType, "1");
    }

    /**
     * Config keys for the show-once flags. The stored key is the string value, not the constant
     * name, and two values differ from their names. Changing a value would orphan flags already
     * saved, so those guides would show again.
     */
    public static final class ToolTipType {
        public static final String TIP_GUIDE_TYPE_MINE_FATSCALE = "TIP_GUIDE_TYPE_MINE_FATSCALE";
        public static final String TIP_GUIDE_TYPE_MINE_VIPSERVICE = "TIP_GUIDE_TYPE_MINE_VIPSERVICE";
        public static final String TIP_GUIDE_TYPE_MINE_SECRETARY = "TIP_GUIDE_TYPE_MINE_SECRETARY";

        public static final String TIP_GUIDE_TYPE_PROPERTY = "TIP_GUIDE_TYPE_PROPERTY";

        public static final String TIP_GUIDE_TYPE_SHARE_HOT_TAG = "TIP_GUIDE_TYPE_SHARE_HOT_TAG";
        public static final String TIP_GUIDE_TYPE_SHARE_PLAN_SPORT = "TIP_GUIDE_TYPE_SHARE_PLAN_SPORT";
        public static final String TIP_GUIDE_TYPE_SHARE_PLAN_DIET = "TIP_GUIDE_TYPE_SHARE_PLAN_DIET";
        public static final String TIP_GUIDE_TYPE_SHARE_SHOP = "TIP_GUIDE_TYPE_SHARE_SHOP";
        public static final String TIP_GUIDE_TYPE_SHARE_FEED_DETAIL = "TIP_GUIDE_TYPE_SHARE_FEED_DETAIL";
        public static final String TIP_GUIDE_TYPE_MYPLANLIST = "TIP_GUIDE_TYPE_MYPLANLIST";

        public static final String TIP_GUIDE_TYPE_WEIGHT_IBAND = "TIP_GUIDE_TYPE_WEIGHT_IBAND";

        public static final String TIP_GUIDE_TYPE_PLANDETAIL_VIEWACCOUNT = "TIP_GUIDE_TYPE_PLANDETAIL_VIEWACCOUNT";
        public static final String TIP_GUIDE_TYPE_PLANDETAIL_RECEIVEMONEY = "TIP_GUIDE_TYPE_PLANDETAIL_RECEIVEMONEY";

        public static final String TIP_GUIDE_TYPE_FIND_MSG = "TIP_GUIDE_TYPE_FIND_MSG";
        public static final String TIP_GUIDE_TYPE_SEND_FEED = "TIP_GUIDE_TYPE_SEND_FEED";
        public static final String TIP_GUIDE_TYPE_DIET_RECORD_JUMP_TO_DATA_CENTER = "DIET_RECORD_JUMP_TO_DATA_CENTER";

        public static final String TIP_GUIDE_TYPE_THIN_MARKET = "TIP_GUIDE_TYPE_THIN_MARKET";
        public static final String TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE = "TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE";
        public static final String TIP_GUIDE_TYPE_THIN_RECORDWEIGHT = "TIP_GUIDE_TYPE_THIN_RECORDWEIGHT";
        public static final String TIP_GUIDE_TYPE_THIN_SECRETARY = "TIP_GUIDE_TYPE_THIN_SECRETARY";
        public static final String TIP_GUIDE_TYPE_DIET_NY_MENU = "TIP_GUIDE_TYPE_DIET_NY_ADD_MENU";


    }
}

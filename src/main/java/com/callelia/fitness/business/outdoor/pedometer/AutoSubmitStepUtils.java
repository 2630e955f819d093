/*
 * Keeps today's step count, distance and calories in the shared state preferences and uploads them
 * to the pedometer API. Reads treat stored values as zero once the stored sport date is not today,
 * and resetValues starts a new day. submitLastData throttles uploads by a saved attempt time, and
 * submitStepDateToServer then skips unchanged counts and records the last success.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Context;
import android.content.SharedPreferences;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日计步数据的保存和上传。数据存在 PedContants.SP_STATE 里，跨天后读出为 0。
 */
public class AutoSubmitStepUtils {

    /** 上次上传成功的步数 */
    private static final String SP_SUBMITTED_STEP = "submittedSteps";
    /**
     * Date and step count of the last successful upload; together they let an unchanged count be
     * skipped.
     */
    private static final String SP_SUBMITTED_DATE = "submittedDate";
    /**
     * Time of the last upload attempt in milliseconds, read by submitLastData.
     */
    private static final String SP_SUBMITTED_TIME = "submittedTime";
    /** Counting submits at most this often. */
    private static final long SUBMIT_INTERVAL_MILLIS = 10 * 60 * 1000;

    private static SharedPreferences getState(Context context) {
        return context.getSharedPreferences(PedContants.SP_STATE, Context.MODE_PRIVATE);
    }

    private static boolean isToday(SharedPreferences state) {
        String sportDate = state.getString(PedContants.SP_STATE_SPORT_DATE, "");
        // A missing sport date counts as today, so values saved before any reset are still read.
        return sportDate.isEmpty() || DateUtils.getCurrentDate("yyyy-MM-dd").equals(sportDate);
    }

    /** 今日步数 */
    public static int getCurrentStepCount() {
        SharedPreferences state = getState(ApplicationEx.getInstance());
        return isToday(state) ? state.getInt(PedContants.SP_STATE_STEP, 0) : 0;
    }

    /** 今日消耗（千卡） */
    public static float getCurrentStepCals() {
        SharedPreferences state = getState(ApplicationEx.getInstance());
        return isToday(state) ? state.getFloat(PedContants.SP_STATE_CALORIES, 0) : 0;
    }

    public static void saveCurrentPed(Context context, int steps) {
        // commit writes synchronously, so the value is on disk before the method returns.
        getState(context).edit().putInt(PedContants.SP_STATE_STEP, steps).commit();
    }

    public static void saveCurrentPedDistance(Context context, float distance) {
        getState(context).edit().putFloat(PedContants.SP_STATE_DISTANCE, distance).commit();
    }

    public static void saveCurrentPedCal(Context context, float calories) {
        getState(context).edit().putFloat(PedContants.SP_STATE_CALORIES, calories).commit();
    }

    /**
     * 新的一天：清零今日数据和正在计步的数值。
     */
    public static void resetValues() {
        getState(ApplicationEx.getInstance()).edit()
                .putInt(PedContants.SP_STATE_STEP, 0)
                .putFloat(PedContants.SP_STATE_DISTANCE, 0)
                .putFloat(PedContants.SP_STATE_CALORIES, 0)
                .putString(PedContants.SP_STATE_SPORT_DATE, DateUtils.getCurrentDate("yyyy-MM-dd"))
                .commit();
        // The in-memory counters are zeroed as well as the stored ones; each is null-checked
        // because the service may not have created it.
        StepDetector.CURRENT_SETP = 0;
        if (StepService.mStepDisplayer != null) {
            StepService.mStepDisplayer.setSteps(0);
        }
        if (StepService.mDistanceNotifier != null) {
            StepService.mDistanceNotifier.setDistance(0);
        }
        if (StepService.mCaloriesNotifier != null) {
            StepService.mCaloriesNotifier.setCalories(0);
        }
    }

    /**
     * 计步中调用：距上次上传满 10 分钟且步数有变化时上传。
     */
    public static void submitLastData() {
        long last = getState(ApplicationEx.getInstance()).getLong(SP_SUBMITTED_TIME, 0);
        // With no saved time, the default 0 lets the first call submit; after an attempt at time
        // t, calls before t plus 600000 ms are skipped.
        if (System.currentTimeMillis() - last >= SUBMIT_INTERVAL_MILLIS) {
            submitStepDateToServer(ApplicationEx.getInstance(), false);
        }
    }

    /**
     * 上传今日计步数据。
     * @param force  true 时即使步数与上次上传的相同也上传
     */
    public static void submitStepDateToServer(Context context, boolean force) {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        // Nothing is stored or sent without a logged-in user.
        if (user == null) {
            return;
        }
        final SharedPreferences state = getState(context);
        final String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        final int steps = getCurrentStepCount();
        // Skips only when both the count and the date match the last success; the -1 default means
        // nothing matches before the first success.
        if (!force && steps == state.getInt(SP_SUBMITTED_STEP, -1) && today.equals(state.getString(SP_SUBMITTED_DATE, ""))) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("userid", user.getServerId());
            json.put("sportdate", today);
            json.put("steps", steps);
            json.put("cals", getCurrentStepCals());
            // Distance falls back to 0 when the stored date is not today, matching how steps and
            // calories are read.
            json.put("distance", isToday(state) ? state.getFloat(PedContants.SP_STATE_DISTANCE, 0) : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The attempt counts for the interval, whether or not it succeeds.
        state.edit().putLong(SP_SUBMITTED_TIME, System.currentTimeMillis()).commit();
        RxService.createApi(PedometerApi.class)
                .savePedometer(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        // Only a successful response records what was sent, so a failed upload is
                        // retried at the next interval.
                        state.edit().putInt(SP_SUBMITTED_STEP, steps).putString(SP_SUBMITTED_DATE, today).commit();
                    }

                    @Override
                    protected void responseOnError(int error, String message) {
                    }
                });
    }
}

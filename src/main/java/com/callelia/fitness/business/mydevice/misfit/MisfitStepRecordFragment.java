/*
 * Shows the Misfit band's last 30 days of activity, one row per day, newest first. It fetches the
 * Misfit activity summary with the bound user's token through OkHttp's asynchronous call, so the
 * reply arrives on a background thread. parse turns the JSON into MisfitActivityVO objects, and
 * showResult hops back to the main thread to fill the list. The same list is then posted to the
 * observer hub for the record screen. A missing token, failed call, non-2xx reply or unparseable
 * body each end in a status text on the empty view instead of rows.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Misfit band's daily activity of the last 30 days, newest first, read from the Misfit cloud
 * with the user's token. The list also goes to the record screen (EventBean type 2, click id
 * load_misfit_data), which shows the totals and shares today's steps.
 */
public class MisfitStepRecordFragment extends BaseFragment {

    /**
     * Length of the requested window in days, counting today.
     */
    private static final int DAYS = 30;

    private ListView mListView;
    /**
     * Set as the list's empty view, so it shows whenever there are no rows; its text doubles as
     * the "not bound" or "load failed" message.
     */
    private TextView mEmptyView;

    public static MisfitStepRecordFragment newInstance() {
        return new MisfitStepRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_misfit_step_record;
    }

    @Override
    public void init() {
        mListView = (ListView) mView.findViewById(R.id.misfit_step_record_listview);
        mEmptyView = (TextView) mView.findViewById(R.id.misfit_step_record_empty_tv);
        mListView.setEmptyView(mEmptyView);
        // Loading starts as soon as the views are found, so both must be assigned before this
        // call.
        loadSummary();
    }

    private void loadSummary() {
        String token = MisfitHelper.getToken(getActivity(), com.callelia.fitness.main.ApplicationEx.getInstance().getServerId());
        // Without a token no request is sent, and the event for the record screen is never posted.
        if (token == null) {
            mEmptyView.setText(R.string.misfit_not_bound);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String end = format.format(calendar.getTime());
        // Moves back DAYS − 1 = 29 days, so start through end inclusive is exactly 30 days with
        // today as the last.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
        String start = format.format(calendar.getTime());
        Request request = new Request.Builder()
                .url(MisfitHelper.getApiHost(getActivity()) + "/move/resource/v1/user/me/activity/summary?start_date="
                        + start + "&end_date=" + end + "&detail=true&access_token=" + token)
                .header("access_token", token)
                .build();
        // Runs off the main thread, so both callbacks leave all UI work to showResult.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showResult(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                // An HTTP error reply gets the same failure text as a network failure or a bad
                // body.
                showResult(response.isSuccessful() ? parse(body) : null);
            }
        });
    }

    /**
     * {"summary": [{"date": "yyyy-MM-dd", "steps": …, "distance": … (km), "activityCalories": …}]}
     */
    private static ArrayList<MisfitActivityVO> parse(String body) {
        // If the object has no "summary" array, the list stays empty rather than null, so an empty
        // list is still shown and posted.
        ArrayList<MisfitActivityVO> list = new ArrayList<>();
        try {
            JSONArray summary = new JSONObject(body).optJSONArray("summary");
            for (int i = 0; summary != null && i < summary.length(); i++) {
                JSONObject day = summary.getJSONObject(i);
                MisfitActivityVO vo = new MisfitActivityVO();
                vo.setDate(DateUtils.parseDate(day.optString("date")));
                // A day missing a numeric field gets 0 for it instead of failing the whole parse.
                vo.setSteps(day.optDouble("steps", 0));
                vo.setDistance(day.optDouble("distance", 0));
                vo.setActivityCalories(day.optDouble("activityCalories", 0));
                list.add(vo);
            }
        } catch (Exception e) {
            // Any error, including a null or malformed body, gives null, which showResult treats
            // as a load failure.
            return null;
        }
        // Newest first: the record screen reads today's entry at index 0.
        Collections.sort(list, (a, b) -> {
            Date da = a.getDate();
            Date db = b.getDate();
            // Reversed date order puts later days first; an entry with no parsed date compares
            // equal to every other.
            return da == null || db == null ? 0 : db.compareTo(da);
        });
        return list;
    }

    private void showResult(final ArrayList<MisfitActivityVO> list) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The request can finish after the fragment is gone; without this check its views
            // would be touched after destruction.
            if (isDestroy) {
                return;
            }
            if (list == null) {
                mEmptyView.setText(R.string.misfit_load_failed);
                return;
            }
            List<String> lines = new ArrayList<>();
            for (MisfitActivityVO vo : list) {
                // Steps and calories are truncated, not rounded (1234.9 steps shows 1234), and
                // distance is rounded to two places (3.456 becomes 3.46).
                lines.add(DateUtils.formatDate(vo.getDate()) + "    " + (int) vo.getSteps() + "步    "
                        + String.format(Locale.US, "%.2f", vo.getDistance()) + "公里    "
                        + (int) vo.getActivityCalories() + "千卡");
            }
            mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines));
            // Posted only after a successful load, carrying the sorted list unchanged.
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.load_misfit_data, list));
        });
    }
}

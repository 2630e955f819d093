/*
 * Merges two kinds of row into one list: HttpRecordModel rows loaded from the local DAO by plan
 * id, followed by ReceiveAmountVO rows passed in the launch bundle. The adapter picks each row's
 * text and action by its runtime type. A record is posted again to its stored url and deleted from
 * the DAO on success, while a reward goes to SportPlanDetailPresenter.receiveAmount. Either
 * success removes the row through removeRow, which also switches to the empty layout once the list
 * runs out. Open the screen with launchActivity so the bundle holds exactly what init reads.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.remote.M7HttpApi;
import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 待上传的训练数据 of a challenge plan: the sport records stored on this phone that did not reach the
 * server, each sent again on a tap, and the server's rewards not yet received, each received on a
 * tap. A row leaves the list once its job is done.
 */
public class M7HttpActivity extends BaseActivity {

    /** Told when receiving a reward fails. */
    public interface OnSubmitCallback {
        void onFailure();
    }

    /**
     * launchActivity writes these keys and init reads them back.
     */
    private static final String KEY_RECEIVE_LIST = "receiveAmountList";
    private static final String KEY_EXERCISE_TYPE = "exerciseType";
    private static final String KEY_PLAN_ID = "planId";

    @BindView(R.id.title_page_name)
    TextView titleText;
    @BindView(R.id.http_record_list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_data_layout)
    RelativeLayout emptyDataLayout;

    /**
     * Only HttpRecordModel and ReceiveAmountVO objects may go in here, with records first. The
     * adapter tells them apart with instanceof and casts anything else to ReceiveAmountVO.
     */
    private final List<Object> rows = new ArrayList<>();
    private final RecordAdapter adapter = new RecordAdapter();
    private IMainDao mainDao;
    private int exerciseType;

    public static void launchActivity(Context context, List<ReceiveAmountVO> receiveAmountList, int exerciseType, String planId) {
        Bundle bundle = new Bundle();
        // A null list becomes an empty one. A non-null list is copied into an ArrayList, so the
        // value put is Serializable whatever List type the caller passed.
        bundle.putSerializable(KEY_RECEIVE_LIST, receiveAmountList == null ? new ArrayList<ReceiveAmountVO>()
                : (Serializable) new ArrayList<>(receiveAmountList));
        bundle.putInt(KEY_EXERCISE_TYPE, exerciseType);
        bundle.putString(KEY_PLAN_ID, planId);
        Utils.jumpUI(context, M7HttpActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_http;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleText.setText("待上传的训练数据");
        // The DAO must be ready before the bundle is read, because the record rows come from it.
        mainDao = ApplicationEx.getInstance().getUserDaoHelper().getMainDao();
        Bundle bundle = getIntent().getExtras();
        // With no extras the list stays empty, and showEmptyIfNone shows the empty layout.
        if (bundle != null) {
            // A missing key reads as 0.
            exerciseType = bundle.getInt(KEY_EXERCISE_TYPE);
            List<HttpRecordModel> records = mainDao.getHttpRecordModelsByPlanId(bundle.getString(KEY_PLAN_ID));
            if (records != null) {
                rows.addAll(records);
            }
            // The bundle gives back a Serializable. Its elements are taken to be the
            // ReceiveAmountVO objects that launchActivity stored.
            List<?> receiveList = (List<?>) bundle.getSerializable(KEY_RECEIVE_LIST);
            if (receiveList != null) {
                rows.addAll(receiveList);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // This runs after all rows are added, so the first frame shows either the list or the
        // empty layout, never both.
        showEmptyIfNone();
    }

    @OnClick(R.id.title_left)
    public void onClick(View view) {
        if (view.getId() == R.id.title_left) {
            finish();
        }
    }

    private void showEmptyIfNone() {
        emptyDataLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void removeRow(Object row) {
        // The row is found with equals at removal time rather than by its bound position, because
        // earlier removals shift positions. A row already gone (index -1) changes nothing, but the
        // empty layout still refreshes.
        int index = rows.indexOf(row);
        if (index >= 0) {
            rows.remove(index);
            // Only that one row is reported, so the rest keep their views and move up with the
            // removal animation.
            adapter.notifyItemRemoved(index);
        }
        showEmptyIfNone();
    }

    /**
     * The stored request goes to its own address with its params as the data; the record is
     * deleted once the server takes it.
     */
    private void resend(final HttpRecordModel record) {
        showProgressDialog();
        // The stored params are pasted as raw text under a "data" key, so they must already be
        // valid JSON. For example, params {"a":1} become {"data":{"a":1}}.
        mRxManager.add(RxService.createApi(M7HttpApi.class)
                .resend(record.getUrl(), RxService.toNewRequestBody("{\"data\":" + record.getParams() + "}"))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.<JsonObject>handleResult())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        dismissProgressDialog();
                        // The record leaves the database and the list only after the server
                        // answers without error. On error both stay and the message is shown.
                        mainDao.deleteHttpRecordModel(record);
                        removeRow(record);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        dismissProgressDialog();
                        ToastUtil.show(msg);
                    }
                }));
    }

    private void receive(final ReceiveAmountVO vo) {
        // A one-element array lets the lambdas set a flag. The first callback marks a failure, and
        // the second removes the row only if none was marked and isDestroy() is false, so a
        // finished screen's views are left alone.
        final boolean[] failed = {false};
        SportPlanDetailPresenter.receiveAmount(this, vo.getDay(), vo.getOrderNo(), exerciseType,
                () -> failed[0] = true,
                ignored -> {
                    if (!failed[0] && !isDestroy()) {
                        removeRow(vo);
                    }
                });
    }

    class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {

        @Override
        public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_m7_http_record, parent, false));
        }

        @Override
        public void onBindViewHolder(RecordHolder holder, int position) {
            // The click lambdas capture this row object, so a tap acts on what was bound here,
            // even if positions have since shifted.
            final Object row = rows.get(position);
            if (row instanceof HttpRecordModel) {
                HttpRecordModel record = (HttpRecordModel) row;
                holder.nameText.setText(record.getDesc());
                // A null create time shows as an empty string instead of being formatted.
                holder.timeText.setText(record.getCreatetime() == null ? "" : DateUtils.formatDate(record.getCreatetime(), "yyyy-MM-dd HH:mm"));
                holder.actionText.setText("上传");
                // The listener is set again on every bind, because a reused holder may have shown
                // the other row type before.
                holder.actionText.setOnClickListener(v -> resend(record));
            } else {
                ReceiveAmountVO vo = (ReceiveAmountVO) row;
                holder.nameText.setText(String.format(Locale.getDefault(), "第%d天的奖励", vo.getDay()));
                // A positive amount is shown with the 元 suffix; zero or less leaves the field
                // blank.
                holder.timeText.setText(vo.getAmount() > 0 ? vo.getAmount() + "元" : "");
                holder.actionText.setText("领取");
                holder.actionText.setOnClickListener(v -> receive(vo));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * The holder looks up its three views once, at creation, so binding does no view lookups.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView actionText;

        RecordHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.http_record_name);
            timeText = itemView.findViewById(R.id.http_record_time);
            actionText = itemView.findViewById(R.id.http_record_action);
        }
    }
}

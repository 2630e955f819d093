/*
 * Shows a banner for stored training records that have not yet reached the server and sends them
 * again when tapped. init loads the records from the DAO using the value 6 and shows how many
 * there are. A tap on the view, or on the retry button after a failure, calls submit, which moves
 * the banner through loading to success or failure. On success the records are deleted locally,
 * and 1.5 seconds later the listener given to setListener is notified with code 3 and no data.
 * recordModels is the shared state that every display method and submit read.
 */
package com.callelia.fitness.business.training.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.alibaba.fastjson.JSON;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class UploadTrainingDataView extends LinearLayout {

    @BindView(R.id.view_point)
    View viewPoint;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.text_upload_text)
    TextView textUploadText;
    @BindView(R.id.btn_delete)
    TextView btnDelete;

    private IMainDao mainDao;

    /**
     * Optional; close only notifies when one has been set, so without it the success state stays
     * on screen.
     */
    private AdapterNotifyListener listener;

    private List<HttpRecordModel> recordModels;

    public UploadTrainingDataView(Context context) {
        super(context);
        init();
    }

    public UploadTrainingDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadTrainingDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind can find the child ids.
     * showNormal() runs last because it reads both the bound views and recordModels. The list is
     * loaded only here and is emptied once its records are deleted.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_training_data, this, true);
        ButterKnife.bind(this, this);
        mainDao = ApplicationEx.getInstance().getUserDaoHelper().getMainDao();
        recordModels = mainDao.getHttpRecordModelsBySpecies(6);

        // Tapping anywhere on the banner starts a resend, and this handler stays attached in every
        // state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        showNormal();
    }

    public void setListener(AdapterNotifyListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the count from recordModels; for example, 3 records give "您有3条待上传的训练数据".
     */
    private void showNormal() {
        int num = recordModels.size();

        viewPoint.setBackgroundResource(R.mipmap.data_dot);
        viewPoint.setVisibility(VISIBLE);
        String text = "您有" + num + "条待上传的训练数据";

        textUploadText.setText(text);
        textUploadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        btnDelete.setText("同步数据");
        btnDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_dataup_ic_arrow, 0);
        // Drops the retry handler that showFail attaches to the button.
        btnDelete.setOnClickListener(null);
        btnDelete.setVisibility(VISIBLE);

        setBackgroundResource(R.drawable.bg_upload_training_data_normal);
    }

    /**
     * Only this state shows progressbar; the success and fail states hide it again.
     */
    private void showLoading() {
        viewPoint.setVisibility(GONE);

        progressbar.setVisibility(VISIBLE);

        textUploadText.setText("您的训练数据正在上传...");
        textUploadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        btnDelete.setVisibility(GONE);

        setBackgroundResource(R.drawable.bg_upload_training_data_normal);
    }

    private void showSuccess() {
        viewPoint.setVisibility(GONE);
        progressbar.setVisibility(GONE);

        btnDelete.setVisibility(GONE);
        textUploadText.setText("上传成功");
        textUploadText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_dataup_ic_finish, 0, 0, 0);

        setBackgroundResource(R.drawable.bg_upload_training_data_success);
    }

    /**
     * Reads recordModels.size() because the records are kept after a failed send; for example, 4
     * kept records give "4条数据上传失败  |  再次同步".
     */
    private void showFail() {
        int num = recordModels.size();

        viewPoint.setVisibility(VISIBLE);
        progressbar.setVisibility(GONE);
        btnDelete.setVisibility(VISIBLE);

        viewPoint.setBackgroundResource(R.drawable.round_white_point);

        btnDelete.setText(String.format(Locale.getDefault(), "%d条数据上传失败  |  再次同步", num));
        btnDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_dataup_ic_arrow, 0);

        setBackgroundResource(R.drawable.bg_upload_training_data_fail);

        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void deleteAll() {
        // A null or empty list does nothing. Rows are deleted from the DAO one by one, and
        // recordModels is then emptied so they are not sent again.
        if (Utils.isListEmpty(recordModels)) {
            return;
        }
        for (HttpRecordModel model : recordModels) {
            mainDao.deleteHttpRecordModel(model);
        }
        // Once the list is empty, the early return in submit prevents any further send.
        recordModels = new ArrayList<>();
    }

    /**
     * Sends code 3 with null data to the listener.
     */
    private void close() {
        if (listener != null) {
            listener.notifyModelsChanged(3, null);
        }
    }

    /**
     * Sends every stored training record again, one after another. All sent: the records are
     * deleted, success shows, and the prompt closes a moment later. A failure keeps them and
     * offers to try again.
     */
    private void submit() {
        // With no records there is nothing to send, and the banner keeps its current state.
        if (Utils.isListEmpty(recordModels)) {
            return;
        }
        showLoading();
        List<Observable<TrainingCompleteVO>> requests = new ArrayList<>();
        for (HttpRecordModel model : recordModels) {
            // Each record's stored params JSON is parsed back into a TrainingParamVO and turned
            // into one request.
            requests.add(new TrainingService().submitSport(JSON.parseObject(model.getParams(), TrainingParamVO.class)));
        }
        // concat subscribes to each request only after the previous one completes, and toList
        // emits once with all the results. So responseOnNext runs once, after every request has
        // succeeded. An error in any request ends the chain, and that failure is handled in
        // responseOnError.
        Observable.concat(requests).toList().subscribe(new ResponseSubscriber<List<TrainingCompleteVO>>() {
            @Override
            protected void responseOnNext(List<TrainingCompleteVO> result) {
                deleteAll();
                showSuccess();
                // The delay keeps the success state visible for 1500 ms before close notifies the
                // listener.
                postDelayed(() -> close(), 1500);
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                // Nothing is deleted here, so the fail count and a retry both use the same full
                // list.
                showFail();
            }
        });
    }

}

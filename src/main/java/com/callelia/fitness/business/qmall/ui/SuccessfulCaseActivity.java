/*
 * Shows a screen of case categories as radio buttons above a case list fragment. init reads the
 * requested case type from the launch extras, then asks the service for the category list. When
 * the reply parses into at least one entry, each enabled entry becomes a radio button, and its
 * view id is mapped to its type in the shared SparseIntArray. The matching button is then checked
 * and the list fragment is added. Checking any button posts the mapped type on RxBus under
 * SuccessfulCaseListFragment.TAG_EVENT_CASE_CHECK, which is how the fragment learns to reload.
 */
package com.callelia.fitness.business.qmall.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.ServiceHelper;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.List;

public class SuccessfulCaseActivity extends BaseActivity {

    @BindView(R.id.successful_case_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Parsed category list; it stays null until the request completes with non-empty data.
     */
    List<SuccessfulCaseTypeVO> types;
    /**
     * Maps each radio button's view id to the case type it stands for; initRadioGroup fills it,
     * and both the check listener and the preselection loop read it.
     */
    SparseIntArray map = new SparseIntArray();
    /**
     * Case type asked for by the caller; it stays 0 when the activity is started without extras.
     */
    int caseType;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("精选案例");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_successful_case;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Paired with the unregister call in onDestroy.
        RxBus.getDefault().register(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            caseType = bundle.getInt("casetype");
        }

        // The request is asynchronous, so the buttons and the fragment only appear once its
        // callback runs.
        getCaseTypeList();
    }

    /**
     * Returns false and adds nothing when types is null or empty, which leaves the empty layout on
     * screen. Disabled entries are skipped, so map only holds enabled types. When every entry is
     * disabled it still returns true, with no buttons.
     */
    private boolean initRadioGroup() {
        if (Utils.isListEmpty(types)) {
            return false;
        }

        for (SuccessfulCaseTypeVO vo : types) {
            if (vo.isEnable()) {
                RadioButton rb = (RadioButton) LayoutInflater.from(SuccessfulCaseActivity.this)
                        .inflate(R.layout.layout_slim_camp_case_type_radiobutton, null);
                rb.setText(vo.getName());
                RadioGroup.LayoutParams mParams = new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(SuccessfulCaseActivity.this, 55.0F));
                // View.generateViewId is only available from API 17
                int id = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Utils.generateViewId() : View.generateViewId();
                // The unique id is both the map key and the value RadioGroup.check and the
                // listener receive.
                rb.setId(id);
                map.put(id, vo.getType());
                mParams.gravity = Gravity.CENTER;
                mParams.leftMargin = DisplayUtils.dip2px(SuccessfulCaseActivity.this, 10.0F);
                radioGroup.addView(rb, mParams);
            }
        }
        // Any id missing from map reads back as 0, so that is the type posted for it.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils.i("casedev" , "check : " + map.get(checkedId));
            RxBus.getDefault().post(map.get(checkedId), SuccessfulCaseListFragment.TAG_EVENT_CASE_CHECK);
        });
        return true;
    }

    private void getCaseTypeList() {
        ServiceHelper.getInstance(applicationEx).getQMallService().getCampSuccessfulCaseTypeList(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                // An empty data string returns here without touching the views.
                if (StringUtils.isEmpty(result.getData())) return;

                types = JSON.parseArray(result.getData(), SuccessfulCaseTypeVO.class);
                if (initRadioGroup()) {
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    mEmptyLayout.setVisibility(View.GONE);

                    // SparseIntArray keeps keys in ascending order, so the first id whose type
                    // equals caseType is checked. For example, with map {1001→3, 1002→5} and
                    // caseType 5, button 1002 is checked. With no match, nothing is checked.
                    final int len = map.size();
                    for (int i = 0; i < len; i++) {
                        final int k = map.keyAt(i);
                        if (map.get(k) == caseType) {
                            radioGroup.check(k);
                            break;
                        }
                    }
                    // The fragment receives caseType from the extras, not from the checked button,
                    // so it starts on the requested type even when no button matched.
                    addFragment(R.id.successful_case_content_layout, SuccessfulCaseListFragment.newInstance(caseType), SuccessfulCaseListFragment.class.getSimpleName());
                }
            }

            @Override
            public void onFailure(int statusCode, String message, String data) {
                super.onFailure(statusCode, message, data);
            }
        });
    }

    /**
     * Stores caseType under "casetype", the key init reads back.
     */
    public static void launchActivity(Context context, int caseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("casetype", caseType);
        Utils.jumpUI(context, SuccessfulCaseActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the registration made in init, so bus events stop reaching this activity once it
        // is destroyed.
        RxBus.getDefault().unregister(this);
    }
}

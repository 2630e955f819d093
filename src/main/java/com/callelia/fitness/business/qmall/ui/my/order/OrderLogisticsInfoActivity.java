/*
 * Shows the shipment tracking for one order. The express record arrives through the launching
 * intent, a request to the mall service fetches its tracking events, and a RecyclerView lists them
 * below a header row. The HTTP callback stores the parsed result in logisticsInfoVO, which both
 * view holders read while binding. When the response fails or carries no data, a single
 * placeholder item marked with TAG takes the list's place. The title bar's right-hand text opens a
 * confirmation dialog that dials a support number.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.ExpressVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.LogisticsInfoVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.LogisticsItemVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsInfoActivity extends BaseActivity {
    // Marker placed in the ftime field of the placeholder item shown when no logistics data is found
    private final String TAG = "you are my best sunshine";

    @BindView(R.id.logistics_info_list)
    RecyclerView recyclerView;
    /**
     * Assigned on a 200 response; the header reads it for the state text and the rows read it to
     * find the last item.
     */
    private LogisticsInfoVO logisticsInfoVO;
    /**
     * Read from the intent in init; the header takes its carrier name, waybill number and phone
     * from this field.
     */
    private ExpressVO expressVO;

    /**
     * Stores the record under the same key that init reads back, so the two keys must stay
     * identical.
     */
    public static void launchActivity(Activity activity, ExpressVO vo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("expressVO", vo);
        Utils.jumpUI(activity, OrderLogisticsInfoActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("物流状态");
        mTitleBar.setRightText("联系客服");
        // Clicking the right-hand title text goes to feedback, which asks before dialling.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
    }




    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Expects the bundle built by launchActivity; expressVO must be non-null because its nu
        // and com values feed the request below.
        Bundle mBundle = getIntent().getExtras();
        expressVO = (ExpressVO) mBundle.getSerializable("expressVO");

        // Dismissed at the start of onSuccess, before the status check, so it closes whether real
        // data or the placeholder ends up shown.
        showProgressDialog();


        // 设置LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is set only inside this callback, so the list stays empty until a response
        // arrives.
        applicationEx.getServiceHelper().getQMallService().getOrderLogisticsInfo(this, expressVO.getNu(), expressVO.getCom(),
                new NaturalHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                        dismissProgressDialog();
                        LogUtils.i("HTTP-response", "" + responseStr);
                        // A status other than 200, or a 200 whose parsed body or data list is
                        // null, both end in queryError.
                        if (statusCode == 200) {
                            logisticsInfoVO = JSON.parseObject(responseStr, LogisticsInfoVO.class);

                            LogUtils.i("jdoe", String.valueOf(logisticsInfoVO));

                            if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                                LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(OrderLogisticsInfoActivity.this, logisticsInfoVO.getData());
                                recyclerView.setAdapter(logisticsInfoAdapter);

                            } else {
                                queryError();

                            }
                        } else {
                            queryError();
                        }
                    }

                });







    }

    /**
     * Builds a one-item list whose ftime holds TAG and whose time is empty, so the row binding
     * treats it as the placeholder; the header still appears above it.
     */
    private void queryError() {
        List<LogisticsItemVO> data = new ArrayList<>();
        LogisticsItemVO logisticsItemVO = new LogisticsItemVO();
        logisticsItemVO.setContext("未查询到物流信息,\n请致电客服");
        logisticsItemVO.setTime("");
        logisticsItemVO.setFtime(TAG);
        data.add(logisticsItemVO);

        LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(OrderLogisticsInfoActivity.this, data);
        recyclerView.setAdapter(logisticsInfoAdapter);
    }

    /**
     * Puts one header row in front of the item list: position 0 uses HeadViewHolder, and every
     * later position p shows item p - 1.
     */
    class LogisticsInfoAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
        Context context;
        /**
         * Returned by getItemViewType and compared in onCreateViewHolder; the two values only need
         * to differ.
         */
        private final int ITEM_VIEW_TYPE_HEAD = 1;
        private final int ITEM_VIEW_TYPE_CONTENT = 2;
        private List<LogisticsItemVO> itemVOList;

        public LogisticsInfoAdapter(Context context, List<LogisticsItemVO> itemVOList) {
            this.context = context;
            this.itemVOList = itemVOList;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW_TYPE_HEAD) {
                return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_head_order_logistics_info, parent, false));
            } else {
                return new LogisticsInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_order_logistics_info, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
            // Dispatches on the holder's class rather than the view type; the minus one maps
            // position 2 to itemVOList index 1.
            if (holder instanceof LogisticsInfoViewHolder) {
                ((LogisticsInfoViewHolder) holder).bindData(position, itemVOList.get(position - 1));
            } else {
                ((HeadViewHolder) holder).bindData(position, expressVO);
            }

        }



        @Override
        public int getItemCount() {
            // The extra row is the header, so 3 items give 4 rows and an empty list gives only the
            // header.
            return itemVOList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ITEM_VIEW_TYPE_HEAD;
            } else {
                return ITEM_VIEW_TYPE_CONTENT;
            }
        }
    }

    /**
     * Draws one tracking event as a step on a vertical timeline, with a top line, a progress
     * marker and a bottom line around the event text and time.
     */
    class LogisticsInfoViewHolder extends BaseRecyclerViewHolder<LogisticsItemVO> {

        @BindView(R.id.item_context)
        TextView contentText;
        @BindView(R.id.item_time)
        TextView timeText;
        @BindView(R.id.progress_image)
        ImageView progressImage;
        @BindView(R.id.top_line)
        View topView;
        @BindView(R.id.bottom_line)
        View bottomView;
        @BindView(R.id.line_view)
        View bottomLineView;

        public LogisticsInfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, LogisticsItemVO logisticsItemVO) {
            super.bindData(position, logisticsItemVO);

            // Position 1 is the first item after the header; it gets the progress marker and no
            // line above it, while every other row shows the top line instead.
            if (position == 1) {
                topView.setVisibility(View.GONE);
                progressImage.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.GONE);
            }

            // Position equals the data size only for the last real item, since items start at
            // position 1; with 3 items, position 3 hides its bottom line. The check is skipped
            // when no response data was loaded.
            if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                if (position == logisticsInfoVO.getData().size()) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }

            contentText.setText(logisticsItemVO.getContext());
            // The timestamp shown comes from ftime, not from time.
            timeText.setText(logisticsItemVO.getFtime());



            // Matches the placeholder built in queryError and hides its time text and both lower
            // lines, so only the message remains.
            if(TAG.equals(logisticsItemVO.getFtime())){
                bottomView.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                bottomLineView.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Header row showing the carrier name, waybill number, support phone and data source; the
     * state value is added once tracking data exists.
     */
    class HeadViewHolder extends BaseRecyclerViewHolder<ExpressVO> {
        @BindView(R.id.logistics_state)
        TextView stateText;
        @BindView(R.id.logistics_company_name)
        TextView companyNameText;
        @BindView(R.id.logistics_company_serial_no)
        TextView serialNoText;
        @BindView(R.id.logistics_company_tel_no)
        TextView telNoText;
        @BindView(R.id.logistics_hint_text)
        TextView hintText;
        @BindView(R.id.logistics_company_logo)
        ImageView logoImageView;

        public HeadViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position, ExpressVO expressVO) {
            super.bindData(position, expressVO);
            // Only the logo comes from the bound parameter; the texts read the activity's
            // expressVO, which is the object the adapter passes in.
            StImageUtils.loadDefault(getContext(), expressVO.getIconUrl(), logoImageView);
            stateText.setText("物流状态：");
            companyNameText.setText("承运来源：" + OrderLogisticsInfoActivity.this.expressVO.getName());

            serialNoText.setText("运单编号：" + OrderLogisticsInfoActivity.this.expressVO.getNu());
            // Html.fromHtml turns the font tag into a colored span, so only the phone number, and
            // below it the carrier name, take the accent color.
            telNoText.setText(Html.fromHtml("官方客服：" + "<font color='#EEA68B'>" + OrderLogisticsInfoActivity.this.expressVO.getTel() + "</font>"));

            hintText.setText(Html.fromHtml("以下数据由&nbsp;" + "<font color='#EEA68B'>" + OrderLogisticsInfoActivity.this.expressVO.getName() + "</font>&nbsp;提供"));

            // Without a parsed response, the state label stays as plain text with no value after
            // it.
            if (logisticsInfoVO!=null){
                stateText.setText(Html.fromHtml("物流状态：" + "<font color='#64AC52'>" + logisticsInfoVO.getStateInfo() + "</font>"));
            }
        }
    }


    /**
     * Created on the first feedback call and reused on later calls.
     */
    CommonTipsDialog mTipsDialog;

    private void feedback() {
        if (mTipsDialog == null) {

            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是", "否",
                    view -> {
                        // Both buttons dismiss the dialog, and only the confirm button then dials
                        // the number supplied by applicationEx; inside the lambda, this still
                        // refers to the activity.
                        switch (view.getId()) {
                            case R.id.cancle_btn:
                                if (mTipsDialog != null) {
                                    mTipsDialog.dismiss();
                                }
                                break;
                            case R.id.confirm_btn:
                                if (mTipsDialog != null) {
                                    mTipsDialog.dismiss();
                                    Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                                }
                                break;
                        }
                    });
        }
        mTipsDialog.show();
    }












        /**
         * Layout for this screen; it must contain logistics_info_list, which the view binding
         * looks up by id.
         */
        @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_order_logistics_info;
    }
}

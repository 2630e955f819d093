/*
 * Shows the shipment tracking for one order as a list: a header row with carrier and waybill
 * details, followed by one row per tracking event. newInstance stores the express record and
 * purchase date. init, when the record is present, requests tracking by waybill number and company
 * code. It then installs an adapter over the returned event list. If the status is not 200 or the
 * data is missing, it installs queryError's single placeholder entry instead. The adapter reserves
 * position 0 for the header and shifts event rows by one. Both holders read the fragment's
 * expressVO and logisticsInfoVO fields directly.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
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
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.StringUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 物流状态
 */
public class OrderLogisticsInfoFragment extends BaseFragment {
    private final String TAG = "you are my best sunshine";
    /**
     * Set only through newInstance. When it is null, init makes no request and the list never gets
     * an adapter.
     */
    private ExpressVO expressVO;
    /**
     * Kept after parsing because both holders read it later, for the header state text and for
     * hiding the last row's bottom line.
     */
    private LogisticsInfoVO logisticsInfoVO;
    /**
     * Shown as the time of the placeholder entry built by queryError.
     */
    private String buyDate;

    @BindView(R.id.logistics_info_list)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_order_logistics_info;
    }

    public static OrderLogisticsInfoFragment newInstance(ExpressVO expressVO, String buyDate) {
        OrderLogisticsInfoFragment orderLogisticsInfoFragment = new OrderLogisticsInfoFragment();

        // Assigned straight onto the instance, before init runs.
        orderLogisticsInfoFragment.expressVO = expressVO;
        orderLogisticsInfoFragment.buyDate = buyDate;

        return orderLogisticsInfoFragment;
    }

    @Override
    public void init() {
        super.init();

        if (expressVO != null) {
            showProgressDialog();
            // The layout manager is set only on this path, together with the request.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            applicationEx.getServiceHelper().getQMallService().getOrderLogisticsInfo(getContext(), expressVO.getNu(), expressVO.getCom(), new NaturalHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    // Dismissed first so the dialog closes on every path through this callback,
                    // including the fallbacks.
                    dismissProgressDialog();
                    LogUtils.i("HTTP-response", "" + response);
                    if (statusCode == 200) {
                        // Parsed into the field, not a local, so the holders see it.
                        logisticsInfoVO = JSON.parseObject(response, LogisticsInfoVO.class);
                        LogUtils.i("dev", String.valueOf(logisticsInfoVO));

                        // A null object or null data list falls back to the placeholder. An empty
                        // list still gets an adapter, which shows just the header, since the item
                        // count is 0 + 1.
                        if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                            LogisticsInfoAdapter infoAdapter = new LogisticsInfoAdapter(getContext(), logisticsInfoVO.getData());
                            recyclerView.setAdapter(infoAdapter);
                        } else {
                            queryError();
                        }
                    } else {
                        queryError();
                    }
                }
            });
        }
    }

    // Shows a single "awaiting pickup" entry dated with the purchase date
    private void queryError() {
        List<LogisticsItemVO> dataList = new ArrayList<LogisticsItemVO>();

        // The placeholder text reads as goods awaiting pickup. Only ftime is displayed by the
        // event row, so the empty time is never shown.
        LogisticsItemVO infoVO = new LogisticsItemVO();
        infoVO.setContext("商品待揽收");
        infoVO.setTime("");
        infoVO.setFtime(buyDate);

        dataList.add(infoVO);

        LogisticsInfoAdapter infoAdapter = new LogisticsInfoAdapter(getContext(), dataList);
        recyclerView.setAdapter(infoAdapter);
    }

    class LogisticsInfoAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

        /**
         * Only the head/non-head distinction matters; onCreateViewHolder treats every other type
         * as an event row.
         */
        private final int ITEM_VIEW_TYPE_HEAD = 1;
        private final int ITEM_VIEW_TYPE_CONTENT = ITEM_VIEW_TYPE_HEAD + 1;

        Context context;
        private List<LogisticsItemVO> itemVOList;

        public LogisticsInfoAdapter(Context context, List<LogisticsItemVO> itemVOList) {
            this.context = context;
            this.itemVOList = itemVOList;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == ITEM_VIEW_TYPE_HEAD)
                return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_head_order_logistics_info, viewGroup, false));
            else
                return new LogisticsInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_order_logistics_info, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            if (holder instanceof LogisticsInfoViewHolder) {
                // Offset by one for the header. For example, adapter position 3 reads event index
                // 2.
                holder.bindData(position, itemVOList.get(position - 1));
            } else {
                // The header is bound to the fragment's expressVO, not to anything in the list.
                holder.bindData(position, expressVO);
            }

        }

        @Override
        public int getItemCount() {
            // One extra row for the header: 3 events give 4 rows.
            return itemVOList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return ITEM_VIEW_TYPE_HEAD;
            else return ITEM_VIEW_TYPE_CONTENT;
        }
    }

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
        public void bindData(int position, LogisticsItemVO item) {
            super.bindData(position, item);

            // Position 1 is the first event row. It hides the upper connector and shows the
            // progress image, while every later row shows the connector and hides the image.
            if (position == 1) {
                topView.setVisibility(View.GONE);
                progressImage.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.GONE);
            }

            // With n events, the last one sits at adapter position n. For example, with 3 events,
            // position 3 hides its bottom line. In the placeholder case this block is skipped and
            // bottomView's visibility is left unchanged.
            if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                if (position == logisticsInfoVO.getData().size()) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }

            contentText.setText(item.getContext());
            // The row shows ftime, the field the placeholder fills with the purchase date.
            timeText.setText(item.getFtime());
        }
    }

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
        @BindView(R.id.logistics_item_text)
        TextView itemsTextView;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, ExpressVO item) {
            super.bindData(position, item);

            // The logo comes from the bound item. The other fields read the fragment's expressVO,
            // which is the same object passed in at position 0.
            StImageUtils.loadDefault(getContext(), item.getIconUrl(), logoImageView);

            // The items line is hidden when the names are empty.
            if (!StringUtils.isEmpty(expressVO.getItemNames())) {
                itemsTextView.setText(expressVO.getItemNames());
                itemsTextView.setVisibility(View.VISIBLE);
            } else {
                itemsTextView.setVisibility(View.GONE);
            }

            // This default state text stays in the placeholder case. Html.fromHtml renders the
            // font colour tags.
            stateText.setText(Html.fromHtml("物流状态：<font color='#64AC52'>待揽收</font>"));
            companyNameText.setText("承运来源：" + expressVO.getName());
            serialNoText.setText("运单编号：" + expressVO.getNu());
            telNoText.setText(Html.fromHtml("官方客服：<font color='#FF508A'>" + expressVO.getTel() + "</font>"));
            hintText.setText(Html.fromHtml("以下数据由&nbsp;<font color='#FF508A'>" + expressVO.getName() + "</font>&nbsp;提供"));

            if (logisticsInfoVO != null) {
                // Replaces the default whenever a response was parsed, even one whose data list
                // was null.
                stateText.setText(Html.fromHtml("物流状态：<font color='#64AC52'>" + logisticsInfoVO.getStateInfo() + "</font>"));
            }
        }
    }
}

/*
 * Shows a paged list of bonus detail records on top of the base list fragment. newInstance stores
 * the record type in the arguments bundle. init restores that type and fetches the exercise
 * service before delegating to the base init. loadData requests the current page for that type,
 * and parseData turns the response body into DTOs. Each row holder formats the date, name and
 * amount, and colors the row by the amount's sign.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.bonus.vo.BonusDetailDto;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

public class M7BonusDetailFragment extends BaseListFragment<BonusDetailDto> {

    public static final int TYPE_BONUS_ACCOUNT = 0;
    public static final int TYPE_BONUS_PRIZE = 1;

    private static final String ARG_TYPE = "type";

    /**
     * Stays 0, the account type, when the no-argument newInstance is used, because no bundle is
     * ever set.
     */
    private int type;

    @Inject
    IM7ExerciseService m7Exercise;

    public static M7BonusDetailFragment newInstance() {
        return new M7BonusDetailFragment();
    }

    public static M7BonusDetailFragment newInstance(int type) {
        M7BonusDetailFragment fragment = new M7BonusDetailFragment();
        // The type is kept both in the field and in the bundle. After the fragment is recreated,
        // only the bundle survives, and init reads the value back from it.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {

        if (getArguments() != null) {
            // Falls back to the current field value if the bundle lacks the key.
            type = getArguments().getInt(ARG_TYPE, type);
        }

        // Replaces whatever was injected with the instance from the application's service helper.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();

        if (mView != null) {
            mView.setBackgroundResource(R.color.page_bg_color);
        }
        emptyLayout.setNoDataContent("无任何收支记录");
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank3);
        super.init();
    }

    @Override
    public void loadData(boolean refresh) {
        // The account type sends 0. Any other value is passed through unchanged, for example
        // TYPE_BONUS_PRIZE sends 1.
        if (type == TYPE_BONUS_ACCOUNT) {
            m7Exercise.getBonusDetail(getValidationHttpResponseHandler(), pageIndex, 0);
        } else {
            m7Exercise.getBonusDetail(getValidationHttpResponseHandler(), pageIndex, type);
        }
    }

    @Override
    public List<BonusDetailDto> parseData(String responseBody) {
        return BonusDetailDto.parseArray(responseBody);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new BonusDetailItemHolder(view);
    }

    @Override
    public int getFirstPage() {
        // Page numbering starts at 1, not 0.
        return 1;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_m7_bonus_detail;
    }

    @Override
    public boolean isShowEmptyLayout() {
        return true;
    }

    class BonusDetailItemHolder extends BaseRecyclerViewHolder<BonusDetailDto> {

        @BindView(R.id.m7_bonus_detail_name_textview)
        TextView mNameTextView;
        @BindView(R.id.m7_bonus_detail_date_textview)
        TextView mDateTextView;
        @BindView(R.id.m7_bonus_detail_amount_textview)
        TextView mAmountTextview;


        public BonusDetailItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            mDateTextView.setText(DateUtils.convertDate(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
            // Only a strictly positive amount gets the primary color. For example, 5 is shown in
            // the primary color, while 0 and -5 use the hint color.
            if (item.getAmount() > 0) {
                mNameTextView.setTextColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                mAmountTextview.setTextColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
            } else {
                mNameTextView.setTextColor(getResources().getColor(R.color.hint_text_color_black));
                mAmountTextview.setTextColor(getResources().getColor(R.color.hint_text_color_black));
            }
            mNameTextView.setText(item.getName());
            // The amount is concatenated directly with the currency suffix.
            mAmountTextview.setText(item.getAmount() + "元");
        }
    }
}

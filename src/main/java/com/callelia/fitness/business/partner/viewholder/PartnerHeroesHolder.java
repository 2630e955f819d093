/*
 * Renders one leaderboard row for a pair of partners: each partner's name and avatar, their
 * calorie total, and a rank badge. The first three positions get their own badge backgrounds with
 * no number. From the fourth position on, a shared background shows a rank number, and rows with
 * equal calories reuse the rank already stored for that calorie in mRandMap. The data list and the
 * map are passed in by whoever builds the holder. Tapping a row opens the detail page keyed by
 * partner A's id.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.partner.vo.PartnerHeroVO;
import com.callelia.fitness.business.partner.vo.PartnerVO;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * 英雄榜列表详情 item
 */
public class PartnerHeroesHolder extends BaseRecyclerViewHolder<PartnerHeroVO> {

    @BindView(R.id.rank_text)
    TextView rankText;

    @BindView(R.id.consume_text)
    TextView consumeText;

    @BindView(R.id.first_icon_img)
    ImageView firstIconImg;

    @BindView(R.id.first_name_text)
    TextView firstNameText;

    @BindView(R.id.second_icon_img)
    ImageView secondIconImg;

    @BindView(R.id.second_name_text)
    TextView secondNameText;

    /**
     * Read only by getItem.
     */
    private List<PartnerHeroVO> data;
    /**
     * Maps a calorie total to the rank number first shown for it; holders that receive the same
     * map share ranks.
     */
    private SparseArray<Integer> mRandMap;

    public PartnerHeroesHolder(View itemView, List<PartnerHeroVO> data, SparseArray<Integer> mRandMap) {
        super(itemView);
        this.data = data;
        this.mRandMap = mRandMap;
    }

    @Override
    public void initData() {

        PartnerVO a = item.getPartnerA();
        PartnerVO b = item.getPartnerB();

        firstNameText.setText(a.getPartnername());
        StImageUtils.loadRoundUserAvatar(getContext(), a.getPartnersex(), a.getPartnerlogo(), firstIconImg);

        secondNameText.setText(b.getPartnername());
        StImageUtils.loadRoundUserAvatar(getContext(), b.getPartnersex(), b.getPartnerlogo(), secondIconImg);

        // The inherited position sets the badge background, and through it whether a number is
        // shown.
        int resId = this.getrankBgResId(position);

        rankText.setBackgroundResource(resId);


        int calorie = item.getCalorie();
        // Top-three badges have their text cleared, so a recycled row doesn't keep a number from
        // an earlier bind.
        if (resId != R.drawable.pk_list_other) {
            rankText.setText("");
        } else {
            // 相同消耗共用首次出现时的名次
            if (mRandMap.indexOfKey(calorie) < 0) {
                // The stored rank is position + 1 of whichever row with this calorie binds first.
                // For example, if positions 3 and 4 both have 500 kcal and position 3 binds first,
                // both show 4. Top-three rows never write here, and this class never removes
                // entries.
                mRandMap.put(calorie, position + 1);
            }
            rankText.setText(mRandMap.get(calorie) + "");
        }

        // For example, a calorie value of 1200 gives "1200千卡".
        consumeText.setText(calorie + "千卡");

        // The second argument is always an empty string, and only partner A's id is passed, even
        // if the tap was on partner B's side.
        convertView.setOnClickListener((v) -> ParterRouterPath.launchPartnerDetail(item.getPartnerA().getPartnerid(), ""));
    }

    /**
     * Returns the element at position, or null when Utils.isListEmpty reports the list as empty or
     * the index is outside 0 to size - 1.
     */
    private PartnerHeroVO getItem(int position) {

        if (Utils.isListEmpty(data))
            return null;

        if (position > -1 && position < data.size())
            return data.get(position);

        return null;
    }

    /**
     * Positions 0, 1 and 2 map to the one, two and three drawables. Every other value, including a
     * negative one, maps to pk_list_other, which is the drawable initData checks before showing a
     * number.
     */
    private int getrankBgResId(int position) {

        //前三名各有自己的背景，后面的都一样
        int resId;
        if (position == 0) {
            resId = R.drawable.pk_list_one;
        } else if (position == 1) {
            resId = R.drawable.pk_list_two;
        } else if (position == 2) {
            resId = R.drawable.pk_list_three;
        } else {
            resId = R.drawable.pk_list_other;
        }

        return resId;
    }
}

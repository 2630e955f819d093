/*
 * Shows one InvitationVO as a row of a partner-finding list: round avatar, name, city with a
 * gender icon beside it, body type, and a combined age and weight line. The view fields it writes
 * are assigned by PartnerFindHolder_ViewBinding, and initData reads the inherited item. Tapping
 * anywhere on the row opens the partner invitation screen for that item, tagged with the source
 * "find".
 */
package com.callelia.fitness.business.partner.viewholder;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.partner.vo.InvitationVO;

public class PartnerFindHolder extends BaseRecyclerViewHolder<InvitationVO> {

    @BindView(R.id.usericon_img)
    ImageView usericonImg;

    @BindView(R.id.username_text)
    TextView usernameText;

    @BindView(R.id.city_text)
    TextView cityText;

    @BindView(R.id.age_and_weight_text)
    TextView ageAndWeightText;

    @BindView(R.id.body_type_text)
    TextView bodyTypeText;

    public PartnerFindHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        StImageUtils.loadRoundUserAvatar(getContext(), item.getSex(), item.getPicurl(), usericonImg);
        usernameText.setText(item.getName());
        cityText.setText(item.getCity());
        // Only a sex value exactly equal to "男" picks the boy icon; every other value, including
        // an empty string, gets the girl icon.
        int resIds = item.getSex().equals("男") ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl;
        // The icon goes in the left drawable slot at its own size, so it sits just before the city
        // name.
        cityText.setCompoundDrawablesWithIntrinsicBounds(resIds, 0, 0, 0);
        bodyTypeText.setText(item.getSize());
        // Both values go in one view, separated by two tabs; for example, age 25 and weight 60.5
        // give "25岁\t\t60.5kg".
        ageAndWeightText.setText(item.getAge() + "岁" + "\t\t" + item.getCurrentweight() + "kg");
        // The listener is replaced on each bind and reads the holder's item field when clicked, so
        // a recycled row opens its current item. The cast throws ClassCastException on click
        // unless the item is Parcelable at runtime.
        convertView.setOnClickListener(v -> ParterRouterPath.launchPartnerInvitation((Parcelable) item, "find"));
    }
}

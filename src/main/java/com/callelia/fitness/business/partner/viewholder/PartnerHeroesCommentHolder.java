/*
 * Shows one PartnerCommentVO as a comment row: commenter name, a display time derived from the
 * comment's date string, the text, and a round avatar. The holder is its own click listener and
 * tells taps apart by view id. An avatar tap opens the commenter's personal info page. A tap on
 * the bottom layout posts an EventBean holding this comment through the ClassConcrete singleton,
 * so whatever listens there can act on it.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.text.ParseException;

/**
 * 评论列表 item
 */

public class PartnerHeroesCommentHolder extends BaseRecyclerViewHolder<PartnerCommentVO> implements View.OnClickListener {

    @BindView(R.id.usericon_img)
    ImageView usericonImg;

    @BindView(R.id.username_text)
    TextView usernameText;

    @BindView(R.id.time_text)
    TextView timeText;

    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    public PartnerHeroesCommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {

        usernameText.setText(item.getCommname());

        try {
            // The date string is parsed with DateUtils.timeFormatter, and the resulting Date is
            // turned into display text by DateUtils.getDisTime. A string that doesn't match that
            // formatter's pattern ends up in the catch below.
            timeText.setText(DateUtils.getDisTime(DateUtils.timeFormatter.parse(item.getDate())));
        } catch (ParseException e) {
            // When parsing fails, timeText is cleared so a recycled holder does not show another
            // comment's time.
            timeText.setText("");
            // The failure is only logged; the rest of the row is still filled in.
            e.printStackTrace();
        }

        contentText.setText(item.getContent());

        StImageUtils.loadRoundUserAvatar(getContext(), item.getCommsex(), item.getCommlogo(), usericonImg);

        // Both listeners are set again on every bind; onClick reads the current item, so a
        // recycled row acts on the comment it now shows.
        usericonImg.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bottom_layout:
                // The clicked view's id and the whole comment travel in the event, so the receiver
                // knows which row and which control were tapped.
                ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.bottom_layout, item));
                break;
            case R.id.usericon_img:
                // Opens the profile of the comment's author, identified by getCommuseid, not of
                // the signed-in user.
                PersonalInfoActivity.launchActivity(getContext(), item.getCommuseid());
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}

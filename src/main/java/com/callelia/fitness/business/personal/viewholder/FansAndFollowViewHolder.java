/*
 * Binds one DisplayUserVO into a list row with avatar, nickname plus a sex icon, city and
 * declaration, and, only when the constructor flag isCurrentUser is true, a follow button whose
 * look depends on the item's relation code. Tapping the row opens PersonalInfoActivity for the
 * item's id. Tapping the button sends a follow or an unfollow request, chosen by the relation
 * code. On success the callback posts a refresh event, moves the captured item's relation to its
 * new code, and redraws the button only if the holder still shows that same item.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;

public class FansAndFollowViewHolder extends BaseRecyclerViewHolder<DisplayUserVO> {

    @BindView(R.id.user_icon_img)
    ProfileImageView userIconImg;
    @BindView(R.id.name_and_sex_text)
    TextView nameAndSexText;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.declaration_text)
    TextView declarationText;
    @BindView(R.id.follow_text)
    TextView followText;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;

    public boolean isFans;
    /**
     * Fixed at construction; decides in initData whether the follow button is styled and shown or
     * hidden.
     */
    boolean isCurrentUser;

    /**
     * Holds the subscriptions of follow and unfollow requests started from this row.
     */
    private RxManager mRxManager = new RxManager();

    private MineService mineService = new MineService();

    public FansAndFollowViewHolder(View itemView, boolean isCurrentUser) {
        super(itemView);
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public void initData() {
        // The avatar loader gets the logo url, sex and tarento type together, so it can pick an
        // image from any of them.
        userIconImg.loadProfileImaage(item.getLogourl(), item.getSex(), item.getTarentoType());
        nameAndSexText.setText(item.getNickname());
        // The sex icon goes in the right-hand drawable slot, after the nickname.
        nameAndSexText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                getSexIconRes(item.getSex()), 0);
        cityText.setText(item.getCity());
        declarationText.setText(item.getDeclaration());

        // 当前登录用户
        if (isCurrentUser) {
            // Both branches set visibility on every bind, so a recycled row never keeps the other
            // state.
            refreshFollowBtnStatus();
        } else {
            // 别人：隐藏关注按钮
            followLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        convertView.setOnClickListener(view -> {
            PersonalInfoActivity.launchActivity(getContext(), item.getId());

        });

        followLayout.setOnClickListener(view -> {
            focus();
        });
    }

    private int getSexIconRes(String sex) {
        // Only an exact match of that one string gets the boy icon; null, empty or any other value
        // falls to the girl icon.
        if (!StringUtils.isEmpty(sex) && "男".equals(sex)) {
            return R.mipmap.me_ic_boy;
        } else {
            return R.mipmap.me_ic_girl;
        }
    }

    private void refreshFollowBtnStatus() {
        // Codes other than 0 to 3 make the button visible but leave its label, icon and colours as
        // the last binding set them.
        followLayout.setVisibility(View.VISIBLE);

        switch (item.getRelation()) {
            // Codes 0 and 1 share the add-follow style: primary text colour on the red background.
            case 0:
            case 1:
                // 关注
                followText.setText("关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                break;
            case 2:
                // 已关注
                followText.setText("已关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
            case 3:
                // 互相关注
                followText.setText("互相关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
        }
    }

    private void focus() {
        // Codes 0 and 1 send a follow request, 2 and 3 an unfollow request; any other code makes
        // the tap do nothing.
        switch (item.getRelation()) {
            case 0:
            case 1:
                focusOn();
                break;
            case 2:
            case 3:
                focusOff();
                break;
            default:
                break;
        }
    }

    /**
     * 关注
     */
    private void focusOn() {
        // The item is captured because the holder may be rebound to another row before the
        // response arrives.
        final DisplayUserVO target = item;
        // The follow request sends the nickname along with the id.
        mRxManager.add(mineService.addFollow(
                item.getNickname()

                , item.getId())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject jsonObject) {
                        // The refresh event is posted before the relation changes, whatever the
                        // old code was.
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));
                        // Follow moves 0 to 2 and 1 to 3; other codes stay unchanged. For example,
                        // a row at 1 becomes 3 and then shows the mutual-follow style.
                        switch (target.getRelation()) {
                            case 0:
                                target.setRelation(2);
                                break;
                            case 1:
                                target.setRelation(3);
                                break;
                            default:
                                break;
                        }

                        // If the holder now shows a different item, only the captured data object
                        // is updated and the view is left alone.
                        if (item == target) {
                            refreshFollowBtnStatus();
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        // Concatenating an empty string turns a null message into the text "null"
                        // rather than passing null.
                        ToastUtil.show(message + "");
                    }
                }));
    }

    /**
     * 取消关注
     */
    private void focusOff() {
        final DisplayUserVO target = item;
        // Unfollow sends only the id.
        mRxManager.add(mineService.removeFollow(
                item.getId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String result) {
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));
                        // Unfollow reverses the follow mapping: 2 goes back to 0 and 3 back to 1.
                        switch (target.getRelation()) {
                            case 2:
                                target.setRelation(0);
                                break;
                            case 3:
                                target.setRelation(1);
                                break;
                            default:
                                break;
                        }
                        if (item == target) {
                            refreshFollowBtnStatus();
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        ToastUtil.show(message + "");

                    }
                }));
    }
}

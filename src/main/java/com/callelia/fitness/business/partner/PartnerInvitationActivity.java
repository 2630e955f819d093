/*
 * Reads an InvitationVO from the launching intent and fills the avatar, name and a three-line info
 * text from it. Tapping the button sends an invite request through MineService. Without the parcel
 * the screen closes before touching any view. The button stays disabled while the request runs and
 * is enabled again only on error, so a successful invite cannot be sent twice from the same
 * screen.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;

/**
 * 拍档邀请：看一位找拍档的用户（invitation，InvitationVO），向 TA 发出拍档邀请。source 是打开的来源（如 find）。
 */
@Route(path = ParterRouterPath.PARTNER_INVITATION)
public class PartnerInvitationActivity extends BaseActivity {

    private MineService mineService = new MineService();

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍档邀请");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_invitation;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The extra is rebuilt through InvitationVO.CREATOR, so its fields arrive in the order
        // writeToParcel wrote them.
        final InvitationVO invitation = getIntent().getParcelableExtra("invitation");
        if (invitation == null) {
            finish();
            // finish does not stop this method, so the return is what keeps the code below from
            // using a null invitation.
            return;
        }
        StImageUtils.loadRoundUserAvatar(this, invitation.getSex(), invitation.getPicurl(),
                (ImageView) findViewById(R.id.partner_invitation_avatar_iv));
        ((TextView) findViewById(R.id.partner_invitation_name_tv)).setText(invitation.getName());
        ((TextView) findViewById(R.id.partner_invitation_info_tv)).setText(
                invitation.getCity() + "  " + invitation.getAge() + "岁\n"
                        + "当前体重：" + invitation.getCurrentweight() + "kg  目标体重：" + invitation.getTargetweight() + "kg\n"
                        + "当前体型：" + invitation.getSize());

        final Button inviteBtn = findViewById(R.id.partner_invitation_btn);
        inviteBtn.setOnClickListener(v -> {
            // Disabled before the request starts so repeated taps cannot start parallel invites.
            inviteBtn.setEnabled(false);
            mRxManager.add(mineService.invitePartner(invitation.getUserid()).subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String response) {
                    ToastUtil.show("拍档邀请已发出");
                }

                @Override
                protected void responseOnError(int code, String message) {
                    // Only the error path re-enables the button, so a retry is possible only after
                    // a failure.
                    inviteBtn.setEnabled(true);
                    ToastUtil.show(message);
                }
            }));
        });
    }
}

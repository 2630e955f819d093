/*
 * Publishes or edits the user's partner-seeking post. On tap it takes the label of the checked
 * size radio button and the declaration text, and passes them with the isNew flag to
 * MineService.saveInvitation. A progress dialog and a disabled button cover the request; success
 * closes the screen, and failure restores the button and shows the server message. The title and
 * the request both read isNew with a default of true, so an intent without it behaves as a new
 * post.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alveren.stcore.net.ResponseSubscriber;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;

/**
 * 新建（isNew）或修改自己的找拍档邀请：选体型、写一句拍档宣言后发布，发布后出现在找拍档列表里。
 */
@Route(path = ParterRouterPath.PARTNER_INVITATION_ADD)
public class PartnerInvitationAddActivity extends BaseActivity {

    private MineService mineService = new MineService();
    private boolean isNew;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText(getIntent().getBooleanExtra("isNew", true) ? "发布找拍档" : "修改找拍档");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_invitation_add;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        isNew = getIntent().getBooleanExtra("isNew", true);
        final RadioGroup sizeGroup = findViewById(R.id.partner_invitation_size_group);
        final EditText declarationEdit = findViewById(R.id.partner_invitation_declaration_edit);
        final Button publishBtn = findViewById(R.id.partner_invitation_publish_btn);
        publishBtn.setOnClickListener(v -> {
            // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById then
            // yields null, which triggers the prompt below.
            RadioButton checked = findViewById(sizeGroup.getCheckedRadioButtonId());
            if (checked == null) {
                ToastUtil.show("请选择你的体型");
                return;
            }
            publishBtn.setEnabled(false);
            showProgressDialog();
            // The radio button's visible label is what is sent as the size, so changing those
            // texts in the layout changes the value sent; an untouched declaration is sent as an
            // empty string.
            mRxManager.add(mineService.saveInvitation(isNew, checked.getText().toString(), declarationEdit.getText().toString())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        protected void responseOnNext(String response) {
                            dismissProgressDialog();
                            ToastUtil.show("拍档邀请已发布");
                            // Closing only on success keeps the entered values on screen after a
                            // failure, so the user can retry.
                            finish();
                        }

                        @Override
                        protected void responseOnError(int code, String message) {
                            dismissProgressDialog();
                            publishBtn.setEnabled(true);
                            ToastUtil.show(message);
                        }
                    }));
        });
    }
}

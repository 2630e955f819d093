/*
 * Shows the screen for an already bound Misfit account, with one button to view step records and
 * one to remove the binding. init registers this activity as the click listener for both buttons,
 * and onClick branches on the tapped view's ID. Both branches finish this screen after acting.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

public class MisfitBindSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.button_unbind)
    LinearLayout unBindButton;

    @BindView(R.id.button_check_step)
    LinearLayout stepButton;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("已绑定Misfit账号");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        unBindButton.setOnClickListener(this);
        stepButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_check_step:
                // Opens the step record screen, then closes this one.
                Utils.jumpUI(this, MisfitStepRecordActivity.class);
                finish();
                break;
            case R.id.button_unbind:
                // Removes the stored binding for the current server ID before the toast confirms
                // it.
                MisfitHelper.unBind(this, applicationEx.getServerId());
                ToastUtil.show("已解除绑定");
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_misfit_bind_success;
    }
}

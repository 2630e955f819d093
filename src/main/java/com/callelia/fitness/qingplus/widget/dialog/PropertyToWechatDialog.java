package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.drarebex.senssuncloud.R;

/**
 * Shown before a bonus is withdrawn by a user who has bound neither WeChat nor a phone: the bonus
 * goes to the WeChat wallet, so both must be bound first; "去绑定" opens the account binding
 * screen.
 */
public class PropertyToWechatDialog extends DialogFragment {

    public static PropertyToWechatDialog create() {
        return new PropertyToWechatDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CommonTipsDialog dialog = new CommonTipsDialog(getActivity());
        dialog.setTitleMsg("温馨提示");
        dialog.setTipsContent("奖金将提现到微信钱包，为了保障账户安全，请先绑定微信及手机号");
        dialog.setConfirmMsg("去绑定");
        dialog.setCancleMsg("取消");
        dialog.setListener(v -> {
            dismiss();
            if (v.getId() == R.id.confirm_btn) {
                AccountBindingActivity.launchActivity(getActivity());
            }
        });
        return dialog;
    }
}

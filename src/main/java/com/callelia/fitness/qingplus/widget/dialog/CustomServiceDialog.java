package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.view.View;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.drarebex.senssuncloud.R;

/**
 * Asks whether to call customer service; yes dials the service number. A context that is a
 * View.OnClickListener (a screen that handles confirm_btn and cancle_btn itself) gets the
 * buttons' clicks instead.
 */
public class CustomServiceDialog extends CommonTipsDialog {

    public CustomServiceDialog(final Context context) {
        super(context);
        setTitleMsg("温馨提示");
        setTipsContent("是否联系客服？");
        setConfirmMsg("是");
        setCancleMsg("否");
        if (context instanceof View.OnClickListener) {
            setListener((View.OnClickListener) context);
            return;
        }
        setListener(v -> {
            dismiss();
            if (v.getId() == R.id.confirm_btn) {
                Utils.callTel(context, ApplicationEx.getInstance().getCoachFeedBackTel());
            }
        });
    }
}

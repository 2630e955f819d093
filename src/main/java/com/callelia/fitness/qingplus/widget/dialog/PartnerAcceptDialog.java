/*
 * A DialogFragment whose dialog is a CommonTipsDialog filled with a fixed title, message and "知道了"
 * button. Being a fragment, it is recreated with its activity, so the dialog is rebuilt in
 * onCreateDialog instead of being held.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

/** Tells the user that the partner invitation was accepted and the two are now partners. */
public class PartnerAcceptDialog extends DialogFragment {

    public static PartnerAcceptDialog create() {
        return new PartnerAcceptDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CommonTipsDialog dialog = new CommonTipsDialog(getActivity());
        dialog.setTitleMsg("拍档添加成功");
        dialog.setTipsContent("你们已成为拍档，一起运动、互相监督吧！");
        dialog.setConfirmMsg("知道了");
        dialog.setCancleMsg("");
        // Any button closes the fragment itself, not only the dialog, so it is not restored later.
        dialog.setListener(v -> dismiss());
        return dialog;
    }
}

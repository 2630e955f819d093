package com.callelia.fitness.view.dialog;

import android.content.Context;

/**
 * The common centered tips dialog (title, content, confirm and cancel buttons) that
 * AlertDialogUtil and QJDialogUtils hand out; it is TipsDialog under the name its callers use.
 */
public class CommonTipsDialog extends TipsDialog {

    public CommonTipsDialog(Context context) {
        super(context);
    }
}

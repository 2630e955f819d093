package com.callelia.fitness.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;

/**
 * The common centered tips dialog (title, content, confirm and cancel buttons) that
 * AlertDialogUtil and QJDialogUtils hand out; it is TipsDialog under the name its callers use.
 */
public class CommonTipsDialog extends TipsDialog {

    public CommonTipsDialog(Context context) {
        super(context);
    }

    /** Aligns the content text, for example Gravity.LEFT for a long rule text. */
    public void setTipsContentGravity(int gravity) {
        ((TextView) findViewById(R.id.tips_content_text)).setGravity(gravity);
    }
}

/*
 * Builds the app's common dialog types and sets their title, content, button texts, checkbox
 * visibility and click listeners. The CommonTipsDialog overloads chain together. The five-argument
 * form passes a null listener to the six-argument form. The seven-argument form builds through the
 * six-argument one and then sets the checkbox flag. TipsDialog gets the same settings in a single
 * method.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.PropertyTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;

/**
 * 常用对话框的创建。返回的对话框还未显示，由调用方 show()。
 */
public class AlertDialogUtil {

    public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String content,
                                                       String confirmMsg, String cancelMsg) {
        // Delegates with a null listener, so callers that need click events must use an overload
        // that takes one.
        return getCommonTipsDialog(context, title, content, confirmMsg, cancelMsg, null);
    }

    /**
     * 标题为空时不显示标题；按钮文字为空时不显示该按钮。listener 同时接收确定、取消和关闭按钮的点击。
     */
    public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String content,
                                                       String confirmMsg, String cancelMsg,
                                                       View.OnClickListener listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(context);
        dialog.setTitleMsg(title);
        dialog.setTipsContent(content);
        dialog.setConfirmMsg(confirmMsg);
        dialog.setCancleMsg(cancelMsg);
        dialog.setListener(listener);
        return dialog;
    }

    /** isShowCheck 为 true 时显示对话框里的勾选框 */
    public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String content,
                                                       String confirmMsg, String cancelMsg, boolean isShowCheck,
                                                       View.OnClickListener listener) {
        // Reuses the six-argument overload so the title, content, button and listener handling
        // stay identical, then adds only the checkbox flag.
        CommonTipsDialog dialog = getCommonTipsDialog(context, title, content, confirmMsg, cancelMsg, listener);
        dialog.setIsShowCheck(isShowCheck);
        return dialog;
    }

    public static TipsDialog getTipsDialog(Context context, String title, String content, String confirmMsg,
                                           String cancelMsg, boolean isShowCheck, View.OnClickListener listener) {
        // Mirrors the seven-argument CommonTipsDialog overload step by step, but for TipsDialog.
        TipsDialog dialog = new TipsDialog(context);
        dialog.setTitleMsg(title);
        dialog.setTipsContent(content);
        dialog.setConfirmMsg(confirmMsg);
        dialog.setCancleMsg(cancelMsg);
        dialog.setIsShowCheck(isShowCheck);
        dialog.setListener(listener);
        return dialog;
    }

    /**
     * 体重/身高输入框：title 为提示文字，listener 接收确定和取消。
     */
    public static WeightInputDialog getInputDialog(Context context, View.OnClickListener listener, String title) {
        WeightInputDialog dialog = new WeightInputDialog(context);
        dialog.setTitle(title);
        // The same listener is registered for both buttons, so one onClick receives both and can
        // tell them apart by the View it is given.
        dialog.setOnPositiveListener(listener);
        dialog.setOnNegativeListener(listener);
        return dialog;
    }

    public static PropertyTipsDialog getPropertyTipsDialog(Context context, View.OnClickListener listener) {
        PropertyTipsDialog dialog = new PropertyTipsDialog(context);
        // Only the listener is set here.
        dialog.setListener(listener);
        return dialog;
    }
}

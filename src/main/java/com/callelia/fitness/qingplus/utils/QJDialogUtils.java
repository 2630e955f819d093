/*
 * Two dialog entry points: a tips dialog built by AlertDialogUtil and the plan video download
 * bottom sheet.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.qingplus.widget.DownloadBottomDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

/**
 * 对话框
 */
public class QJDialogUtils {

    public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String content,
                                                       String confirmMsg, String cancelMsg) {
        // Only builds the dialog; the caller shows it and handles its buttons.
        return AlertDialogUtil.getCommonTipsDialog(context, title, content, confirmMsg, cancelMsg);
    }

    /** 方案视频下载的底部弹框，checkedIndex 为选中的阶段（从 0 起） */
    public static void showDownloadBottomDialog(FragmentManager fragmentManager, SportPlanDetailDto planDetail,
                                                int checkedIndex) {
        // The fixed tag lets callers find this dialog again through
        // FragmentManager.findFragmentByTag.
        DownloadBottomDialog.newInstance(planDetail, checkedIndex).show(fragmentManager, "DownloadBottomDialog");
    }
}

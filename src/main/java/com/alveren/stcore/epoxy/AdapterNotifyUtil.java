/*
 * Maps an integer notifyType to one call on a BaseEpoxyAdapter: 1 refreshes every model, 2
 * refreshes only model, and 3 removes it. 0 or any other value makes no call.
 */
package com.alveren.stcore.epoxy;

import com.airbnb.epoxy.EpoxyModel;

public class AdapterNotifyUtil {
    /**
     * 刷新adapter
     *
     * @param notifyType 刷新类型 0无刷新，1全部刷新，2单条刷新，3移除
     * @param model      model  更新项
     * @param adapter    刷新的adapter
     */
    public static void nofity(int notifyType, EpoxyModel<?> model, BaseEpoxyAdapter adapter) {
        switch (notifyType) {
            case 1:
                adapter.notifyModelsChanged();
                break;
            case 2:
                adapter.notifyModelChanged(model);
                break;
            case 3:
                adapter.removeModel(model);
                break;
        }
    }
}

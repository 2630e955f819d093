package com.alveren.stcore.router;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their route path (see the ARouter route groups) and fills a screen's
 * route extras.
 */
public class QJRouter {

    public static void launch(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void launch(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /** Sets the target's @Autowired fields from the extras it was opened with. */
    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}

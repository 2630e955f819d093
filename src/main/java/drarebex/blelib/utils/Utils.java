package drarebex.blelib.utils;

import android.app.Application;

/**
 * The running application, as the Bluetooth library reaches it; handed on to utilcode's Utils.
 */
public class Utils {

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}

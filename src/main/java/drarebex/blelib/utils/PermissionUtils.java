package drarebex.blelib.utils;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for the Bluetooth library, handed on to utilcode's PermissionUtils. A
 * permission group name asks for the group's permissions.
 */
public class PermissionUtils {

    public interface FullCallback extends com.blankj.utilcode.util.PermissionUtils.FullCallback {
    }

    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        List<String> all = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission_group.LOCATION.equals(permission)) {
                all.add(Manifest.permission.ACCESS_FINE_LOCATION);
                all.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                all.add(permission);
            }
        }
        return new PermissionUtils(all.toArray(new String[0]));
    }

    public static boolean isGranted(String... permissions) {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        com.blankj.utilcode.util.PermissionUtils.permission(permissions).callback(callback).request();
    }
}

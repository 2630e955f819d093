// Stand-in for TuSDK's TuSdkHelperComponent (the camera/filter SDK is not served): shows an SDK
// screen over the given activity's content, on its back stack, or in a screen of its own when the
// activity is no fragment host or is closing.
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.lasque.tusdk.impl.activity.TuFragmentActivity;

public class TuSdkHelperComponent {
    private final Activity activity;

    public TuSdkHelperComponent(Activity activity) {
        this.activity = activity;
    }

    public void presentModalNavigationActivity(Fragment fragment, boolean filpModal) {
        if (activity == null || fragment == null) return;
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            TuFragmentActivity.push(activity, fragment);
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void pushModalNavigationActivity(Fragment fragment, boolean filpModal) {
        presentModalNavigationActivity(fragment, filpModal);
    }
}

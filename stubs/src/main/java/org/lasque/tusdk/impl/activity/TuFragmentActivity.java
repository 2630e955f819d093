// Stand-in for TuSDK's TuFragmentActivity (the camera/filter SDK is not served): the screen an SDK
// fragment is pushed in when its caller is no fragment host (an album picker, say); it shows the
// fragment handed over and closes when the fragment dismisses itself.
package org.lasque.tusdk.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class TuFragmentActivity extends FragmentActivity {
    /** The fragment waiting for the screen: a fragment cannot travel in an intent. */
    private static Fragment pending;

    public static void push(Activity from, Fragment fragment) {
        pending = fragment;
        from.startActivity(new Intent(from, TuFragmentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = pending;
        pending = null;
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}

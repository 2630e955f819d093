// Stand-in for TuSDK's TuFilterOnlineFragment (the camera/filter SDK is not served; its online
// store is a service): an empty screen.
package org.lasque.tusdk.impl.components.filter;

import android.view.ViewGroup;

import org.lasque.tusdk.impl.activity.TuFragment;

public class TuFilterOnlineFragment extends TuFragment {
    @Override
    protected void loadView(ViewGroup view) {
    }

    @Override
    protected void viewDidLoad(ViewGroup view) {
    }
}

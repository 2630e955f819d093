// Stand-in for TuSDK's TuSdkViewInterface (the camera/filter SDK is not served): the life steps
// of an SDK view.
package org.lasque.tusdk.core.view;

public interface TuSdkViewInterface {
    void loadView();

    void viewDidLoad();

    void viewNeedRest();

    void viewWillDestory();
}

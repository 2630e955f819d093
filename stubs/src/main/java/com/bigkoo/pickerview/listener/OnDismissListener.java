// Stand-in for Android-PickerView's OnDismissListener (com.bigkoo, not served by the registry):
// told when a picker closes; the argument is the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}

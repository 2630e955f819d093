// Stand-in for FlycoTabLayout's OnTabSelectListener (not served by the registry): told when the
// user picks another tab, or the current one again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

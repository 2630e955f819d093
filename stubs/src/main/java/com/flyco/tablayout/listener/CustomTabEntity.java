// Stand-in for FlycoTabLayout's CustomTabEntity (not served by the registry): the title and the
// selected and unselected icons of one tab of a CommonTabLayout (0 for no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

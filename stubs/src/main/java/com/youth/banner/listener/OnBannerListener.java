// Stand-in for youth Banner's OnBannerListener (not served by the registry): told which page of the
// banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

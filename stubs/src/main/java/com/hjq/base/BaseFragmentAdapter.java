// Stand-in for hjq's BaseFragmentAdapter (com.hjq.base, not served by the registry): a
// FragmentPagerAdapter over the fragments added to it, for the activity that makes it.
package com.hjq.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<F> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void addFragment(F fragment) {
        fragments.add(fragment);
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

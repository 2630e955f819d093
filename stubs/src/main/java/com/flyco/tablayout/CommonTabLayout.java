// Stand-in for FlycoTabLayout's CommonTabLayout (not served by the registry): makes one tab per
// entry (title over its icon), shows the current one selected and reports the user's choice.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes go only to the LinearLayout in this stub, so the colours are fixed;
     * FlycoTabLayout's CommonTabLayout reads its tl_ attributes for text colours, indicator and
     * icon placement.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities = new ArrayList<>(tabEntities);
        removeAllViews();
        for (CustomTabEntity entity : this.tabEntities) {
            addTab(entity.getTabTitle(), 0);
        }
        selectTab(Math.min(currentTab, this.tabEntities.size() - 1));
    }

    @Override
    void updateTab(int position, boolean selected) {
        CustomTabEntity entity = tabEntities.get(position);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        ((TextView) getChildAt(position)).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab >= 0 && currentTab < getChildCount()) {
            selectTab(currentTab);
        } else {
            this.currentTab = currentTab;
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}

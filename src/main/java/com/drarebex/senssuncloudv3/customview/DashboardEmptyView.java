/*
 * A placeholder panel with two buttons, add and shop. Clicks on either reach onViewClicked, which
 * runs the Runnable set through setAddRun or setShopRun. Add does nothing when its Runnable is
 * unset, while shop then falls back to opening WebActivity with a fixed page. The layout is
 * inflated and bound once in each constructor through init.
 */
package com.drarebex.senssuncloudv3.customview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ui.activity.webtab.WebActivity;

public class DashboardEmptyView extends LinearLayout {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    View view;
    /**
     * Both actions are optional and may be replaced at any time; each click reads the current
     * value.
     */
    Runnable add;
    Runnable shop;

    public DashboardEmptyView(Context context) {
        super(context);
        init();
    }

    public DashboardEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    void init() {
        // Inflating into this attaches the layout here, so the two TextViews bound next belong to
        // this view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dashboard, this);
        ButterKnife.bind(this, view);
    }

    /**
     * One handler for both buttons; the view id picks the action.
     */
    @OnClick({R.id.tv_add, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // An unset add action makes the tap a no-op.
                if (add != null) {
                    add.run();
                }
                break;
            case R.id.tv_shop:
                // Runs shop when set; otherwise opens WebActivity with fixed webUrl and title extras.
                if (shop != null) {
                    shop.run();
                    // This break leaves the switch, so a set shop action fully replaces the
                    // fallback page.
                    break;
                }
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("webUrl","https://shop.example/?shopId=1000000000");
                intent.putExtra("title","示例商城");
                // Started from this view's context, so the new screen opens above whatever hosts
                // the panel.
                getContext().startActivity(intent);

                break;
        }
    }

    public void setAddRun(Runnable add) {
        this.add = add;
    }

    public void setShopRun(Runnable shop) {
        this.shop = shop;
    }
}

/*
 * Shows a card listing the user's diet menus: a total-count line, a link to the full list, an
 * add-menu entry that opens a web page, and at most three menu rows in a nested RecyclerView. The
 * generated builder sets itemDtoList and count. bind passes both to the holder's bindData, which
 * trims the list and installs a MenuItemAdapter. That adapter reads the holder's list on every
 * call. The model keeps the last bound holder so that showToast, called from outside, can reach
 * its views.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class DietPlanMenuModel extends EpoxyModelWithHolder<DietPlanMenuModel.DietPlanMenuHolder> {

    @EpoxyAttribute
    List<MenuItemDto> itemDtoList;

    @EpoxyAttribute
    int count;

    /**
     * Set on every bind and used only by showToast, so showToast does nothing before the first
     * bind.
     */
    DietPlanMenuHolder holder;

    @Override
    protected DietPlanMenuHolder createNewHolder() {
        return new DietPlanMenuHolder();
    }

    @Override
    public void bind(DietPlanMenuHolder holder) {
        // The holder is stored before binding so that a showToast call arriving later finds the
        // current views.
        this.holder = holder;
        holder.bindData(itemDtoList, count);
    }

    @Override
    public void unbind(DietPlanMenuHolder holder) {
        // Removes this model from the shared RxBus before the base class does its own unbind work.
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_my_menu;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this card's view state, such as the nested list, when the
        // view is recycled.
        return true;
    }

    public void showToast(boolean isshow) {
        if (holder != null) {
            holder.showToast(isshow);
        }
    }

    static class DietPlanMenuHolder extends BaseEpoxyHolder implements View.OnClickListener {

        List<MenuItemDto> itemDtoList = new ArrayList<>();

        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        @BindView(R.id.totla_menu_textview)
        TextView totalMenuTv;

        @BindView(R.id.menu_count_textview)
        TextView menuCountTv;

        @BindView(R.id.add_menu_layout)
        RelativeLayout addMenuLayout;

        @BindView(R.id.toast_layout)
        LinearLayout toastLayout;

        MenuItemAdapter mItemAdapter;
        int count;

        /**
         * false does nothing. true shows the toast layout and posts a task to the main looper that
         * hides it after 3000 ms and passes the guide key to ToolTipUtils.notShowToolTipGuide.
         */
        public void showToast(boolean isShow) {
            if (isShow) {
                toastLayout.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    toastLayout.setVisibility(View.GONE);
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_DIET_NY_ADD_MENU");
                }, 3000);
            }
        }

        /**
         * Example: five items and count 12 give "共12个", a visible totalMenuTv, the first three
         * items and a new adapter. A null or empty list hides totalMenuTv, sets "共0个餐单" and
         * refreshes any existing adapter, which then reads the empty list and shows no rows.
         */
        public void bindData(List<MenuItemDto> itemDtoList, int count) {

            // A null list clears the previously bound list.
            this.itemDtoList = itemDtoList != null ? itemDtoList : new ArrayList<>();

            this.count = count;

            if (itemDtoList != null && itemDtoList.size() > 0) {
                // The text uses the count attribute, so it can differ from the number of rows
                // shown.
                menuCountTv.setText("共" + this.count + "个");
                totalMenuTv.setVisibility(View.VISIBLE);
                if (itemDtoList.size() > 3) {
                    // subList is a view backed by the caller's list, not a copy.
                    this.itemDtoList = itemDtoList.subList(0, 3);
                }

                // A new adapter is made on each non-empty bind, so rows are rebuilt from the
                // current list.
                mItemAdapter = new MenuItemAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(mItemAdapter);
            } else {
                totalMenuTv.setVisibility(View.GONE);
                menuCountTv.setText("共0个餐单");
                if (mItemAdapter != null) {
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void setListener() {
            // Sets this holder as the click handler for the "total" text and the add-menu layout;
            // onClick tells them apart by id.
            Utils.setRxViewClicks(this, totalMenuTv, addMenuLayout);
        }

        @Override
        public void onClick(View view) {

            int i = view.getId();
            // The add entry records an analytics event and opens the menu library page. The total
            // text records another event and opens MyAddDietMenuActivity. Any other id is ignored.
            if (i == R.id.add_menu_layout) {
                AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b3e");
                WebViewActivity.launchActivity(view.getContext(), URLs.DIET_MENU_LIBRARY);
            } else if (i == R.id.totla_menu_textview) {
                AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b3f");
                Utils.jumpUI(view.getContext(), MyAddDietMenuActivity.class);
            }

        }

        /**
         * Reads the enclosing holder's itemDtoList on every call, so replacing that field changes
         * what later binds and counts see.
         */
        class MenuItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_diet_my_add_menu_item, parent, false));
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                MenuItemDto menuItemDto = itemDtoList.get(position);
                StImageUtils.loadDefault(getContext(), menuItemDto.getPic(), holder.mImage);
                holder.mNameTv.setText(menuItemDto.getFoodname());
                // Type 0 shows the textMenu label and adds "千卡" to desc, so desc "350" appears as
                // "350千卡"; any other type shows desc unchanged.
                if (menuItemDto.getType() == 0) {
                    holder.textMenu.setVisibility(View.VISIBLE);
                    holder.mCalsTv.setText(menuItemDto.getDesc() + "千卡");
                } else {
                    holder.textMenu.setVisibility(View.GONE);
                    holder.mCalsTv.setText(menuItemDto.getDesc());
                }
                // The listener is set again on each bind so a recycled row opens its current item.
                // An empty dietUrl makes the click do nothing.
                holder.imIemLayout.setOnClickListener(view -> {
                    if (!StringUtils.isEmpty(menuItemDto.getDietUrl())) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b3d");
                        WebViewActivity.launchDietDetailActivity(getContext(), menuItemDto.getDietUrl(), true);
                    }

                });

            }

            @Override
            public int getItemCount() {
                // At most three, because bindData trims longer lists before the adapter is
                // created.
                return itemDtoList.size();
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_menu)
            TextView textMenu;

            @BindView(R.id.menu_image)
            ImageView mImage;

            @BindView(R.id.menu_name_textview)
            TextView mNameTv;

            @BindView(R.id.menu_cals_textview)
            TextView mCalsTv;

            @BindView(R.id.item_layout)
            RelativeLayout imIemLayout;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // Connects the five fields to views in the inflated row through the matching
                // generated ItemViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}

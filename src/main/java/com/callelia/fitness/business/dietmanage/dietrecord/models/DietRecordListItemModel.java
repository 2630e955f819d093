/*
 * Builds one meal row of the diet record list: the model carries a meal type code, a suggested
 * intake text and the meal's items, and bind hands them to the holder. The holder names the meal
 * from DietRecordDto.mealTimes, sums item calories into a total, shows the items through a nested
 * ListAdapter, and opens DietCategoryActivity when the record button is tapped. Each item row has
 * a delete button that calls DietService and, on success, posts three RxBus events so other
 * listeners can reload.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no EpoxyModelClass annotation here. The layout comes from getDefaultLayout at the end
 * of the class.
 */
public class DietRecordListItemModel extends EpoxyModelWithHolder<DietRecordListItemModel.DietRecordListItemHolder> {

    /**
     * The meal type is held as a numeric string. Both bind and onClick parse it with
     * Integer.valueOf, so a null or non-numeric value throws NumberFormatException.
     */
    @EpoxyAttribute
    public String type;

    @EpoxyAttribute
    public String suggestIntake;

    @EpoxyAttribute
    List<MealItemDto> mealItemList;

    /**
     * This is an inner, non-static class, so bind and onClick can read the outer model's type and
     * suggestIntake fields directly.
     */
    class DietRecordListItemHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.meal_item_layout)
        RelativeLayout mMealItemLayout;
        @BindView(R.id.diet_type_textview)
        TextView mDietTextView;
        @BindView(R.id.suggest_textview)
        TextView mSuggestTextView;
        @BindView(R.id.record_btn)
        ImageButton mRrecordBtn;
        @BindView(R.id.listView)
        ScrollListView mListView;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        public void bind(String type, List<MealItemDto> mealItemList) {
            // The type is 1-based: "1" shows mealTimes[0]. A value below 1 or beyond the array's
            // length throws ArrayIndexOutOfBoundsException.
            mDietTextView.setText(DietRecordDto.mealTimes[Integer.valueOf(type) - 1]);
            // With no items, the row gets a plain white background and hides both the nested list
            // and the total.
            if ((mealItemList == null) || (mealItemList.size()) == 0) {
                mMealItemLayout.setBackgroundResource(com.hjq.base.R.color.white);
                mListView.setVisibility(View.GONE);
                tvTotal.setVisibility(View.GONE);
            } else {
                mMealItemLayout.setBackgroundResource(R.drawable.space_white_state);
                // For example, items of 120 and 80 kcal give a sum of 200 and the text 共计200千卡. If
                // every item has 0 kcal, the total stays hidden.
                int sum = 0;
                for (int i = 0; i < mealItemList.size(); ++i){
                    sum += mealItemList.get(i).getKcal();
                }
                if (sum>0){
                    tvTotal.setText("共计"+sum+"千卡");
                    tvTotal.setVisibility(View.VISIBLE);
                }else{
                    tvTotal.setVisibility(View.GONE);
                }
                mListView.setVisibility(View.VISIBLE);
                // A new adapter is built on each bind, so the nested list shows the current
                // mealItemList.
                ListAdapter adapter = new ListAdapter(mealItemList);
                mListView.setAdapter(adapter);
            }
            // The suggestion line is always visible. When StringUtils.isEmpty reports the
            // suggestion empty, the text is cleared so that a reused view never keeps an earlier
            // row's suggestion.
            mSuggestTextView.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(suggestIntake)) {
                mSuggestTextView.setText(suggestIntake);
            } else {
                mSuggestTextView.setText("");
            }
        }

        @Override
        protected void setListener() {
            // This overrides BaseEpoxyHolder's listener hook, and only the record button is wired
            // here.
            mRrecordBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.record_btn:
                    AppAnalytics.sharedInstance().recordEvent("595236ee3ef8b0154c9b7b82");
                    //去分类页面
                    int type = Integer.valueOf(DietRecordListItemModel.this.type);
                    // Types 1 to 4 open the category screen preset to that meal. Any other number
                    // opens it without a meal time.
                    if (type >= 1 && type <= 4) {
                        DietCategoryActivity.launchActivityWithMealTime(itemView.getContext(), Integer.valueOf(DietRecordListItemModel.this.type));
                    } else {
                        DietCategoryActivity.launchActivity(itemView.getContext());
                    }
                    break;
            }
        }
    }

    @Override
    protected DietRecordListItemHolder createNewHolder() {
        return new DietRecordListItemHolder();
    }

    @Override
    public void bind(DietRecordListItemHolder holder) {
        // Only type and the list are passed. The holder reads suggestIntake from this model
        // itself.
        holder.bind(type, mealItemList);
    }

    class ListAdapter extends BaseAdapter{

        /**
         * The constructor replaces this initial empty list with the caller's list, so the adapter
         * keeps a reference to that same list.
         */
        List<MealItemDto> mealItemList = new ArrayList<>();

        /**
         * The inflater comes from the application context, not from the parent list's context.
         */
        private LayoutInflater inflater = LayoutInflater.from(ApplicationEx.getAppContext());

        ListAdapter(List<MealItemDto> mealItemList){
            this.mealItemList = mealItemList;
        }

        @Override
        public int getCount() {
            return mealItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return mealItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled convertView reuses its tagged ViewHolder, and only new views are
            // inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_thin_diet_record_meal_datail, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The three views are looked up again on every call, reused rows included, before
            // being filled.
            holder.nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
            holder.calsTextView = (TextView) convertView.findViewById(R.id.cals_textview);
            holder.deleteImageView = (ImageView) convertView.findViewById(R.id.delete_diet_record);

            final MealItemDto itemDto = mealItemList.get(position);
            String name = itemDto.getName();

            holder.nameTextView.setText(name);

            // For example, an amount of 100g and 150 kcal give "100g / 150千卡".
            String calsValue = itemDto.getAmount() + " / " + String.valueOf(itemDto.getKcal()) + "千卡";
            holder.calsTextView.setText(calsValue);
            // The delete request names the record by the kcal, meal time and name of this row's
            // item.
            holder.deleteImageView.setOnClickListener(v -> {
                // A fresh RxManager on each click holds the request's subscription.
                RxManager rxManager = new RxManager();
                rxManager.add(
                        new DietService().deleteDietRecord(String.valueOf(itemDto.getKcal()), String.valueOf(itemDto.getMealTime()), itemDto.getName())
                                .subscribe(new ResponseSubscriber<String>() {
                                    @Override
                                    protected void responseOnNext(String response) {
                                        // On success, three tagged events with the value true are
                                        // posted. The adapter does not remove the row itself, so
                                        // the list changes only if a listener reloads it.
                                        RxBus.getDefault().post(true, "diet_record_delete_success");
                                        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                                    }

                                    @Override
                                    protected void responseOnError(int code, String errorMessage) {
                                        // A failure only shows the returned message as a long
                                        // toast, and the list is left unchanged.
                                        ToastUtils.showLong(errorMessage);
                                    }
                                })
                );
            });
            return convertView;
        }

        private class ViewHolder {
            TextView nameTextView;
            TextView calsTextView;
            ImageView deleteImageView;
        }
    }

    @Override
    protected int getDefaultLayout() {
        // This is the row layout used when the model is inflated.
        return R.layout.model_thin_diet_record_list_item;
    }
}

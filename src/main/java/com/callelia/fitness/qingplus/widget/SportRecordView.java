/*
 * A compound view where the user picks an amount for a sport on a ruler, sees it with its unit and
 * derived calories, and taps add to write the amount into the sport object and post it on the
 * event bus. bindData fills a one-entry unit list and selects it. Until then the adapter has no
 * current unit, so the ruler and add handlers return before touching the still-null sport. Picking
 * a gallery entry swaps the ruler configuration and unit label. The from-H5/main/search flags
 * decide which bus event, if any, the add button posts.
 */
package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportDescActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.scaleruler.IRulerParam;
import com.callelia.fitness.view.scaleruler.ScaleRulerView;
import com.callelia.fitness.view.scaleruler.WeightRulerParam;

import java.util.ArrayList;
import java.util.List;

public class SportRecordView  extends RelativeLayout {


    @BindView(R.id.img_sport)
    ImageView imgSport;
    @BindView(R.id.text_sport_name)
    TextView textSportName;
    @BindView(R.id.text_amount_info)
    TextView textAmountInfo;
    @BindView(R.id.text_calories)
    TextView textCalories;
    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.text_unit)
    TextView textUnit;
    @BindView(R.id.rulerview)
    ScaleRulerView rulerview;
    @BindView(R.id.gallery_unit)
    Gallery galleryUnit;
    @BindView(R.id.text_add)
    TextView textAdd;

    private TraditionSportDto sport;
    /**
     * Backs the unit gallery; bindData clears it and adds a single entry.
     */
    private List<UnitVO> unitVOList = new ArrayList<>();
    private UnitAdapter adapter = new UnitAdapter();

    /**
     * Shared by the ruler listener, refreshAountInfo and the add handler; always the last ruler
     * value or the one seeded by bindData.
     */
    private float currentValue;

    /**
     * Set-only flags; the H5 flag suppresses posting, otherwise main takes priority over search.
     */
    private boolean isFromH5View = false;
    private boolean isFromMain = false;
    private boolean isFromSearch = false;

    public SportRecordView(@NonNull Context context) {
        super(context);
        init();
    }

    public SportRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SportRecordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before ButterKnife.bind, which looks the ids up among the children
        // just attached.
        LayoutInflater.from(getContext()).inflate(R.layout.view_sport_record, this, true);
        ButterKnife.bind(this);

        // Setting even a null click listener makes the view clickable, so taps on it are consumed
        // rather than reaching views behind it.
        setOnClickListener(null);

        Typeface mFace = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");
        textAmount.setTypeface(mFace);

        // Add is enabled only for values above zero. With a WeightRulerParam the amount is shown
        // truncated, 12.7 becomes "12"; otherwise it is shown as the full float.
        rulerview.setValueChangeListener(value -> {
            currentValue = value;
            textAdd.setEnabled(currentValue > 0 );
            if (rulerview.getRulerParam() instanceof WeightRulerParam) {
                textAmount.setText(String.valueOf((int) value));
            } else {
                textAmount.setText(String.valueOf(value));
            }
            UnitVO unit = adapter.getCurrentUnit();
            // Before bindData the list is empty and the index is -1, so getCurrentUnit is null and
            // sport is not read.
            if (unit == null) return;
            refreshAountInfo(unit);
        });
        galleryUnit.setSpacing(SizeUtils.dp2px(30));
        galleryUnit.setAdapter(adapter);

        setListener();
    }

    private void refreshAountInfo(UnitVO unit) {
        // Amount info shows the raw float, so 30 reads "30.0" plus the unit; calories are
        // truncated, e.g. 30 × 4.5 gives "135千卡".
        textAmountInfo.setText(String.format("%s%s", currentValue , unit.getUnit()));
        textCalories.setText((int)(currentValue * sport.getMetsPerMinute())+"千卡");
    }

    private void setListener() {
        textAdd.setOnClickListener(v->{
            // Ignores taps until bindData has selected a unit.
            if (adapter.getCurrentUnit() == null) {
                return;
            }

            // The float is kept whole while minutes are truncated: 45.6 stores minutes 45.
            sport.setCurrentValue(currentValue);
            sport.setMinutes((int)currentValue);
            sport.setChecked(true);
            if (!isFromH5View) {//如果是从h5界面跳转，取消发送事件
                if (isFromMain) {
                    RxBus.getDefault().post(sport, "RXBUS_EVENT_MAIN_ADD_SPORT");
                } else if (isFromSearch){
                    RxBus.getDefault().post(sport, "RXBUS_EVENT_SEARCH_ADD_SPORT");
                }
            }
        });

        galleryUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setSelected notifies the adapter so the chosen label is redrawn large and the
                // rest small.
                adapter.setSelected(position);
                // getView only creates TextViews, so this updates the ruler and unit label from
                // the chosen entry.
                if (view instanceof TextView) {
                    UnitVO unitVO = adapter.getItem(position);
                    rulerview.setRulerParam(unitVO.getRulerParam());
                    textUnit.setText(unitVO.getUnit());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        textSportName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the context is passed; the description screen receives no sport.
                TraditionSportDescActivity.launchActivity(getContext());
            }
        });
    }

    private class UnitAdapter extends BaseAdapter {

        /**
         * -1 means nothing is selected; getItem turns it into null.
         */
        private int selectedIndex = -1;

        public void clearSelected() {
            selectedIndex = -1;
        }

        public void setSelected(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        public UnitVO getCurrentUnit() {
            // Returns null while nothing is selected or the list is empty.
            return getItem(selectedIndex);
        }

        @Override
        public int getCount() {
            return unitVOList.size();
        }

        @Override
        public UnitVO getItem(int position) {
            // Out-of-range positions, including -1, yield null instead of throwing.
            if (position > -1 && position < unitVOList.size()) {
                return unitVOList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UnitVO item = getItem(position);
            // A new TextView is built on each call and convertView is not reused, so every style
            // is set fresh each time.
            TextView textView = new TextView(getContext());
            textView.setText(item.getUnit());
            // Unselected entries are grey at 14sp; the selected one is 24sp in the primary text
            // color.
            if (selectedIndex != position) {
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(14);
            } else {
                textView.setTextSize(24);
                textView.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_primary));
            }
            return textView;
        }
    }

    public void bindData(TraditionSportDto sport) {
        this.sport = sport;
        StImageUtils.loadCommonImage(getContext(), sport.getPic(), 0, imgSport);
        String sportName = sport.getName();
        textSportName.setText(sportName);
        unitVOList.clear();
        adapter.clearSelected();

        // Zero minutes gives a default of 30; a nonzero value is taken first, and when positive it
        // is replaced by the stored float, e.g. minutes 20 with stored 20.5 gives 20.5.
        if (sport.getMinutes() != 0) {
            currentValue = sport.getMinutes();
        } else {
            currentValue = 30;
        }
        if (sport.getMinutes() > 0) {
            currentValue = sport.getCurrentValue();
        }
        // The single unit uses a WeightRulerParam seeded with the value, so the ruler shows whole
        // numbers.
        UnitVO vo = new UnitVO(sport.getUnit(), new WeightRulerParam(currentValue));
        this.unitVOList.add(vo);
        // The ruler and labels are set before selecting index 0; that selection is what enables
        // the ruler and add handlers.
        rulerview.setDefaultValue(currentValue);
        refreshAountInfo(vo);
        adapter.setSelected(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Pairs a unit label with the ruler configuration used while it is selected.
     */
    public static class UnitVO {

        private IRulerParam rulerParam;
        private String unit;

        public UnitVO(String unit, IRulerParam rulerParam) {
            this.unit = unit;
            this.rulerParam = rulerParam;
        }

        public String getUnit() {
            return unit;
        }
        public IRulerParam getRulerParam() {
            return rulerParam;
        }
    }

    /**
     * One-way: nothing resets this flag on the same view.
     */
    public void setIsFromH5View() {
        isFromH5View = true;
    }

    public void setFromMain(boolean isFromMain) {
        this.isFromMain = isFromMain;
    }

    public void setFromSearch(boolean isFromSearch) {
        this.isFromSearch = isFromSearch;
    }
}

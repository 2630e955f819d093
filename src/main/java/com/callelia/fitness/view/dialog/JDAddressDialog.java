/*
 * Holds the chosen province, city and county, plus level, the index of the list shown (0 to 2, or
 * 3 right after a county is chosen). The lists passed in are filled in place by select, so the
 * caller's lists hold the current options of each level. choose advances when the next level has
 * items and otherwise reports the whole selection. A tab only switches the shown list. The
 * constructor fills provinces if empty, replays originalDistrict, then shows the deepest non-empty
 * level.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.util.DistrictXmlParserUtils;
import com.drarebex.senssuncloud.R;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * A bottom dialog that picks an address level by level (province, city, county) from the
 * district data of DistrictXmlParserUtils: a row of the levels chosen so far (a tap goes back to
 * one), under it the list of the current level. When the last level is chosen the listener gets
 * the lists and the address. An old address ("province,city,county") is shown chosen from the
 * start and reported once when the listener is set.
 */
public class JDAddressDialog extends Dialog {

    private final List<Province> provinces;
    private final List<City> cities;
    private final List<County> counties;
    private final List<Street> streets;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;
    private Province province;
    private City city;
    private County county;
    private int level;
    /**
     * True once at least the province of the old address was found. setOnAddressSelectedListener
     * then reports the restored choice, which may still lack a city or county.
     */
    private boolean restored;

    public JDAddressDialog(Context context, String originalDistrict, List<Province> provinces, List<City> cities,
                           List<County> counties, List<Street> streets) {
        super(context, R.style.BottomDialog);
        this.provinces = provinces;
        this.cities = cities;
        this.counties = counties;
        this.streets = streets;
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView close = new TextView(context);
        close.setText("取消");
        close.setGravity(Gravity.END);
        int pad = Math.round(14 * d);
        close.setPadding(pad, pad, pad, pad);
        // With a listener, closing is left to it and the dialog is not dismissed here.
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancle();
            } else {
                dismiss();
            }
        });
        root.addView(close);
        tabs = new LinearLayout(context);
        root.addView(tabs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(320 * d)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Provinces come from the parser data only when the caller's list is empty, so a list the
        // caller passes in filled is used as it stands.
        if (provinces.isEmpty()) {
            for (String name : names(DistrictXmlParserUtils.mProvinceDatas)) {
                Province p = new Province();
                p.name = name;
                provinces.add(p);
            }
        }
        restore(originalDistrict);
        showLast();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
        if (restored && listener != null) {
            listener.onAddressSelected(province, city, county, null);
        }
    }

    private static String[] names(String[] values) {
        return values == null ? new String[0] : values;
    }

    /** Chooses the levels of an old address that are found, and shows the level after them. */
    private void restore(String district) {
        if (district == null || district.isEmpty()) {
            return;
        }
        String[] parts = district.split(",");
        // Each found part advances level by one, so part i is looked up in level i's list. Parts
        // after the third are ignored, and the first name not found stops the restore; "A,B,X"
        // chooses A and B only.
        for (int i = 0; i < parts.length && i == level && level < 3; i++) {
            List<String> current = items(level);
            int index = current.indexOf(parts[i]);
            if (index < 0) {
                break;
            }
            select(index);
            restored = true;
        }
    }

    private List<String> items(int level) {
        List<String> out = new ArrayList<>();
        if (level == 0) {
            for (Province p : provinces) {
                out.add(p.name);
            }
        } else if (level == 1) {
            for (City c : cities) {
                out.add(c.name);
            }
        } else if (level == 2) {
            for (County c : counties) {
                out.add(c.name);
            }
        }
        return out;
    }

    /** Chooses item index of the current level and fills the next one; returns false past the last level. */
    private boolean select(int index) {
        if (level == 0) {
            province = provinces.get(index);
            city = null;
            county = null;
            cities.clear();
            counties.clear();
            // Cities are looked up by province name. A name with no entry gives an empty list
            // through names.
            for (String name : names(DistrictXmlParserUtils.mCitisDatasMap.get(province.name))) {
                City c = new City();
                c.name = name;
                cities.add(c);
            }
        } else if (level == 1) {
            city = cities.get(index);
            county = null;
            counties.clear();
            for (String name : names(DistrictXmlParserUtils.mDistrictDatasMap.get(city.name))) {
                County c = new County();
                c.name = name;
                counties.add(c);
            }
        } else {
            county = counties.get(index);
        }
        // level moves on even after the county. The result is true only when the new level is
        // below 3 and has items, so a city without counties gives false.
        level++;
        return level < 3 && !items(level).isEmpty();
    }

    private void choose(int index) {
        // When the next level has items it is shown. Otherwise the selection is complete: the view
        // falls back to the deepest level with items, and the listener gets the lists, an empty
        // street list and the chosen address.
        if (select(index)) {
            show(level);
            return;
        }
        showLast();
        streets.clear();
        if (listener != null) {
            listener.onAddressListSelected(provinces, cities, counties, streets);
            listener.onAddressSelected(province, city, county, null);
        }
    }

    /** Shows the deepest level that has items. */
    private void showLast() {
        // level is 3 after a county is chosen, so it is capped at 2 and then stepped back past
        // empty levels, e.g. to 1 for a city with no counties.
        int shown = Math.min(level, 2);
        while (shown > 0 && items(shown).isEmpty()) {
            shown--;
        }
        show(shown);
    }

    /** Shows the list of level and the tabs of the levels before it. */
    private void show(int level) {
        // Setting level here is what makes choose act on the level of a tapped tab. Deeper choices
        // stay shown until the next choice there, where select clears them.
        this.level = level;
        adapter.clear();
        adapter.addAll(items(level));
        tabs.removeAllViews();
        String[] chosen = {province == null ? null : province.name, city == null ? null : city.name,
                county == null ? null : county.name};
        // There is one tab per level up to the shown one. A level with no choice yet reads "请选择",
        // and the tab of the shown level is highlighted.
        for (int i = 0; i <= level && i < 3; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            boolean current = i == level;
            tab.setText(chosen[i] == null ? "请选择" : chosen[i]);
            tab.setTextColor(current ? Color.rgb(43, 196, 138) : Color.rgb(51, 51, 51));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = Math.round(12 * getContext().getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(v -> show(tabLevel));
            tabs.addView(tab);
        }
    }
}

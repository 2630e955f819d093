// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo, not served by the registry):
// a wheel over a list of options; returnData reports the chosen index.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final Builder builder;
    private final NumberPicker wheel;
    private List<T> items;

    OptionsPickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        wheel = addWheel(builder.label1, builder.cyclic);
    }

    public void setPicker(List<T> items) {
        this.items = items;
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) texts[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(builder.cyclic);
        wheel.setValue(Math.max(0, Math.min(builder.selectOption, texts.length - 1)));
    }

    @Override
    public void returnData() {
        if (builder.listener != null && items != null && !items.isEmpty()) {
            // Only one wheel exists here, so the second and third indices are always 0 and the
            // view is null; the library links up to three wheels and passes the clicked view.
            builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        final OnOptionsSelectListener listener;
        int selectOption;
        String label1;
        boolean cyclic;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setSelectOptions(int option1) {
            selectOption = option1;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = cyclic1;
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}

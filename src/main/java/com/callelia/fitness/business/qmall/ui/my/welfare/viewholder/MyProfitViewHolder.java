/*
 * Binds one profit record to a list row: a type label, an amount with an optional pending note,
 * the source name and buy time. A tap on the row opens the detail screen for that record. The
 * amount is built as HTML and rendered with Html.fromHtml so the note sits on its own line in its
 * own color.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyProfitDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallProfitVO;
import com.callelia.fitness.util.Utils;

public class MyProfitViewHolder extends BaseRecyclerViewHolder<QMallProfitVO> {

    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.from_text)
    TextView fromText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.value_text)
    TextView valueText;

    public MyProfitViewHolder(View view) {
        super(view);
    }

    @Override
    public void initData() {

        // With no item, no text is set and no click listener is added.
        if (item == null) {
            return;
        }

        // Types 1 and 2 set a label; other types leave typeText as it was.
        switch (item.getType()) {
            case 1:
                typeText.setText("分红");
                break;
            case 2:
                typeText.setText("支出");
                break;
            default:
                break;
        }

        String value = item.getPrice() + "元";
        switch (item.getGiveStatus()) {
            case 1: // 审核中
                // Give status 1 appends a line break and colored text, so a price of 12.5 gives
                // markup starting "12.5元<br>".
                value = String.format("%s<br>%s", value, Utils.getTextWithColor("#52ce84", "审核中..."));
                break;
            default:
                break;
        }

        valueText.setText(Html.fromHtml(value));
        fromText.setText("来自" + item.getName());
        timeText.setText(item.getBuyTime());

        convertView.setOnClickListener(view -> MyProfitDetailActivity.launchActivity(getContext(), item));
    }
}

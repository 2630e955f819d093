/*
 * Shows one PartnerSportLogVO as an entry on a two-sided timeline. An entry whose user id equals
 * partnerAId goes in the left column; every other entry goes in the right. The text comes from a
 * format template chosen by sport type: 5 is a medal, 6 is a level-up, and anything else is a
 * calorie total. Calorie entries show the sport name in a dark color on one line and the converted
 * calorie text below it. Medal and level-up entries show one dark line. toDBC converts full-width
 * characters in the calorie text to their ASCII forms.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.vo.PartnerSportLogVO;
import com.callelia.fitness.util.StringUtils;

/**
 * 详情记录 item
 */
public class PartnerSportLogHolder extends BaseRecyclerViewHolder<PartnerSportLogVO> {

    @BindView(R.id.time_text)
    TextView timeText;

    @BindView(R.id.record_left_layout)
    LinearLayout recordLeftLayout;

    @BindView(R.id.left_text)
    TextView leftText;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.record_right_layout)
    LinearLayout recordRightLayout;

    private String partnerAId;
    private String partnerBId;

    public PartnerSportLogHolder(View itemView, String partnerAId, String partnerBId) {
        super(itemView);
        this.partnerAId = partnerAId;
        this.partnerBId = partnerBId;
    }

    @Override
    public void initData() {

        timeText.setText(item.getDate());

        boolean isLeft = false;
        // A null or empty partnerAId leaves isLeft false, so every entry goes to the right column.
        if (!StringUtils.isEmpty(partnerAId) && partnerAId.equals(item.getUserid())) {
            isLeft = true;
        }

        // The template decides the layout below: only the default template ends with "千卡".
        String mContent = getContentByType(item.getSportType());

        if (isLeft) {
            // INVISIBLE rather than GONE keeps the hidden column's space, so left and right
            // entries stay in fixed columns.
            recordLeftLayout.setVisibility(View.VISIBLE);
            recordRightLayout.setVisibility(View.INVISIBLE);
            Spanned spanned;
            if (mContent.endsWith("千卡")) {
                String name = item.getSportname();
                String conOne = "<font color='#202020'>" + name + "</font>";
                // For example, a calorie value of 300 gives "消耗300千卡", which toDBC then passes
                // through with any full-width digits or letters made ASCII.
                String conTwo = toDBC(String.format(mContent, item.getCalorie()));
                // Html.fromHtml treats a raw newline as plain whitespace, so it is swapped for a
                // br tag to make two lines. Only the name is colored; the calorie line keeps the
                // view's default color.
                spanned = Html.fromHtml((conOne + "  \n" + conTwo).replace("\n", "<br />"));
                leftText.setText(spanned);
            } else {
                // The sport name is placed into the template, and the whole sentence is colored;
                // for example, type 6 with name X gives "升级为X".
                String newContent = "<font color='#202020'>" + String.format(mContent, item.getSportname()) + "</font>";
                leftText.setText(Html.fromHtml(newContent));
            }
        } else {
            // Mirrors the left branch with the columns and text view swapped.
            recordLeftLayout.setVisibility(View.INVISIBLE);
            recordRightLayout.setVisibility(View.VISIBLE);
            Spanned spanned;
            if (mContent.endsWith("千卡")) {
                String name = item.getSportname();
                String conOne = "<font color='#202020'>" + name + "</font>";
                String conTwo = toDBC(String.format(mContent, item.getCalorie()));
                spanned = Html.fromHtml((conOne + "  \n" + conTwo).replace("\n", "<br />"));
                rightText.setText(spanned);
            } else {
                String newContent = "<font color='#202020'>" + String.format(mContent, item.getSportname()) + "</font>";
                rightText.setText(Html.fromHtml(newContent));
            }
        }
    }

    // 全角字符转半角
    public String toDBC(String input) {
        // U+3000 becomes an ASCII space. Characters strictly between U+FF00 and U+FF5F move down
        // by 65248 (0xFEE0); for example, U+FF21 becomes 0x41, 'A'. U+FF00 and U+FF5F themselves,
        // and all other characters, are left unchanged.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }

        return new String(c);
    }

    /**
     * Each template has exactly one %s, filled with the sport name for types 5 and 6 and with the
     * calorie value otherwise.
     */
    private static String getContentByType(int sportType) {
        if (5 == sportType) {
            return "获得勋章%s";
        } else if (6 == sportType) {
            return "升级为%s";
        } else {
            return "消耗%s千卡";
        }
    }
}

/*
 * Shows a title over a container that is rebuilt on every bind with one TextView per winner. It
 * uses the holder fields filled by the matching binding.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;

import java.util.List;

/**
 * A winner list of the prize detail screen: its title, then one line per winner with the name and
 * the prize.
 */
public class PrizeDetailWinnerModel extends EpoxyModelWithHolder<PrizeDetailWinnerModel.ViewHolder> {

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    List<WinnerUserDto> data;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textTitle.setText(title);
        // A recycled holder still holds the last model's lines, so they are removed before
        // anything is added; with null data only the title stays.
        holder.layoutWinners.removeAllViews();
        if (data == null) {
            return;
        }
        for (WinnerUserDto winner : data) {
            TextView line = new TextView(holder.getContext());
            // The line is the name, four spaces, then the prize or nothing: name A with prize P
            // gives "A    P", and with no prize it gives "A    ".
            line.setText(winner.getUserName() + "    " + (winner.getPrize() == null ? "" : winner.getPrize()));
            holder.layoutWinners.addView(line);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_winner;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.layout_winners)
        LinearLayout layoutWinners;
    }
}

/*
 * Binds one camp row of a RecyclerView to a MyCampListDto. On tap it opens MyCampMainActivity with
 * the whole dto passed as a serializable extra.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampMainActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCampListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.util.Utils;

/**
 * One joined camp: its name and current phase. Tapping it opens the camp's main page.
 */
public class MyCampListHolder extends BaseRecyclerViewHolder<MyCampListDto> {

    private final MyCampListFragment fragment;
    private final TextView nameText;
    private final TextView phaseText;

    public MyCampListHolder(View view, MyCampListFragment fragment) {
        super(view);
        this.fragment = fragment;
        nameText = view.findViewById(R.id.camp_name_text);
        phaseText = view.findViewById(R.id.camp_phase_text);
    }

    @Override
    public void initData() {
        // item and convertView are inherited from BaseRecyclerViewHolder and must be set before
        // initData runs.
        nameText.setText(item.getName());
        phaseText.setText(item.getPhase());
        // The listener reads item at tap time, so it opens whatever camp the holder is bound to
        // then.
        convertView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("myCampListDto", item);
            Utils.jumpUI(fragment.getActivity(), MyCampMainActivity.class, bundle);
        });
    }
}

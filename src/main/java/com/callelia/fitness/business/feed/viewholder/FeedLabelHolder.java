/*
 * Draws one row of a label list as either a section header or a label the user can pick. A row is
 * a header when its type is "P"; it shows the name, and the gap above it is hidden only in the
 * first position. Any other row shows the label name, and tapping it returns the item to the
 * activity as the "labelDto" extra with RESULT_OK, then finishes that activity.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.vo.LabelVO;

import java.io.Serializable;

public class FeedLabelHolder extends BaseRecyclerViewHolder<LabelVO> {

    /**
     * The screen that receives the chosen label and is finished by a tap.
     */
    Activity activity;

    @BindView(R.id.label_type_space_view)
    View spaceView;
    @BindView(R.id.label_type_layout)
    RelativeLayout labelTypeLayout;
    @BindView(R.id.label_type_name)
    TextView labelTypeNameText;
    @BindView(R.id.label_name_text)
    TextView labelNameText;
    @BindView(R.id.label_name_layout)
    RelativeLayout labelNameLayout;

    public FeedLabelHolder(View itemView,Activity activity) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    public void initData() {
        // A null type does not throw; such a row is drawn as a label.
        if("P".equals(item.getType())) {
            labelTypeLayout.setVisibility(View.VISIBLE);
            labelNameLayout.setVisibility(View.GONE);
            // The gap above a header is hidden for the header in the first row.
            if(position != 0) {
                spaceView.setVisibility(View.VISIBLE);
            } else {
                spaceView.setVisibility(View.GONE);
            }
            labelTypeNameText.setText(item.getName());
        }else {
            labelTypeLayout.setVisibility(View.GONE);
            labelNameLayout.setVisibility(View.VISIBLE);
            // Attached again on each bind, replacing the previous listener. The lambda reads item
            // when tapped, so it returns the label bound at that moment.
            labelNameLayout.setOnClickListener(view -> {
                Intent intent = new Intent();
                // The cast needs the bound LabelVO to be Serializable, or the tap throws
                // ClassCastException.
                intent.putExtra("labelDto",(Serializable) item);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            });
            labelNameText.setText(item.getName());
        }
    }
}

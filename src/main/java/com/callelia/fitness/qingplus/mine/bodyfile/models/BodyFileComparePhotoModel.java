/*
 * Binds the body-file compare-photo item. The add layout always opens the add-photo screen, while
 * the photo list decides between a hint text and a four-column photo grid. A click on a grid item
 * and a touch on the grid's empty area both open the photo history screen. The add and item clicks
 * also record analytics events. The activity and the photo list are attributes set through the
 * builder before binding.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoHistoryActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.personal.adapter.FixedPhotoImageAdapter;
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.ArrayList;
import java.util.List;

@EpoxyModelClass(layout = R.layout.model_bodyfile_compare_photo)
public abstract class BodyFileComparePhotoModel extends EpoxyModelWithHolder<BodyFileComparePhotoModel.BodyFileComparePhotoHolder> {

    @EpoxyAttribute
    Activity context;

    @EpoxyAttribute
    List<BodyPhotoDto> bodyphotoDtos;

    @Override
    public void bind(BodyFileComparePhotoHolder holder) {
        super.bind(holder);
        // The listener is set again on every bind, replacing one left by an earlier model that
        // used this holder.
        holder.bodydegree_compare_photo_add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppAnalytics.sharedInstance().recordEvent("5b32f1700d754455d9c2211b");
                BodyFileAddPhotoActivity.launchActivity(context);
            }
        });
        // A null or empty list takes the else branch, which shows the hint text and hides the
        // grid.
        if (bodyphotoDtos != null && bodyphotoDtos.size() > 0) {
            holder.bodydegree_compare_photo_tv.setVisibility(View.GONE);
            holder.bodydegree_compare_photo_gv.setVisibility(View.VISIBLE);
            holder.bodydegree_compare_photo_gv.setNumColumns(4);

            // Both lists receive each photo's getUserPhoto value in the same order, so position i
            // in the grid maps to the same entry in the big image list.
            List<String> imgs = new ArrayList<>();
            List<String> bigimgs = new ArrayList<>();
            for (int i = 0; i < bodyphotoDtos.size(); i++) {
                BodyPhotoDto bodyPhotoDto = bodyphotoDtos.get(i);
                imgs.add(bodyPhotoDto.getUserPhoto());
                bigimgs.add(bodyPhotoDto.getUserPhoto());
            }
            FixedPhotoImageAdapter adapter = new FixedPhotoImageAdapter(context, imgs, 4, new FixedPhotoImageAdapter.AdapterClickListener() {
                @Override
                public void onPhotoClickListener(View v, int position) {
                    AppAnalytics.sharedInstance().recordEvent("5b32f15e0d754455d9c2211a");
                    BodyFilePhotoHistoryActivity.launchActivity(context);
                }
            });
            adapter.setBigImgs(bigimgs);
            holder.bodydegree_compare_photo_gv.setAdapter(adapter);
            // Touches outside any photo cell also open the history screen.
            holder.bodydegree_compare_photo_gv.setOnTouchBlankPositionListener(event -> BodyFilePhotoHistoryActivity.launchActivity(context));
        } else {
            holder.bodydegree_compare_photo_tv.setVisibility(View.VISIBLE);
            holder.bodydegree_compare_photo_gv.setVisibility(View.GONE);
        }

    }

    /**
     * View fields are filled by this holder's ButterKnife binding and are null until it has run.
     */
    static class BodyFileComparePhotoHolder extends BaseEpoxyHolder {
        @BindView(R.id.bodydegree_compare_photo_tv)
        TextView bodydegree_compare_photo_tv;
        @BindView(R.id.bodydegree_compare_photo_gv)
        EmptyClickGridView bodydegree_compare_photo_gv;
        @BindView(R.id.bodydegree_compare_photo_add_layout)
        RelativeLayout bodydegree_compare_photo_add_layout;

    }
}

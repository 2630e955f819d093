/*
 * Shows one day of body photos as a row with a day label, a month label and a three-column grid of
 * pictures. The fields are set through the PhotoHistoryDayModel_ setters, and bind copies them
 * into a PhotoHistoryDayHolder whose views are filled by the view binding class. Tapping a picture
 * opens the photo pager at that position with the day's full list.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.personal.adapter.FixedPhotoImageAdapter;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

@EpoxyModelClass(layout = R.layout.model_photo_history_day)
public abstract class PhotoHistoryDayModel extends EpoxyModelWithHolder<PhotoHistoryDayModel.PhotoHistoryDayHolder> {

    /**
     * Must be set before binding, because bind reads its assets and passes it to the adapter and
     * to the pager.
     */
    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    String day;
    @EpoxyAttribute
    String month;
    @EpoxyAttribute
    ArrayList<BodyPhotoDto> bodyphotoDtos;

    @Override
    public void bind(PhotoHistoryDayHolder holder) {
        super.bind(holder);
        // The typeface is loaded from the assets on every bind and applied only to the day label.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
        holder.photo_history_day_tv.setTypeface(typeFace);
        holder.photo_history_day_tv.setText(day);
        holder.photo_history_month_tv.setText(month);
        // A null or empty list hides both labels and the grid, so a day with no photos shows no
        // row content.
        if (bodyphotoDtos != null && bodyphotoDtos.size() > 0) {
            holder.photo_history_day_tv.setVisibility(View.VISIBLE);
            holder.photo_history_month_tv.setVisibility(View.VISIBLE);
            holder.photo_history_day_gv.setVisibility(View.VISIBLE);
            holder.photo_history_day_gv.setNumColumns(3);

            List<String> thumbs = new ArrayList<>();
            List<String> bigImgs = new ArrayList<>();

            for (int i = 0; i < bodyphotoDtos.size(); i++) {
                BodyPhotoDto dto = bodyphotoDtos.get(i);

                // Thumbnails and full-size images both take the same user photo value, so the two
                // lists match in length and order.
                thumbs.add(dto.getUserPhoto());
                bigImgs.add(dto.getUserPhoto());
            }
            FixedPhotoImageAdapter imageAdapter = new FixedPhotoImageAdapter(context, thumbs, 3, new FixedPhotoImageAdapter.AdapterClickListener() {
                @Override
                public void onPhotoClickListener(View view, int position) {
                    // position indexes the adapter's list, which was built in the same order as
                    // bodyphotoDtos, so the pager opens on the tapped photo.
                    BodyFilePhotoPagerActivity.launchActivity(context, position, bodyphotoDtos);
                }
            });
            imageAdapter.setBigImgs(bigImgs);
            holder.photo_history_day_gv.setAdapter(imageAdapter);

        } else {
            holder.photo_history_day_tv.setVisibility(View.GONE);
            holder.photo_history_month_tv.setVisibility(View.GONE);
            holder.photo_history_day_gv.setVisibility(View.GONE);

        }

    }

    static class PhotoHistoryDayHolder extends BaseEpoxyHolder {
        @BindView(R.id.photo_history_day_tv)
        TextView photo_history_day_tv;     //日期
        @BindView(R.id.photo_history_month_tv)
        TextView photo_history_month_tv;
        @BindView(R.id.photo_history_day_gv)
        ScrollGridView photo_history_day_gv;      //照片列表

    }
}

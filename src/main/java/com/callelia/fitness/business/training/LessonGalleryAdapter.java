/*
 * Shows a numbered list of names with at most one row selected. The selected row draws its number
 * in a 24 dp square with a rounded background and slides its name in; every other row shows a grey
 * number and hides its name. A tap either moves the selection directly or asks
 * OnItemSelectedListener first.
 */
package com.callelia.fitness.business.training;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;

import java.util.List;

public class LessonGalleryAdapter extends RecyclerView.Adapter<LessonGalleryAdapter.ViewHolder> {

    private List<String> data;
    /**
     * Starts at 0, so the first row is selected until told otherwise; -1 means no row is selected.
     */
    private int selectedIndex;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private OnItemSelectedListener onItemSelectedListener;

    public LessonGalleryAdapter(List<String> data) {
        this.data = data;
    }

    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public LessonGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lesson_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new listener is set on each bind and captures the position of that bind; setSelected
        // rebinds every row, so the captured positions stay current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(onItemSelectedListener != null){
                    // The listener returns true to move the highlight to the tapped row; false
                    // keeps the current one.
                    if(onItemSelectedListener.selected(position)){
                        setSelected(position);
                    }
                }else{
                    setSelected(position);
                }
            }
        });

        // Numbers are one-based: position 0 shows "1".
        holder.textNumber.setText(String.valueOf(position + 1));
        holder.textName.setText(getItem(position));
        if (selectedIndex != position) {
            holder.textNumber.setTextColor(Color.parseColor("#a0a0a0"));
            // Resource 0 removes the selected background from a recycled row.
            holder.textNumber.setBackgroundResource(0);

            ViewGroup.LayoutParams lp = holder.textNumber.getLayoutParams();

            // Width and height go back to wrap content because a recycled view may still carry the
            // fixed 24 dp size.
            holder.textNumber.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            holder.textName.setVisibility(View.GONE);
            // Stops a slide-in left over from when this view was the selected row.
            holder.textName.clearAnimation();
        } else {
            // Width and height both become 24 dp converted to pixels.
            holder.textNumber.getLayoutParams().height = holder.textNumber.getLayoutParams().width = SizeUtils.dp2px(24f);
            holder.textNumber.setBackgroundResource(R.drawable.bg_red_rounded_rectangle);
            holder.textNumber.setTextColor(Color.WHITE);

            // The slide-in runs on every bind of the selected row, including rebinds from
            // notifyDataSetChanged.
            Animation animation = AnimationUtils.loadAnimation(holder.getContext(), R.anim.text_bottom_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            holder.textName.startAnimation(animation);
            holder.textName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clearSelected(){
        // No notify happens here, so rows keep their look until the next rebind.
        this.selectedIndex = -1;
    }

    public void setSelected(int position) {
        // Selecting the current row again does nothing, so the animation is not replayed.
        if (selectedIndex == position) {
            return;
        }
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.text_number)
        TextView textNumber;
        @BindView(R.id.text_name)
        TextView textName;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void initData() {

        }
    }

    public interface OnItemSelectedListener{

        /**
         *
         * @param position 被点击的位置
         * @return   true时，表示执行完事件，需要修改颜色。  false 时，不修改颜色
         */
        boolean selected(int position);
    }
}

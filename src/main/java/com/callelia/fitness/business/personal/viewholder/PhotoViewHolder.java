/*
 * Sizes one picture cell as a square whose width depends on how many pictures are in the list,
 * then loads the item's image path into it.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.UIUtils;

import java.util.List;

public class PhotoViewHolder extends BaseRecyclerViewHolder<String> {

    @BindView(R.id.view_img)
    ImageView viewImg;

    private List<String> pics;
    /**
     * Equals dip2px of 10, used both as the side margin and as the gap between cells.
     */
    private int blankWidth;
    private int width;

    public PhotoViewHolder(View itemView, List<String> pics) {
        super(itemView);
        this.pics = pics;
        blankWidth = UIUtils.dip2px(itemView.getContext(),10);
        // The screen width minus one blankWidth on each side.
        width = ApplicationEx.getInstance().getWidthPixels() - blankWidth * 2;
    }

    @Override
    public void initData() {
        // With 1 picture the cell takes the full width, with 2 one gap less, and with 3 two gaps
        // less. For a 1080-pixel screen and a blankWidth of 30, width is 1020 and two pictures
        // give 990.
        switch (getSize()){

            case 1:
                viewImg.getLayoutParams().width = width ;
                break;
            case 2:
                viewImg.getLayoutParams().width = width - blankWidth;
                break;
            case 3:
                viewImg.getLayoutParams().width = width - 2 * blankWidth;
                break;
            // Zero, or more than three pictures, including a null list, leave the width as the
            // layout or an earlier binding set it.
            default:

                break;
        }
        // The height copies whatever width was set, so the cell is square in every case.
        viewImg.getLayoutParams().height = viewImg.getLayoutParams().width;

        StImageUtils.loadDefault(viewImg.getContext(), item,viewImg);
    }

    private int getSize(){
        // A null list counts as zero pictures.
        return pics == null ?  0 : pics.size();
    }
}

/*
 * Shows one article row in an Epoxy list. bind fills the image, title, content and read count. In
 * collect mode it swaps the read count for a divider and a toggle, and the toggle's icon follows
 * item's favorited value. Tapping the row opens FeedDetailActivity for item. Tapping the toggle
 * flips favorited at once, sends it through mineService and flips it back if the request fails.
 * boundHolder tracks which holder shows this model, so a late response repaints only a holder
 * still bound to it.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

/**
 * Useful 实用知识文章
 */
public class UsefulArticleModel extends EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder> {

    @EpoxyAttribute
    String imageUrl;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String content;
    /**
     * Shown with a fixed label in normal mode and hidden in collect mode.
     */
    @EpoxyAttribute
    int readCount;
    /**
     * Selects the mode in bind: true shows the divider and the toggle, false shows the read count.
     */
    @EpoxyAttribute
    boolean isCollect;
    /**
     * bind reads it only in collect mode, but the row click and collectFeed dereference it, so it
     * must be set before a row can be tapped.
     */
    @EpoxyAttribute
    NoteVO item;

    /**
     * Filled on each bind through the host activity's component, so collectFeed needs a prior
     * bind.
     */
    @Inject
    MineService mineService;

    /**
     * Holds the subscription of each favorites request that collectFeed starts.
     */
    public RxManager mRxManager = new RxManager();

    /**
     * The holder currently showing this model, or null after unbind; responses compare against it
     * before touching any view.
     */
    private UsefulArticleHolder boundHolder;

    @Override
    protected UsefulArticleHolder createNewHolder() {
        return new UsefulArticleHolder();
    }

    @Override
    public void bind(UsefulArticleHolder holder) {
        super.bind(holder);
        boundHolder = holder;
        // The holder's context must be a BaseActivity or this cast throws; injection is repeated
        // on every bind.
        BaseActivity baseActivity = (BaseActivity) holder.getContext();
        baseActivity.getActivityComponent().inject(this);

        StImageUtils.loadCommonImage(holder.getContext(), imageUrl, R.mipmap.empty_small_logo_bg, holder.imageView);
        holder.titleText.setText(title);
        holder.contentText.setText(content);
        // The count is concatenated with two spaces and a label, so 42 shows as 42 followed by the
        // label.
        holder.readCountText.setText(readCount + "  阅读");
        if (isCollect) {
            holder.mTopLine.setVisibility(View.VISIBLE);
            holder.removeCollectText.setVisibility(View.VISIBLE);
            holder.readCountText.setVisibility(View.GONE);
            // A favorited value of 0 picks me_ic_col_sel and any other value picks me_ic_col;
            // collectFeed applies the same rule after a response.
            if (item.getFavorited() == 0) {
                holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
            } else {
                holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
            }
        } else {
            // Normal rows reset all three views because a recycled holder may still show collect
            // mode.
            holder.mTopLine.setVisibility(View.GONE);
            holder.removeCollectText.setVisibility(View.GONE);
            holder.readCountText.setVisibility(View.VISIBLE);
        }
        // Both listeners are set on every bind, so the lambdas capture this model's item and
        // holder and replace those of the previous model.
        holder.itemLayout.setOnClickListener(view -> FeedDetailActivity.launchActivity(holder.getContext(), item.getId(), item));

        holder.removeCollectText.setOnClickListener(view -> collectFeed(holder));
    }

    @Override
    public void unbind(UsefulArticleHolder holder) {
        super.unbind(holder);
        // Clears the reference only if this is the recorded holder; an unbind for another holder
        // leaves it alone.
        if (boundHolder == holder) {
            boundHolder = null;
        }
    }

    /**
     * Optimistic toggle: the value flips before the request is sent. 0 becomes 1, and 1 or any
     * other non-zero value becomes 0. The new value is the one sent.
     */
    public void collectFeed(UsefulArticleHolder holder) {
        if (item.getFavorited() == 0) {
            item.setFavorited(1);
        } else {
            item.setFavorited(0);
        }

        // The request carries item's id, the new favorited value, the type and the application's
        // server id.
        mRxManager.add(mineService.createFavorites(item.getId(), item.getFavorited(), item.getType(), ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnNext(String response) {
                ToastUtil.show("" + response);

                // The holder may have been rebound to another model while the request ran;
                // repainting is skipped in that case.
                if (holder != boundHolder) {
                    return;
                }
                if (item.getFavorited() == 0) {
                    holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
                } else {
                    holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
                }

            }

            @Override
            public void responseOnError(int errorCode, String message) {
                // Undoes the optimistic flip so that item again holds the value it had before the
                // tap.
                item.setFavorited(item.getFavorited() == 0 ? 1 : 0);
                ToastUtil.show("" + message);
            }
        }));
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout has been set through the builder.
        return R.layout.model_useful_article;
    }

    /**
     * Field names and ids must match those in the ViewBinding class, which assigns and clears
     * them.
     */
    static class UsefulArticleHolder extends BaseEpoxyHolder {
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.useful_model_image)
        ImageView imageView;
        @BindView(R.id.useful_model_title)
        TextView titleText;
        @BindView(R.id.useful_model_content)
        TextView contentText;
        @BindView(R.id.useful_model_read_count)
        TextView readCountText;
        @BindView(R.id.remove_collect_textview)
        TextView removeCollectText;

        @BindView(R.id.top_line)
        View mTopLine;
    }
}

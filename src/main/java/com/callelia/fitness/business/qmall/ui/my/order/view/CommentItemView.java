/*
 * Read-only card for one submitted product review, filled from an OrderCommentShowDto. Only the
 * (Context, dto) constructor inflates the layout, binds the annotated fields and fills the card.
 * The other three constructors leave the view empty. The card shows the product image or a
 * fallback icon, the name, attribute labels in a row, a disabled star bar, the review text or a
 * default line, and a row of 80dp review photos. A tap opens the product page in the in-app web
 * view when a redirect URL is present.
 */
package com.callelia.fitness.business.qmall.ui.my.order.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class CommentItemView extends LinearLayout {
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.attribute_container)
    LinearLayout attributeContainer;
    @BindView(R.id.product_rating)
    RatingBar productRating;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_image_container)
    LinearLayout commentImageContainer;
    private Context context;
    /**
     * One LayoutParams object is shared by every attribute label added to the container, so its
     * right margin applies to all of them.
     */
    private final LinearLayout.LayoutParams attrParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    /**
     * Fixed 80dp by 80dp size shared by every review photo.
     */
    private final LinearLayout.LayoutParams picParams = new LayoutParams(SizeUtils.dp2px(80), SizeUtils.dp2px(80));

    public CommentItemView(Context context) {
        super(context);
    }

    public CommentItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentItemView(Context context, OrderCommentShowDto commentDto) {
        super(context);
        // Stored because the two view factory methods below read this field. The other
        // constructors leave it null.
        this.context = context;
        // Inflating with attachToRoot true returns the root, which is this view, so the cast
        // holds. Binding then fills the @BindView fields from the inflated children.
        final CommentItemView view = (CommentItemView) LayoutInflater.from(context).inflate(R.layout.item_product_comment_show, this, true);
        ButterKnife.bind(view);
        // With a null dto the card keeps the layout's default contents and has no click handler.
        if (commentDto == null) return;
        String productUrl = commentDto.getRedirectUrl();
        if (!StringUtils.isEmpty(productUrl)) {
            // The click listener is only attached when there is a URL, so cards without one are
            // not clickable.
            view.setOnClickListener(v -> WebViewActivity.launchActivity(context, productUrl));
        }
        String pic = commentDto.getItemPic();
        if (StringUtils.isEmpty(pic)) {
            productImage.setImageResource(R.mipmap.shop_ic_goods);
        } else {
            StImageUtils.loadDefault(context, pic, productImage);
        }
        String name = commentDto.getItemName();
        if (StringUtils.isEmpty(name)) {
            productName.setText("");
        } else {
            productName.setText(name);
        }
        List<String> attributes = commentDto.getAttributes();
        if (!Utils.isListEmpty(attributes)) {
            // Adds a 6dp gap to the right of each attribute label.
            attrParams.setMargins(0, 0, SizeUtils.dp2px(6), 0);
            for (String attr : attributes) {
                attributeContainer.addView(generatedAttrTextView(attr), attrParams);
            }
        }
        // Disabling the bar makes it display-only, so the user cannot change a submitted rating.
        productRating.setEnabled(false);
        int rating = commentDto.getStar();
        // Any value outside 0 to 5 is shown as full marks. For example, 7 or -1 display 5 stars,
        // while 3 displays 3.
        if (rating > 5 || rating < 0) {
            productRating.setRating(5);
        } else {
            productRating.setRating(rating);
        }
        final String content = commentDto.getContent();
        if (StringUtils.isEmpty(content)) {
            // An empty review shows a fixed default text, and the 1.2 line spacing below is
            // skipped for it.
            commentContent.setText("系统默认好评！");
        } else {
            commentContent.setText(content);
            commentContent.setLineSpacing(0, 1.2f);
        }
        List<String> pics = commentDto.getPics();
        if (!Utils.isListEmpty(pics)) {
            picParams.setMargins(0, 0, SizeUtils.dp2px(6), 0);
            for (String commentPic : pics) {
                commentImageContainer.addView(generateCommentImage(commentPic), picParams);
            }
        } else {
            // Without photos the whole photo row is hidden, so it takes no space.
            commentImageContainer.setVisibility(GONE);
        }

    }

    private TextView generatedAttrTextView(String attr) {
        TextView view = new TextView(context);
        // Builds a grey 14sp label for one attribute string.
        view.setTextColor(Color.parseColor("#a0a0a0"));
        view.setTextSize(14);
        view.setText(attr);
        return view;
    }

    private ImageView generateCommentImage(String pic) {
        ImageView view = new ImageView(context);
        // Center-crop fills the 80dp square and trims whatever falls outside.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        StImageUtils.loadDefault(context, pic, view);
        return view;
    }
}

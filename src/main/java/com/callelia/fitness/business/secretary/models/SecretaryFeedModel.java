/*
 * List item that shows one feed entry: its time, background picture, type icon and name, and
 * title, with a click that opens either a feed detail screen or a web page. The model holds a
 * single feed item. createNewHolder gives a fresh holder whose annotated fields are bound to the
 * inflated layout, and bind passes the item to that holder. The background height is shared by all
 * rows and computed once from the screen width.
 */
package com.callelia.fitness.business.secretary.models;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;
import com.callelia.fitness.webview.WebViewActivity;

public class SecretaryFeedModel extends EpoxyModelWithHolder<SecretaryFeedModel.SecretaryFeedHolder> {

    @EpoxyAttribute
    SecretaryFeedDto item;


    @Override
    protected SecretaryFeedHolder createNewHolder() {
        return new SecretaryFeedHolder();
    }

    /**
     * Computed once when the class loads and not recomputed for later screen width changes.
     */
    static int height;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_secretary_feed;
    }

    @Override
    public void bind(SecretaryFeedHolder holder) {
        holder.bind(item);
    }

    static {
        // Screen width minus 30 dp, scaled by 26/69 with integer division: a 1080 px width at 3x
        // density gives (1080 - 90) * 26 / 69 = 25740 / 69 = 373 px.
        height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 26 / 69;
    }

    class SecretaryFeedHolder extends BaseEpoxyHolder {

        @BindView(R.id.secretary_feed_time_text)
        TextView secretary_feed_time_text;
        @BindView(R.id.secretary_feed_root_layout)
        LinearLayout secretary_feed_root_layout;
        @BindView(R.id.secretary_feed_bg_layout)
        RelativeLayout secretary_feed_bg_layout;
        @BindView(R.id.secretary_feed_bg_image)
        ImageView secretary_feed_bg_image;
        @BindView(R.id.secretary_feed_type_image)
        ImageView secretary_feed_type_image;
        @BindView(R.id.secretary_feed_type_text)
        TextView secretary_feed_type_text;
        @BindView(R.id.secretary_feed_title_text)
        TextView secretary_feed_title_text;
        @BindView(R.id.secretary_feed_read_text)
        TextView secretary_feed_read_text;

        public void bind(SecretaryFeedDto item) {
            // Writes straight into the existing layout params, so the fixed height is set on every
            // bind.
            secretary_feed_bg_layout.getLayoutParams().height = height;

            // Parses the time string and formats it back with TimeUtils' default patterns.
            secretary_feed_time_text.setText(TimeUtils.date2String(TimeUtils.string2Date(item.getTime())));
            StImageUtils.loadDefault(getContext(), item.getPic(), secretary_feed_bg_image);
            StImageUtils.loadDefault(getContext(), item.getIconUrl(), secretary_feed_type_image);
            secretary_feed_type_text.setText(item.getIconName());
            secretary_feed_title_text.setText(item.getTitle());

            // The lambda captures this bind's item, so each rebind replaces the listener with one
            // for the current entry.
            secretary_feed_root_layout.setOnClickListener(v -> {
                final String type = item.getType();
                // Type "0" opens the feed detail with the item's value and type "2" opens its
                // redirect address in a web view; any other value, or null, does nothing on click.
                if ("0".equals(type)) {
                    FeedDetailActivity.launchActivity(getContext(), item.getValue(), null, null);
                } else if ("2".equals(type)) {
                    WebViewActivity.launchActivity(getContext(), item.getRedirectUri());
                }
            });
        }
    }

}

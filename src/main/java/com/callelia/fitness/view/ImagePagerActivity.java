/*
 * Builds its whole screen in code. Every static launcher funnels into one private launch, which
 * puts the picture list, any thumbnails, the local flag and the start position into the intent.
 * onCreate reads them back and feeds a ViewPager whose adapter makes one zoomable PhotoView per
 * page and loads it with Glide. The page indicator is set once on creation and afterwards by the
 * page-change listener. The delete button appears only when the intent carries the isFromQMall
 * extra.
 */
package com.callelia.fitness.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callelia.fitness.view.img.photoview.PhotoView;

import java.io.File;
import java.util.List;

/**
 * Shows pictures full screen, one a page, from the given position, with "n/total" at the top;
 * each can be zoomed, a tap closes the screen. Thumbnails, when given, show while the big
 * pictures load. Opened from a shop photo (isFromQMall), it offers "删除", which finishes with
 * result code 2.
 */
public class ImagePagerActivity extends Activity {

    /**
     * Callers put these key strings into the intent and this screen reads them back, so changing
     * them breaks any caller that sets the extras directly.
     */
    public static final String EXTRA_IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
    public static final String EXTRA_IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
    private static final String EXTRA_THUMBNAILS = "thumbnails";
    private static final String EXTRA_IS_LOCAL = "isLocal";
    private static final String EXTRA_FROM_QMALL = "isFromQMall";
    /**
     * The result code a caller can check after opening this screen for a result with the delete
     * button shown.
     */
    public static final int RESULT_DELETE = 2;

    public static void launchActivity(Context context, int position, String[] urls) {
        launch(context, position, urls, null, false);
    }

    public static void launchActivity(Context context, int position, List<String> urls) {
        // Lists are turned into arrays because the intent carries them as string array extras.
        launch(context, position, urls.toArray(new String[0]), null, false);
    }

    public static void launchActivity(Context context, int position, List<String> urls, List<String> thumbnails) {
        // A null thumbnail list stays null, so each page falls back to loading its picture alone.
        launch(context, position, urls.toArray(new String[0]),
                thumbnails == null ? null : thumbnails.toArray(new String[0]), false);
    }

    /** @param isLocal "true" when the paths are files on the phone */
    public static void launchActivity(Context context, int position, String isLocal, List<String> paths) {
        // Only the exact string "true" marks the paths as local; anything else, null included,
        // treats them as URLs.
        launch(context, position, paths.toArray(new String[0]), null, "true".equals(isLocal));
    }

    private static void launch(Context context, int position, String[] urls, String[] thumbnails, boolean local) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_IMAGE_POSITION, position);
        intent.putExtra(EXTRA_IMAGES, urls);
        intent.putExtra(EXTRA_THUMBNAILS, thumbnails);
        intent.putExtra(EXTRA_IS_LOCAL, local);
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGES);
        final String[] thumbnails = getIntent().getStringArrayExtra(EXTRA_THUMBNAILS);
        final boolean local = getIntent().getBooleanExtra(EXTRA_IS_LOCAL, false);
        // A missing picture array gives zero pages instead of an error in the adapter.
        final int count = urls == null ? 0 : urls.length;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView indicator = text(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The indicator is added after the pager so it is drawn over the pictures.
        root.addView(indicator, indicator.getLayoutParams());
        if (getIntent().getBooleanExtra(EXTRA_FROM_QMALL, false)) {
            TextView delete = text(Gravity.TOP | Gravity.END);
            delete.setText("删除");
            delete.setOnClickListener(v -> {
                setResult(RESULT_DELETE);
                finish();
            });
            root.addView(delete, delete.getLayoutParams());
        }
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photo = new PhotoView(container.getContext());
                photo.setOnClickListener(v -> finish());
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Local paths are wrapped in File so Glide reads them from disk; otherwise the
                // string is loaded as a URL.
                Object model = local ? new File(urls[position]) : urls[position];
                // Thumbnails match pictures by index, so a shorter thumbnail array only leaves the
                // later pages without one.
                if (thumbnails != null && position < thumbnails.length) {
                    Glide.with(ImagePagerActivity.this).load(model)
                            .thumbnail(Glide.with(ImagePagerActivity.this).load(thumbnails[position])).into(photo);
                } else {
                    Glide.with(ImagePagerActivity.this).load(model).into(photo);
                }
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key object returned by instantiateItem is the page view itself, which is why
                // isViewFromObject compares by identity.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + count);
            }
        });
        // The start position is clamped into 0 to count-1, and with no pictures it becomes 0.
        // Example: position 7 with 5 pictures opens the fifth, shown as 5/5.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0), count - 1));
        pager.setCurrentItem(position, false);
        // The text is set here because at position 0 setCurrentItem changes nothing and so reports
        // no page change; with no pictures the text stays empty.
        indicator.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }

    private TextView text(int gravity) {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }
}

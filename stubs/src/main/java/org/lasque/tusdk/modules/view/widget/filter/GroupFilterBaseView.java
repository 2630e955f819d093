// Stand-in for TuSDK's GroupFilterBaseView (the camera/filter SDK is not served): a bar of the
// filters of the group it is given, one cell per filter code, that tells which one is picked.
package org.lasque.tusdk.modules.view.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupFilterBaseView extends HorizontalScrollView {
    private final LinearLayout cells;
    private int groupFilterCellWidth, filterBarHeight, groupTableCellLayoutId, filterTableCellLayoutId;
    private List<String> filterGroup = new ArrayList<>();
    private boolean enableHistory, displaySubtitles, enableOnlineFilter, showState = true;
    private Activity activity;
    private Class<?> onlineFragmentClazz;
    private Bitmap thumbImage;

    public GroupFilterBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cells = new LinearLayout(context);
        addView(cells);
    }

    /** Told when a cell is tapped; true when the pick is taken. */
    protected abstract boolean onItemSelected(GroupFilterItem item);

    public void setGroupFilterCellWidth(int width) {
        groupFilterCellWidth = width;
    }

    public void setFilterBarHeight(int height) {
        filterBarHeight = height;
    }

    public void setGroupTableCellLayoutId(int id) {
        groupTableCellLayoutId = id;
    }

    public void setFilterTableCellLayoutId(int id) {
        filterTableCellLayoutId = id;
    }

    public void setFilterGroup(List<String> group) {
        filterGroup = group == null ? new ArrayList<String>() : group;
    }

    public void setEnableHistory(boolean enable) {
        enableHistory = enable;
    }

    public void setDisplaySubtitles(boolean display) {
        displaySubtitles = display;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnableOnlineFilter(boolean enable) {
        enableOnlineFilter = enable;
    }

    public void setOnlineFragmentClazz(Class<?> clazz) {
        onlineFragmentClazz = clazz;
    }

    public void setThumbImage(Bitmap image) {
        thumbImage = image;
    }

    /** Makes one cell per filter code of the group. */
    public void loadFilters() {
        cells.removeAllViews();
        for (final String code : filterGroup) {
            TextView cell = new TextView(getContext());
            cell.setText(displaySubtitles ? code : "");
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new LinearLayout.LayoutParams(groupFilterCellWidth > 0 ? groupFilterCellWidth : LayoutParams.WRAP_CONTENT,
                    filterBarHeight > 0 ? filterBarHeight : LayoutParams.MATCH_PARENT));
            cell.setOnClickListener(v -> {
                if (onItemSelected(new GroupFilterItem(GroupFilterItem.GroupFilterItemType.TypeFilter, code))) {
                    for (int i = 0; i < cells.getChildCount(); i++) cells.getChildAt(i).setSelected(cells.getChildAt(i) == v);
                }
            });
            cells.addView(cell);
        }
    }

    public void setDefaultShowState(boolean show) {
        showState = show;
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toggleBarShowState() {
        setDefaultShowState(!showState);
    }
}

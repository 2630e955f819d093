// Stand-in for TuSDK's TuNormalFilterView (the camera/filter SDK is not served): the filter bar
// that asks its delegate whether a pick is taken.
package org.lasque.tusdk.impl.components.edit;

import android.content.Context;
import android.util.AttributeSet;

import org.lasque.tusdk.modules.view.widget.filter.GroupFilterBaseView;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItem;

public class TuNormalFilterView extends GroupFilterBaseView {
    public interface TuNormalFilterViewDelegate {
        boolean onTuNormalFilterViewSelected(TuNormalFilterView view, GroupFilterItem item);
    }

    private TuNormalFilterViewDelegate delegate;

    public TuNormalFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(TuNormalFilterViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected boolean onItemSelected(GroupFilterItem item) {
        return delegate != null && delegate.onTuNormalFilterViewSelected(this, item);
    }
}

// Stand-in for TuSDK's GroupFilterItem (the camera/filter SDK is not served): an entry of the
// filter bar.
package org.lasque.tusdk.modules.view.widget.filter;

public class GroupFilterItem {
    public enum GroupFilterItemType {
        TypeFilter, TypeHistory, TypeOnline
    }

    public GroupFilterItemType type;
    private final String filterCode;

    public GroupFilterItem(GroupFilterItemType type, String filterCode) {
        this.type = type;
        this.filterCode = filterCode;
    }

    public String getFilterCode() {
        return filterCode;
    }
}

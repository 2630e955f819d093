// Stand-in for aakira's ExpandableLayout (com.github.aakira, not served by the registry): the
// interface of a layout that opens and closes its content; the code only declares a parameter of
// this type and toggles it, and no layout of the program uses an implementation.
package com.github.aakira.expandablelayout;

public interface ExpandableLayout {
    /** Opens the layout when closed, closes it when open. */
    void toggle();
}

/*
 * Stand-in for IExpandable of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which is not
 * served by Maven Central. It holds only the members this app implements: a row that can be
 * expanded to show its sub-items, and its nesting level.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}

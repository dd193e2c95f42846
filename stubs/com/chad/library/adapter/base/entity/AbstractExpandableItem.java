/*
 * Stand-in for AbstractExpandableItem of BaseRecyclerViewAdapterHelper 2.x (com.chad.library),
 * which is not served by Maven Central. It holds only what this app's subclass needs: the
 * expanded flag and the sub-item list of IExpandable; getLevel is left to the subclass.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }
}

/*
 * Stand-in for RollingLayout (com.jkb.rollinglayout), which is not served by Maven Central. It
 * holds only the members this app calls: setAdapter, startRolling / stopRolling,
 * addOnRollingChangedListener and setOnRollingItemClickListener. It is a ViewAnimator that holds
 * one view per adapter row and, while rolling, slides the next one up every few seconds; each
 * time a row comes into view (and for the row on show when a listener is added) the
 * changed-listeners are told, so they can fill it in.
 */
package com.jkb.rollinglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public class RollingLayout extends ViewAnimator {

    public interface OnRollingChangedListener {
        /** view: the row now on show; index: its adapter position; count: the number of rows. */
        void onRollingChanged(View view, int index, int count);
    }

    public interface OnRollingItemClickListener {
        void onItemClick(View view, ViewGroup parent, int position);
    }

    private static final int INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    private final List<OnRollingChangedListener> changedListeners = new ArrayList<>();
    private OnRollingItemClickListener itemClickListener;
    private BaseAdapter adapter;
    private boolean rolling;

    private final Runnable rollNext = new Runnable() {
        @Override
        public void run() {
            if (rolling && getChildCount() > 1) {
                showNext();
                notifyChanged();
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public RollingLayout(Context context) {
        this(context, null);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View current = getCurrentView();
                if (itemClickListener != null && current != null) {
                    itemClickListener.onItemClick(current, RollingLayout.this, getDisplayedChild());
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    private void fillViews() {
        removeCallbacks(rollNext);
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.getView(i, null, this));
        }
        if (count > 0) {
            notifyChanged();
        }
        if (rolling) {
            startRolling();
        }
    }

    /** Starts showing the rows in turn; a single row just stays on show. */
    public void startRolling() {
        rolling = true;
        removeCallbacks(rollNext);
        if (getChildCount() > 1) {
            postDelayed(rollNext, INTERVAL_MS);
        }
    }

    public void stopRolling() {
        rolling = false;
        removeCallbacks(rollNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rolling) {
            startRolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollNext);
        super.onDetachedFromWindow();
    }

    public void addOnRollingChangedListener(OnRollingChangedListener listener) {
        if (listener == null) {
            return;
        }
        changedListeners.add(listener);
        View current = getCurrentView();
        if (current != null) {
            listener.onRollingChanged(current, getDisplayedChild(), getChildCount());
        }
    }

    public void setOnRollingItemClickListener(OnRollingItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void notifyChanged() {
        View current = getCurrentView();
        if (current == null) {
            return;
        }
        for (OnRollingChangedListener listener : new ArrayList<>(changedListeners)) {
            listener.onRollingChanged(current, getDisplayedChild(), getChildCount());
        }
    }
}

/*
 * Builder collects the settings and build applies them in one pass. It finds each view in the
 * given view or else in the Activity, so it must run after the layout is inflated or set as
 * content. Nothing here closes the screen: the back button and the right icon or text only call
 * the listeners. Settings left at their defaults leave the matching view as the layout has it,
 * except the back button and bottom line, whose visibility is always set.
 */
package com.yf.module_basetool.widget;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yf.module_basetool.R;

/**
 * Fills the title bar (layout_title_bar) that a screen's layout includes: title, back button,
 * right icon or text, bottom line. Views a layout lacks are skipped.
 */
public class TitleBarHelper {

    public interface OnBackListener {
        void onBackClick();
    }

    public interface OnNextListener {
        void onNextClick();
    }

    public static class Builder {
        public final AppCompatActivity mActivity;
        /**
         * When set, views are searched inside it rather than in the Activity's content.
         */
        public View mView;
        public String mTitle;
        /**
         * Defaults: back button shown, bottom line hidden.
         */
        public boolean mBack = true;
        public boolean mBottomLine;
        /**
         * 0 means no icon, and build then leaves the right icon as the layout has it.
         */
        public int mIconRight;
        public String mRightText;
        /**
         * A color resource id, resolved in build through ContextCompat; 0 keeps the layout's
         * color.
         */
        public int mRightTextColor;
        public OnBackListener mOnBackListener;
        public OnNextListener mOnNextListener;

        public Builder(AppCompatActivity activity) {
            mActivity = activity;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setBack(boolean back) {
            mBack = back;
            return this;
        }

        public Builder setBottomLineShow(boolean show) {
            mBottomLine = show;
            return this;
        }

        public Builder setIconRight(int resId) {
            mIconRight = resId;
            return this;
        }

        public Builder setIsRightText(String text) {
            mRightText = text;
            return this;
        }

        public Builder setIsRightTextColor(int colorRes) {
            mRightTextColor = colorRes;
            return this;
        }

        public Builder setOnBackListener(OnBackListener listener) {
            mOnBackListener = listener;
            return this;
        }

        public Builder setOnNextListener(OnNextListener listener) {
            mOnNextListener = listener;
            return this;
        }

        public View find(int id) {
            return mView != null ? mView.findViewById(id) : mActivity.findViewById(id);
        }

        public void build() {
            // The title view must be a TextView or the cast throws ClassCastException. A null
            // title keeps the layout's text.
            TextView title = (TextView) find(R.id.title);
            if (title != null && mTitle != null) {
                title.setText(mTitle);
            }
            View back = find(R.id.back);
            if (back != null) {
                back.setVisibility(mBack ? View.VISIBLE : View.GONE);
                // Without an OnBackListener the back button does nothing on click.
                back.setOnClickListener(v -> {
                    if (mOnBackListener != null) mOnBackListener.onBackClick();
                });
            }
            View line = find(R.id.title_bottom_line);
            if (line != null) {
                line.setVisibility(mBottomLine ? View.VISIBLE : View.GONE);
            }
            ImageView iconRight = (ImageView) find(R.id.toolbar_iv_right);
            // The icon is only ever made visible here, so a layout that shows it by default keeps
            // showing it when no icon is set.
            if (iconRight != null && mIconRight != 0) {
                iconRight.setImageResource(mIconRight);
                iconRight.setVisibility(View.VISIBLE);
                iconRight.setOnClickListener(v -> next());
            }
            TextView textRight = (TextView) find(R.id.toolbar_tv_right);
            if (textRight != null && mRightText != null) {
                textRight.setText(mRightText);
                textRight.setVisibility(View.VISIBLE);
                if (mRightTextColor != 0) {
                    textRight.setTextColor(ContextCompat.getColor(mActivity, mRightTextColor));
                }
                textRight.setOnClickListener(v -> next());
            }
        }

        /**
         * Shared by the right icon and the right text, so both call the same OnNextListener.
         */
        public void next() {
            if (mOnNextListener != null) mOnNextListener.onNextClick();
        }
    }
}

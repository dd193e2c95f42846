/*
 * A one-pixel gray divider that spans the full width by default; setVertical with a nonzero
 * argument switches it to one pixel wide and full height. The public setBackgroundColor does
 * nothing, so the gray set at construction stays fixed.
 */
package com.rennemex.jfpalpay_v2_ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.rennemex.jfpalpay_v2_ui.R;

/** 
 * 划线控件.
 */
public class UILineView extends FrameLayout{
	public LayoutParams layoutParams = new LayoutParams(
			LayoutParams.MATCH_PARENT, 1);
	
	public UILineView(Context context) {
		super(context);
		this.setLayoutParams(layoutParams);
		// Calls super because this class's own setBackgroundColor override ignores its argument.
		super.setBackgroundColor(getResources().getColor(
				R.color.sdk_ui_color_text_gray1));
	}
	
	@Override
	@Deprecated
	public void setBackgroundColor(int color) {

	}

	public UILineView setVertical(int line) {
		if (line != 0) {
			layoutParams = new LayoutParams(1, LayoutParams.MATCH_PARENT);
			setLayoutParams(layoutParams);
		}
		return this;
	}

}

/*
 * Builds list rows, each a vertical LinearLayout holding a title, a two-pixel divider and a detail
 * text that starts hidden. titles and details are parallel lists read by the same position, but
 * titles alone sets the count and the item. Each row gets its own ToggleDetailListener bound to
 * that row's detail text, so clicking anywhere on a row shows or hides only its own detail.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.R;

import java.util.List;

public class DetailListAdapter extends BaseAdapter {

	public Context context;
	public List<String> titles;
	public List<String> details;

	public DetailListAdapter(Context context, List<String> titles, List details) {
		this.context = context;
		this.titles = titles;
		this.details = details;
	}

	@Override
	public int getCount() {
		// The count comes from titles only, so details must hold an entry for every title index or
		// getView throws when it reads the missing detail.
		return titles.size();
	}

	@Override
	public Object getItem(int index) {
		return titles.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused: every call builds a new row, so a detail that was shown is
		// hidden again whenever its row is rebuilt.
		TextView item = new TextView(context);
		item.setPadding(20, 30, 30, 30);
		item.setText(titles.get(position));
		item.setTextSize(16);
		TextView content = new TextView(context);
		content.setText(details.get(position));
		// Every row's detail starts hidden until its row is clicked.
		content.setVisibility(View.GONE);
		content.setPadding(20, 20, 20, 20);
		View split = new View(context);
		// The divider spans the full width at a height of 2 pixels, since LayoutParams sizes are
		// in pixels.
		LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
		split.setBackgroundResource(R.color.sdk_ui_color_text_gray2);
		split.setLayoutParams(splitParams);
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setBackgroundResource(R.color.sdk_ui_color_white);
		// The listener keeps this row's content view, so a click toggles that detail and no other.
		mainLayout.setOnClickListener(new ToggleDetailListener(this, content));
		LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainParams.setMargins(0, 10, 0, 10);
		mainLayout.setLayoutParams(mainParams);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.addView(item);
		mainLayout.addView(split);
		mainLayout.addView(content);
		return mainLayout;
	}

}

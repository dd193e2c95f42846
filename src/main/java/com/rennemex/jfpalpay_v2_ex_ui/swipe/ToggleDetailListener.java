/*
 * Click listener that flips one detail text between GONE and VISIBLE on each click.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.view.View;
import android.widget.TextView;

public class ToggleDetailListener implements View.OnClickListener {

	public final DetailListAdapter adapter;
	public final TextView detailView;
	
	public ToggleDetailListener(DetailListAdapter adapter, TextView detailView) {
		super();
		this.adapter = adapter;
		this.detailView = detailView;
	}

	public void onClick(View v) {
		// Any state other than GONE, including INVISIBLE, becomes GONE.
		detailView.setVisibility(detailView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
	}

}

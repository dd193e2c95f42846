/*
 * Builds each list row in code from one device string: a white frame holding an icon chosen by the
 * string, with the title to its right. The row height and the title's margin both follow the
 * icon's size, so rows differ in height when their icons do.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;

import java.util.List;

/**
 * Each item is "&"-separated. Field 0 is the title, and field 2, lowercased, picks the icon
 * "sdk_ex_ui_icon_<field>". An item needs at least three fields.
 */
public final class DeviceListAdapter extends BaseAdapter {

  /**
   * Held as given, and getCount treats a null list as empty.
   */
  public List<String> items;
  public Context context;

  public DeviceListAdapter(Context context, List<String> items) {
    this.items = items;
    this.context = context;
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public String getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // split drops trailing empty fields, so name&addr& yields only two cells and the icon lookup
    // below fails on cells[2].
    String[] cells = items.get(position).split("&");
    // A new row is built on every call and convertView is ignored.
    FrameLayout container = new FrameLayout(context);

    ImageView indicator = new ImageView(context);
    // The named drawable must exist. A null bitmap fails in createBitmap below.
    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), ViewUtils.getDrawableId(context, "sdk_ex_ui_icon_"+cells[2].toLowerCase()));
	Matrix matrix = new Matrix();
	// The icon is drawn at twice its decoded size, for example 40x40 becomes 80x80.
	matrix.postScale(2.0f, 2.0f);
	Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
	bitmap.getHeight(), matrix,  true);
	// Built with the resources, so the intrinsic sizes read below are in the screen's density.
	BitmapDrawable bd = new BitmapDrawable(context.getResources(), newBitmap);
    FrameLayout.LayoutParams iconParam = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    iconParam.gravity = Gravity.CENTER_VERTICAL;
    // The margin is 20 px on every side, and the 40 added to the title margin and the row height
    // below is these margins twice.
    iconParam.setMargins(20, 20, 20, 20);
    indicator.setLayoutParams(iconParam);
    ViewUtils.setBackground(indicator, bd);
	int iconHeight = bd.getIntrinsicHeight();
    TextView title = new TextView(context);
    title.setText(cells[0]);
    title.setTextColor(Color.parseColor("#565656"));
    FrameLayout.LayoutParams titleParam = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The title starts after the icon and its 20 px left and right margins. For an 80 px icon
    // leftMargin is 120. This uses the height, so it assumes a square icon.
    titleParam.leftMargin = iconHeight + 40;
    titleParam.gravity = Gravity.CENTER_VERTICAL;
    title.setLayoutParams(titleParam);
    // The title fills the frame, so centring its text vertically lines it up with the centred
    // icon.
    title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    // The row is the icon's width plus 40 tall, which leaves room for the top and bottom margins:
    // an 80 px icon gives a 120 px row.
    AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 40 + bd.getIntrinsicWidth());
    container.setLayoutParams(layoutParam);
    container.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

    // The title is added last, so the frame draws it over the icon where they overlap.
    container.addView(indicator);
    container.addView(title);
    return container;
  }

}

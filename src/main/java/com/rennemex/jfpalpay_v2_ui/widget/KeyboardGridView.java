/*
 * A three-column, twelve-cell keypad whose key faces are Base64 images taken from KeyboardInfo
 * items. The constructor stores the items and the screen width and styles the grid. The adapter is
 * attached only by setLayoutParams(FrameLayout.LayoutParams), so that call is needed before any
 * keys appear. Cells 0–8 show items 0–8, cell 9 is blank, cell 10 shows item 9, and cell 11 is
 * delete. Static accessors expose the fields to KeyboardClickListener.
 */
package com.rennemex.jfpalpay_v2_ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.util.Base64Codec;
import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;
import com.rennemex.jfpalpay_v2_ui.bean.KeyboardInfo;

import java.util.List;

@SuppressWarnings("deprecation")
public final class KeyboardGridView extends GridView {
    public List<KeyboardInfo> items;
	public int itemCount = 0;
    public KeyboardListener listener;
	public final int horizontalSpacing = 1;
	public final int verticalSpacing = 1;
	public final int rowCount = 4;
	public final int columnCount = 3;
	public int gridWidth = 0;
	public Context context;
    /**
     * Created during field initialisation with this grid, so it is ready before the constructor
     * body runs.
     */
    public OnClickListener onclickListener = new KeyboardClickListener(this);

	public KeyboardGridView(final Context context, List<KeyboardInfo> items) {
		super(context);
		this.context = context;
		// With null items, itemCount and gridWidth stay 0, no style is applied, and the adapter
		// reports no cells.
		if (items == null) {
			return;
		}
        this.items = items;
		itemCount = this.items.size();
		// 获取屏幕宽度
		DisplayMetrics metrics = new DisplayMetrics();
		// The context must be an Activity, or this cast throws ClassCastException.
		WindowManager manager = ((Activity) context).getWindowManager();
		manager.getDefaultDisplay().getMetrics(metrics);
		gridWidth = metrics.widthPixels;
		applyGridStyle();
	}

	public static List<KeyboardInfo> getItems(KeyboardGridView grid) {
		return grid.items;
	}

	public static boolean isRapidClick(KeyboardGridView grid, View v) {
		return grid.checkRapidClick(v);
	}

	public static KeyboardListener getListener(KeyboardGridView grid) {
		return grid.listener;
	}

	public static int getItemCount(KeyboardGridView grid) {
		return grid.itemCount;
	}

	private void applyGridStyle() {
		super.setBackgroundColor(getResources().getColor(
				R.color.sdk_ui_color_text_gray3));
		super.setSelector(new ColorDrawable(Color.TRANSPARENT));
		super.setHorizontalSpacing(horizontalSpacing);
		super.setVerticalSpacing(verticalSpacing);
		super.setGravity(Gravity.CENTER);
		super.setNumColumns(columnCount);
	}

	@Override
	@Deprecated
	public void addView(View child) {

	}

	/**
	 * Overloads resolve on the argument's static type, so only an argument typed as
	 * FrameLayout.LayoutParams reaches the working overload below.
	 */
	@Override
	@Deprecated
	public void setLayoutParams(ViewGroup.LayoutParams params) {

	}

    public void setLayoutParams(FrameLayout.LayoutParams params) {
		super.setLayoutParams(params);
		// Each call installs a fresh adapter.
		super.setAdapter(new KeyboardAdapter());
	}

	// 200 毫秒内的重复点击视为无效
	private boolean checkRapidClick(View v) {
		Object tag = v.getTag(-1);
		long timeMillis = System.currentTimeMillis();
		if (tag != null && tag instanceof Long) {
            long lastClickMillis = (Long) tag;
			// A tap at 1000 ms followed by one at 1150 ms is rejected. The stored time is not
			// refreshed on a rejected tap, so the window counts from the last accepted one.
			if ((timeMillis - lastClickMillis) < 200) {
				return true;
			}
		}
		v.setTag(-1, timeMillis);
		return false;
	}

	/**
	 * States are matched in the order added: pressed, focused or selected show light gray, and a
	 * plain enabled cell shows white.
	 */
	private StateListDrawable getDrawable() {
		ColorDrawable fgColor0;
		ColorDrawable fgColor1;
		fgColor0 = new ColorDrawable(Color.WHITE);
		fgColor1 = new ColorDrawable(Color.parseColor("#E8E8E8"));
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, fgColor1);
		d.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused }, fgColor1);
		d.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_selected }, fgColor1);
		d.addState(new int[] { android.R.attr.state_enabled }, fgColor0);
		return d;
	}

	public void setOnclickListener(KeyboardListener listener) {
        this.listener = listener;
	}

	public interface KeyboardListener {
		void onKeyClick(View v, String order, int position);
		void onDeleteClick();
	}

	public class KeyboardAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Always twelve cells, so the items list needs at least ten entries, or items.get
			// throws.
			return (items == null) ? 0 : 12;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int id) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					gridWidth / columnCount - 1, (gridWidth / columnCount - 1 - 10) / 2);
			Bitmap bitmap = null;
			// 第 11 格显示第 10 个按键，第 10 格留空
			int index = position;
			if (position == 10) {
				index = position - 1;
			}
			ImageButton button = new ImageButton(context);
			button.setLayoutParams(params);
			button.setPadding(2, 2, 2, 2);
			// The id is what KeyboardClickListener dispatches on: 9 for cell 10, then -1 for the
			// blank cell 9, and 11 for the delete cell.
			button.setId(index);
			if (position == 9) {
				button.setId(-1);
			} else if (position == 11) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.mipmap.sdk_ui_icon_delete);
				Matrix mt = new Matrix();
				// The delete icon is shrunk to half size, while the key images below are doubled.
				mt.postScale(0.5f, 0.5f);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mt,
						true);
			} else {
                KeyboardInfo info = items.get(index);
                byte[] bytes = Base64Codec.decode(info.getImgBase64());
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				Matrix mt = new Matrix();
				mt.postScale(2f, 2f);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mt,
						true);
				button.setTag(info.getIndexValue());
			}
			// The state drawable set further down replaces this white background.
			ViewUtils.setBackground(button, new ColorDrawable(getResources().getColor(
					R.color.sdk_ui_color_white)));
			button.setImageBitmap(bitmap);
			button.setOnClickListener(onclickListener);
			button.setBackgroundDrawable(getDrawable());
			return button;
		}
	}
}

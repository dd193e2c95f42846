/*
 * Builds a vertical grid of rounded buttons, one per comma-separated pay type code, and forwards
 * their clicks to a single listener. Setup parses the codes and picks one to three columns. It
 * then sizes cells from the screen width and margin and places them at computed offsets inside one
 * FrameLayout per row. Each button's view id is its numeric code, which is how the click handler
 * tells them apart.
 */
package com.rennemex.jfpalpay_v2_ex_ui.details;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTypeLayout extends LinearLayout implements View.OnClickListener {

    public Map<Integer, String>            payTypeNames    = new HashMap<>();
    public int                             totalWidth      = 0;
    public int                             margin          = 0;
    public int                             gap             = 0;
    public int                             itemWidth       = 0;

    public OnPayTypeClickListener          clickListener   = null;
    public FrameLayout[]                   rows            = null;
    public int                             itemIndex       = 0;
    public String[]                        payTypeCodes    = null;

    /**
     * Stays 3 when there are more than three codes or when parsing fails.
     */
    public int                             columns         = 3;
    public int                             rowCount        = 0;
    /**
     * Used in sp for label text and, multiplied by 2.5, in dp for cell height.
     */
    public float                           textSize        = 16;

    public interface OnPayTypeClickListener {
        void onClick(View view);
    }

    public PayTypeLayout(Context context, String payTypes) {
        super(context);
        setup(context, payTypes);
    }

    public PayTypeLayout setOnPayTypeClickListener(OnPayTypeClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override public void onClick(View view) {
        // Clicks made before a listener is set are dropped.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Fill and stroke use the same color, so the border does not show as a separate line.
     */
    private TextView styledTextView(TextView textView, FrameLayout.LayoutParams layoutParams) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, Color.parseColor("#56b0d4"));
        gradientDrawable.setColor(Color.parseColor("#56b0d4"));
        gradientDrawable.setCornerRadius(10F);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(textSize);

        textView.setLayoutParams(layoutParams);
        ViewUtils.setBackground(textView, gradientDrawable);

        return textView;
    }

    private void setup(Context context, String payTypes) {
        this.setOrientation(LinearLayout.VERTICAL);

        try {
            // A null payTypes throws here and falls back to the single code "1", leaving columns
            // at 3. Each code must also parse as an integer further down, or setup throws.
            payTypeCodes = payTypes.split(",");
            if (payTypeCodes.length > 0 && payTypeCodes.length <= 3) {
                columns = payTypeCodes.length;
            }
        } catch (Exception e) {
            payTypeCodes = new String[] {"1"};
        }

        int[] screenSize = ViewUtils.getScreenSize((Activity) context);
        totalWidth = screenSize[0];
        margin = screenSize[2];
        gap = 1 * margin / 2;
        // With width 1080 and margin 40, the gap is 20, and three columns give (1080 - 4 * 20) / 3
        // = 333 px per cell.
        itemWidth = (totalWidth - (columns + 1) * gap) / columns;

        fillPayTypeNames();

        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        int itemCount = payTypeCodes.length;
        if (itemCount > 0) {
            // Ceiling division: five codes in three columns make two rows.
            rowCount = (itemCount % columns == 0) ? (itemCount / columns) : (1 + itemCount / columns);
            rows = new FrameLayout[rowCount];

            int height = ViewUtils.dpToPx(context, (int) (2.5 * textSize));

            int index = 0;
            for (int row = 0; row < rowCount; row++) {
                rows[row] = new FrameLayout(context);
                rows[row].setLayoutParams(rowParams);

                // itemIndex is the column within the current row, so it restarts at 0. index keeps
                // counting across rows and stops the last, partial row early.
                itemIndex = 0;
                for (int col = 0; col < columns && index < itemCount; col++, index++) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
                    // Cell i sits after i cells and i + 1 gaps; with the numbers above, the left
                    // edges are 20, 373 and 726.
                    params.leftMargin = itemIndex * itemWidth + gap * (itemIndex + 1);
                    params.topMargin = margin / 2;
                    params.height = height;
                    itemIndex++;

                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    // Codes outside 0 to 5 have no entry in the name map.
                    textView.setText(payTypeNames.get(Integer.parseInt(payTypeCodes[index])));
                    textView.setId(Integer.parseInt(payTypeCodes[index]));
                    textView.setOnClickListener(this);
                    rows[row].addView(styledTextView(textView, params));
                }

                this.addView(rows[row]);
            }
        }
    }

    /**
     * Must run before the rows are built, because each label is looked up here by its code.
     */
    private void fillPayTypeNames() {
        payTypeNames.put(Integer.parseInt("0"), "微信支付");
        payTypeNames.put(Integer.parseInt("1"), "刷卡支付");
        payTypeNames.put(Integer.parseInt("2"), "NFC 支付");
        payTypeNames.put(Integer.parseInt("3"), "支付宝支付");

        payTypeNames.put(Integer.parseInt("4"), "银联支付");
        payTypeNames.put(Integer.parseInt("5"), "二维码支付");
    }
}

/*
 * Shows a payment confirmation dialog docked at the bottom of the screen. The caller puts the
 * price, order number and business name into the arguments bundle under the KEY_ constants.
 * onCreate reads them, onCreateView shows them, and onStart pins the window to the bottom at full
 * width. Taps on the auto row and the confirm button go to the listener set through
 * setOnActionClick.
 */
package com.yf.module_app_generaluser.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;

public class PayDialogFragment extends DialogFragment {

    /**
     * Bundle keys that callers must use when building the arguments.
     */
    public static String KEY_PRICE = "price";
    public static String KEY_ORDER_NO = "orderNo";
    public static String KEY_BUS_NAME = "busName";

    public double price;
    public String orderNo;
    public String busName;
    public TextView priceText, orderNoText, busNameText, amountText;
    public PayActionListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.slide_top_DialogStyle);

        // The arguments must be set before the dialog is created, or getArguments() returns null
        // and this throws. A missing price reads as 0.0, and missing strings read as null.
        price = getArguments().getDouble(KEY_PRICE);
        orderNo = getArguments().getString(KEY_ORDER_NO);
        busName = getArguments().getString(KEY_BUS_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_cash_bottom, container, false);
        priceText = view.findViewById(R.id.dialog_pay_price);
        orderNoText = view.findViewById(R.id.dialog_pay_order_no);
        busNameText = view.findViewById(R.id.dialog_pay_bus_name);
        amountText = view.findViewById(R.id.dialog_pay_amount);

        // The double is shown through string concatenation, so 100 shows as "100.0". Price and
        // amount always show the same value.
        priceText.setText(price + "");
        orderNoText.setText(orderNo);
        busNameText.setText(busName);
        amountText.setText(price + "");

        view.findViewById(R.id.dialog_pay_auto_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAutoLayoutClick();
            }
        });
        view.findViewById(R.id.dialog_pay_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirmClick();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so gravity BOTTOM and a MATCH_PARENT width set here
        // make a full-width bottom sheet; the height is left unchanged.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * With no listener, both buttons do nothing.
     */
    public void setOnActionClick(PayActionListener listener) {
        this.listener = listener;
    }

    public interface PayActionListener {
        void onAutoLayoutClick();
        void onConfirmClick();
    }
}

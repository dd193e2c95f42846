/*
 * Routes keypad events to PasswordActivity. Delete removes a digit, and each key adds its id and
 * tag. When the entered count reaches six, the six dot tags become the card password, the password
 * type is set to "1", and the pay model is passed to HandSignActivity while this screen finishes.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.content.Intent;
import android.view.View;

import com.rennemex.jfpalpay_v2_ui.widget.KeyboardGridView;

public class PasswordKeyboardListener implements KeyboardGridView.KeyboardListener {
    public final PasswordActivity activity;

    public PasswordKeyboardListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick() {
        this.activity.deleteDigit();
    }

    @Override
    public void onKeyClick(View view, String name, int pos) {
        this.activity.addDigit(view.getId() + "", view.getTag() + "");
        if(this.activity.enteredCount == 6) {
            // Join the six key tags with "&"
            String psw = "";

            for(int i = 0; i < 6; ++i) {
                // The separator is skipped only after index 5, so tags a to f give "a&b&c&d&e&f".
                psw = psw + this.activity.dotViews.get(i).getTag() + (5 == i?"":"&");
            }

            this.activity.payInfo.setCardPassword(psw);
            this.activity.payInfo.setPasswordType("1");
            Intent intent = new Intent(this.activity, HandSignActivity.class);
            intent.putExtra("com.rennemex.jfpalpay.payModel", this.activity.payInfo);
            this.activity.startActivity(intent);
            this.activity.finish();
        }

    }
}

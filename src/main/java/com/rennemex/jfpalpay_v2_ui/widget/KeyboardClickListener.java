/*
 * Routes keypad taps to the grid's KeyboardListener. Repeat taps within the grid's time window and
 * taps with no listener set are dropped. Otherwise the view id decides the action: an id from 0 to
 * itemCount-1 is a key click carrying that item's order, and an id above itemCount is delete.
 */
package com.rennemex.jfpalpay_v2_ui.widget;

import android.view.View;

public class KeyboardClickListener implements View.OnClickListener {
    public final KeyboardGridView grid;

    public KeyboardClickListener(KeyboardGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        if (KeyboardGridView.isRapidClick(grid, v)) {
            return;
        }
        if (KeyboardGridView.getListener(grid) == null) {
            return;
        }
        int tag = v.getId();
        // With ten items, the blank cell's id of -1 and an id equal to 10 fall through both
        // branches and do nothing. The delete cell's id of 11 is greater than 10, so it reaches
        // onDeleteClick.
        if (tag >= 0 && tag < KeyboardGridView.getItemCount(grid)) {
            KeyboardGridView.getListener(grid).onKeyClick(v, KeyboardGridView.getItems(grid).get(tag).getOrder(), tag);
        } else if (tag > KeyboardGridView.getItemCount(grid)) {
            KeyboardGridView.getListener(grid).onDeleteClick();
        }
    }
}

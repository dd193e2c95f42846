/*
 * Stand-in for OnOptionsSelectListener of Android-PickerView 4.x (com.bigkoo.pickerview), which
 * is not served by Maven Central. It holds only the member this app implements: the chosen index
 * at each level (0 for levels the picker does not have) and the view that confirmed the choice.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

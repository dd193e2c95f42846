/*
 * Starts the terminal detail screen with four values as extras and checks that each field opens
 * masked as "****". A tap reveals or re-masks only the field that was tapped.
 */
package com.yf.module_app_generaluser.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyTermiDetailActivityTest {

    @Test
    public void eachValueStartsMaskedAndATapTogglesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTermiDetailActivity.class)
                .putExtra("rate", "0.60%").putExtra("payrate", "0.38%").putExtra("fee", "3.00元/笔").putExtra("nmsq", "199.00");
        MyTermiDetailActivity act = Robolectric.buildActivity(MyTermiDetailActivity.class, intent).setup().get();
        TextView rate = act.findViewById(R.id.mCashRateTv);
        TextView amount = act.findViewById(R.id.mTransAmountTv);
        assertEquals("****", rate.getText().toString());
        assertEquals("****", amount.getText().toString());
        rate.performClick();
        amount.performClick();
        assertEquals("0.60%", rate.getText().toString());
        assertEquals("199.00", amount.getText().toString());
        // The fee field was never tapped, so it stays masked while rate and amount are shown; each
        // field toggles on its own.
        assertEquals("****", ((TextView) act.findViewById(R.id.mServiceFeeTv)).getText().toString());
        // A second tap on the same field masks it again.
        rate.performClick();
        assertEquals("****", rate.getText().toString());
    }
}

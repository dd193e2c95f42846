/*
 * Handles clicks from the pay type buttons, whose view ids hold the numeric pay type codes, and
 * starts the matching payment screen for a result on DetailsActivity.
 */
package com.rennemex.jfpalpay_v2_ex_ui.details;

import android.content.Intent;
import android.view.View;

import com.rennemex.jfpalpay_v2_ex_ui.NfcActivity;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeCardActivity;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.util.Base64Codec;

/**
 * Routes a button by its code. Codes 1 and 2 open the swipe and NFC screens directly. Codes 0, 3,
 * 4 and 5 go through DetailsActivity's class lookup with a biz code. Any other code does
 * nothing.
 */
public class PayTypeClickListener implements PayTypeLayout.OnPayTypeClickListener {

    /**
     * The owner activity: its PayInfo is changed and passed on, and its onActivityResult handles
     * request 99.
     */
    public final DetailsActivity detailsActivity;

    public PayTypeClickListener(DetailsActivity activity) {
        detailsActivity = activity;
    }

    @Override public void onClick(View view) {
        // The id is the code parsed in PayTypeLayout, so view.getId() + "" turns it back into the
        // pay type string; for example, 3 becomes "3".
        switch (view.getId()) {
            case 0:
                DetailsActivity.startPayActivity(detailsActivity, view.getId() + "", "WK_002");
                break;
            case 1:
                Intent swipeCardIntent = new Intent(detailsActivity, SwipeCardActivity.class);
                // The pay type is set before the PayInfo is added as an extra, so the started
                // screen sees the chosen type.
                DetailsActivity.getPayInfo(detailsActivity).setPayType(view.getId() + "");
                swipeCardIntent.putExtra(RenneMexPay.PAY_PAY_INFO, DetailsActivity.getPayInfo(detailsActivity));
                detailsActivity.startActivityForResult(swipeCardIntent, 99);
                break;
            case 2:
                Intent nfcIntent = new Intent(detailsActivity, NfcActivity.class);
                DetailsActivity.getPayInfo(detailsActivity).setPayType(view.getId() + "");
                nfcIntent.putExtra(RenneMexPay.PAY_PAY_INFO, DetailsActivity.getPayInfo(detailsActivity));
                detailsActivity.startActivityForResult(nfcIntent, 99);
                break;
            case 3:
                DetailsActivity.startPayActivity(detailsActivity, view.getId() + "", "WK_003");
                break;
            case 4:
                DetailsActivity.startPayActivity(detailsActivity, view.getId() + "", "WK_004");
                break;
            case 5:
                // The biz code here is the Base64 encoding of the PayInfo's auth code instead of a
                // fixed value.
                DetailsActivity.startPayActivity(detailsActivity, view.getId() + "", Base64Codec.encode(DetailsActivity.getPayInfo(detailsActivity).getAuthCode()));
                break;
            default:
                break;
        }
    }
}

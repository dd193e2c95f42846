/*
 * Tests the discount-card screen, the transaction record list, its detail screen, the total shown
 * there, and the insurance refund, all for user 2. setUp keeps user 2's live JsonObject so a test
 * can change an order before any screen loads it. detail() always opens the detail the way a user
 * does: it opens the list, clicks the row with the given order number, checks the started intent,
 * and builds the detail screen from that intent. text() reads the text of a TextView by id.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.TransactionRecordBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;
    /**
     * The live backend object for user 2, so edits to its transactions are seen by the screens
     * built later.
     */
    JsonObject user;

    /** User 2 of the data file is logged on; server calls answer on the calling thread. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.get();
        user = backend.user("13800000002");
        SPTool.put(app, "SP_Token", backend.logOn(user));
        SPTool.put(app, "SP_CustomerId", 2);
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The detail screen of the user's order with this number, opened from the record list. */
    ActUserTransactionRecordDetail detail(String orderNo) {
        // Rows are taken with getChildAt(i), which assumes child index equals adapter position;
        // that holds while the list is unscrolled and every row fits on screen.
        ActUserTransactionRecord list = Robolectric.setupActivity(ActUserTransactionRecord.class);
        RecyclerView rows = list.findViewById(R.id.rv_user_transaction_record);
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            // If no order number matches, nothing is started and the intent check on the next
            // lines fails.
            if (list.adapter.getItem(i).orderNo.equals(orderNo)) rows.getChildAt(i).performClick();
        }
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ActUserTransactionRecordDetail.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ActUserTransactionRecordDetail.class, open).setup().get();
    }

    @Test
    public void discountCardsAndTheirRecordsComeFromTheServer() {
        ActUserMainDiscountCard act = Robolectric.setupActivity(ActUserMainDiscountCard.class);
        RecyclerView cards = act.findViewById(R.id.rv_user_discount_card);
        // Two discount cards are expected, and the first card's amount, expiry line and first
        // record are checked against the seed.
        assertEquals(2, act.cardAdapter.getData().size());
        assertEquals("50", ((TextView) cards.getChildAt(0).findViewById(R.id.discount_card_item_amount)).getText().toString());
        assertEquals("过期时间：2099-12-31", ((TextView) cards.getChildAt(0).findViewById(R.id.discount_card_item_last_date)).getText().toString());
        RecyclerView records = act.findViewById(R.id.rv_user_discount_record);
        assertEquals("-20.00", ((TextView) records.getChildAt(0).findViewById(R.id.discount_recorder_order_amount)).getText().toString());
        assertEquals("已处理", ((TextView) records.getChildAt(0).findViewById(R.id.discount_recorder_state)).getText().toString());
    }

    @Test
    public void aRecordOpensItsDetail() {
        ActUserTransactionRecord list = Robolectric.setupActivity(ActUserTransactionRecord.class);
        RecyclerView rows = list.findViewById(R.id.rv_user_transaction_record);
        // Three records are listed, and the first row already shows the success status before any
        // detail is opened.
        assertEquals(3, list.adapter.getData().size());
        assertEquals("交易成功", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_transaction_status)).getText().toString());

        ActUserTransactionRecordDetail act = detail("T202601050001");
        assertEquals("交易成功", text(act, R.id.tv_user_transaction_end_status));
        assertEquals("1000.00", text(act, R.id.tv_user_record_detail_transaction_money));
        // The total is 8.00 less than the 1000.00 transaction amount, and the insurance line shows
        // its own status.
        assertEquals("992.00", text(act, R.id.tv_user_transaction_total_money));
        assertEquals("投保成功", text(act, R.id.tvStatus));
    }

    @Test
    public void theTotalIsExactToTheCent() {
        JsonObject order = user.getAsJsonArray("transactions").get(0).getAsJsonObject();
        // Changing the order on the live object takes effect because detail() loads the list
        // afterwards. With 88880 and 533 read as cents, 888.80 less 881.47 is 7.33, and the total
        // must print to exactly two decimals.
        order.addProperty("txnAmount", 88880);
        order.addProperty("sumTxnFee", 533);
        assertEquals("881.47", text(detail("T202601050001"), R.id.tv_user_transaction_total_money));
    }

    @Test
    public void theInsuranceFeeIsRefundedOnRequest() {
        ActUserTransactionRecordDetail act = detail("T202601050001");
        act.findViewById(R.id.tvReturnFee).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退保成功", text(act, R.id.tvStatus));

        // A new detail screen opened from a new list also shows the refund, so the change is kept
        // on the backend and not only in the first screen.
        assertEquals("退保成功", text(detail("T202601050001"), R.id.tvStatus));
    }
}

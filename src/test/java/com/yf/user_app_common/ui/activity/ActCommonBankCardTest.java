/*
 * Exercises the card list ActCommonBankCard for user 13800000002, whose seeded record holds two
 * settlement cards and a credit card. open builds the screen with a select type: 0 lists cards
 * with remove icons and ignores taps on rows, while 1 makes the tapped card the default on the
 * server and closes the screen. row lays the list out so a row's view holder exists, and cards
 * reads the user's card array on the server to check what the screen changed.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.yf.module_basetool.utils.SPTool;
import com.yf.user_app_common.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActCommonBankCardTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;
    Backend backend;

    /** User 2 is logged on; its two settlement cards (the first the default one) are seeded. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.get();
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000002")));
    }

    ActCommonBankCard open(int selectType) {
        // selectType goes in as KEY_BANK_SELECT_TYPE, the extra that switches between the two
        // behaviours the tests check.
        Intent intent = new Intent(app, ActCommonBankCard.class).putExtra("LOGON_TYPE", 1).putExtra("KEY_BANK_SELECT_TYPE", selectType);
        return Robolectric.buildActivity(ActCommonBankCard.class, intent).setup().get();
    }

    static View row(ActCommonBankCard act, int position) {
        RecyclerView list = act.findViewById(R.id.rv_common_bank_card);
        // A height of 1600 leaves room for both rows, so each has a view holder. A row outside the
        // laid-out area would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    JsonArray cards() {
        return backend.user("13800000002").getAsJsonArray("bankCards");
    }

    @Test
    public void theListShowsTheSettlementCardsAndRemovesOne() {
        ActCommonBankCard act = open(0);
        assertEquals(2, act.adapter.getData().size());
        assertEquals("中国工商银行", ((TextView) row(act, 0).findViewById(R.id.tv_common_bank_name)).getText().toString());
        // The first row, the default card, shows no remove icon.
        assertNotEquals(View.VISIBLE, row(act, 0).findViewById(R.id.iv_common_bank_remove_icon).getVisibility());

        // Removing the second card leaves one row on screen.
        row(act, 1).findViewById(R.id.iv_common_bank_remove_icon).performClick();
        assertEquals(1, act.adapter.getData().size());
        assertEquals(2, cards().size());   // the settlement card left and the credit card
        row(act, 0).performClick();        // outside select mode a tap picks nothing
        assertFalse(act.isFinishing());

        act.findViewById(R.id.toolbar_tv_right).performClick();
        Intent add = shadowOf(act).getNextStartedActivity();
        assertEquals(ActCommonBankCardAdd.class.getName(), add.getComponent().getClassName());
        // The server's first card is removed directly, which leaves only the credit card. The
        // reload after result 886 must therefore show an empty list.
        cards().remove(0);
        shadowOf(act).receiveResult(add, 886, new Intent());
        assertEquals(0, act.adapter.getData().size());
    }

    @Test
    public void inSelectModeTheTappedCardBecomesTheDefaultAndTheScreenCloses() {
        ActCommonBankCard act = open(1);
        // Tapping row 1 moves isDefault from the first card to the second on the server, and the
        // screen finishes.
        row(act, 1).performClick();
        assertEquals(0, cards().get(0).getAsJsonObject().get("isDefault").getAsInt());
        assertEquals(1, cards().get(1).getAsJsonObject().get("isDefault").getAsInt());
        assertTrue(act.isFinishing());
    }
}

/*
 * Checks the bank picker ActCommonBankCardSource with user 13800000001 logged on. The seeded bank
 * list loads into the adapter, and text typed into the search box filters it. Tapping a row
 * returns that bank as a parcelable extra with RESULT_OK and finishes the screen. The second test
 * holds the list load back and shows that a search made before it arrives matches nothing.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.user_app_common.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActCommonBankCardSourceTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPTool.put(app, "SP_Token", Backend.get().logOn(Backend.get().user("13800000001")));
    }

    @Test
    public void theBankListIsSearchedAndTheTappedBankGoesBack() {
        ActCommonBankCardSource act = Robolectric.buildActivity(ActCommonBankCardSource.class).setup().get();
        // The seeded server has three banks. The search leaves only the one whose name contains
        // the typed text.
        assertEquals(3, act.getAdapter().getData().size());
        ((EditText) act.findViewById(R.id.mEtBankSearch)).setText("招商");
        assertEquals(1, act.getAdapter().getData().size());

        RecyclerView list = act.findViewById(R.id.mRvBanks);
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition has a
        // bound row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 0 is the first row of the filtered list, which is the one match.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        BankNameLogoBean.Bank bank = shadowOf(act).getResultIntent().getParcelableExtra("bank");
        assertEquals("招商银行", bank.getBankName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void aSearchBeforeTheBankListArrivesFindsNothing() {
        // Main-thread work goes to a TestScheduler that is never triggered, so the bank list
        // answer is never delivered during this test.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> new TestScheduler());
        ActCommonBankCardSource act = Robolectric.buildActivity(ActCommonBankCardSource.class).setup().get();
        ((EditText) act.findViewById(R.id.mEtBankSearch)).setText("招商");
        // Filtering works only on loaded data, so with nothing loaded the result is an empty list,
        // not an error.
        assertEquals(0, act.getAdapter().getData().size());
    }
}

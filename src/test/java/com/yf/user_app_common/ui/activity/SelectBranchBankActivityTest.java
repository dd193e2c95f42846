/*
 * Checks branch selection. The screen opens with a city code and bank name and lists that bank's
 * branches in the city. Tapping a row posts a SelectBranchBankBean on RxBus2 and finishes the
 * screen, and a city without branches shows a message instead. setUp saves a session token, which
 * the branch request is made with.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.user_app_common.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectBranchBankActivityTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPTool.put(app, "SP_Token", Backend.get().logOn(Backend.get().user("13800000001")));
    }

    SelectBranchBankActivity open(String city, String bank) {
        Intent intent = new Intent(app, SelectBranchBankActivity.class).putExtra("city_code", city).putExtra("bank_name", bank);
        return Robolectric.buildActivity(SelectBranchBankActivity.class, intent).setup().get();
    }

    @Test
    public void theTappedBranchOfTheBankInTheCityIsPostedBack() {
        List<SelectBranchBankBean> posted = new ArrayList<>();
        // The subscription is made before the screen opens, so every bean posted is added to the
        // posted list.
        Disposable bus = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class).subscribe(posted::add);
        SelectBranchBankActivity act = open("440300", "中国工商银行");
        // The seed has two branches of this bank in city 440300.
        assertEquals(2, act.adapter.getData().size());

        RecyclerView list = act.findViewById(R.id.rv_select_branch_bank);
        // The list is measured and laid out at a fixed 480 by 800 so it creates view holders;
        // otherwise findViewHolderForAdapterPosition has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Disposing stops collection, so the asserts count only the tap's post.
        bus.dispose();
        assertEquals(1, posted.size());
        // The posted bean carries the tapped row's position and that row's name and bank number.
        assertEquals(1, posted.get(0).getPosition());
        assertEquals(act.adapter.getData().get(1).getInstName(), posted.get(0).getInstName());
        assertEquals(act.adapter.getData().get(1).getPaybankNo(), (long) posted.get(0).getPaybankNo());
        assertTrue(act.isFinishing());

        // This bank has no branch in 310100 with this seed, so the list is empty and the message
        // is shown.
        open("310100", "招商银行");
        assertEquals("暂无支行！", ShadowToast.getTextOfLatestToast());
    }
}

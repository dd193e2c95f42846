/*
 * Round-trips several module_bean beans through an Android Parcel. A field set before writing must
 * read back the same, including lists of parcelable beans nested inside another bean.
 */
package com.yf.module_bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yf.module_bean.agent.home.LoanDetailVosBean;
import com.yf.module_bean.agent.home.LoanVosBean;
import com.yf.module_bean.agent.mine.AgentFragmentMineBean;
import com.yf.module_bean.agent.mine.AgentLastPriceDataBean;
import com.yf.module_bean.agent.sale.ApprovalForm;
import com.yf.module_bean.agent.sale.SubKHApplyBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.main.home.SuccesErrorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** A bean sent to another screen comes back with every field its sender filled. */
@RunWith(RobolectricTestRunner.class)
public class BeanParcelTest {

    /**
     * Writes with writeParcelable so the class name is stored too, and rewinds to position 0
     * before reading. It reads with the bean's own class loader so its CREATOR can be found. The
     * cast is unchecked because readParcelable returns whatever type the caller asks for.
     */
    @SuppressWarnings("unchecked")
    static <T extends Parcelable> T roundTrip(T bean) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        parcel.setDataPosition(0);
        T back = parcel.readParcelable(bean.getClass().getClassLoader());
        // The parcel goes back to the pool only after back has been read out of it.
        parcel.recycle();
        return back;
    }

    @Test
    public void everyFilledFieldSurvivesTheParcel() {
        FragUserMineBean mine = new FragUserMineBean();
        mine.isInsuranceBlack = true;
        assertEquals(Boolean.TRUE, roundTrip(mine).isInsuranceBlack);

        AgentFragmentMineBean agent = new AgentFragmentMineBean();
        agent.frozenAmount = 500;
        assertEquals(500, roundTrip(agent).frozenAmount);

        LoanVosBean loan = new LoanVosBean();
        LoanDetailVosBean term = new LoanDetailVosBean();
        term.term = 2;
        loan.loanDetailVos = new ArrayList<>();
        loan.loanDetailVos.add(term);
        // The term survives only if the outer bean writes its list elements as parcelables as
        // well.
        assertEquals(2, roundTrip(loan).loanDetailVos.get(0).term);

        // This bean is built with its Parcel constructor over a fresh, empty parcel, and only
        // qrCodeRate is checked after it is set.
        AgentLastPriceDataBean price = new AgentLastPriceDataBean(Parcel.obtain());
        price.qrCodeRate = "0.38";
        assertEquals("0.38", roundTrip(price).qrCodeRate);

        SubKHApplyBean apply = new SubKHApplyBean();
        ApprovalForm form = new ApprovalForm();
        form.setImgPath("a.png");
        apply.setOrgApprovalForm(new ArrayList<>());
        apply.getOrgApprovalForm().add(form);
        // The image path sits two levels down, in an ApprovalForm inside the list.
        assertEquals("a.png", roundTrip(apply).getOrgApprovalForm().get(0).getImgPath());

        SuccesErrorBean.BankList bank = new SuccesErrorBean.BankList();
        bank.bank_name = "兴业银行";
        // A non-ASCII string must come back with the same characters.
        assertEquals("兴业银行", roundTrip(bank).bank_name);
    }
}

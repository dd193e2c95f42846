/*
 * Runs the SDK's non-screen calls in one order against PayServer and prints each success result.
 * The sequence is a payment-code payment, the balance, the withdrawal account, a withdrawal and a
 * T1 withdrawal, the transaction list and one item's details, and finally a raw request through
 * executeTask. Each call is asynchronous; its result is taken from a queue before the next call is
 * made, so the calls never overlap.
 */
package com.rennemex.jfpalpay_v2_ui;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.payserver.PayServer;

/**
 * The README's example of the SDK calls that no screen makes, against the stand-ins (the app
 * has called RenneMexPay.init): a customer pays an order with a payment code, then the merchant
 * asks for the balance, the withdrawal account, withdraws, and reads the transaction flow.
 * Run: mvn -q test -Dtest=PaySdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkExample {
    final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
    /**
     * Only onSuccessCall is overridden, so only success results reach the queue.
     */
    final PayCallStateListener print = new PayCallStateListener() {
        @Override
        public void onSuccessCall(String result, Object... args) {
            results.add(result);
        }
    };

    String call(String what) throws InterruptedException {
        // Waits up to 10 s for the next result. On a timeout, poll returns null, which is printed
        // and returned.
        String result = results.poll(10, TimeUnit.SECONDS);
        System.out.println(what + ": " + result);
        return result;
    }

    @Test
    public void merchantAccountAfterAPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RenneMexPay pay = RenneMexPay.getInstance();
        PayInfo info = new PayInfo();
        info.setMerchantCode("M900");
        info.setMobileNo("13900000000");
        info.setOrgCode("ORG1");
        info.setPayType("4");
        // the merchant's backend places the order, the customer shows a payment code
        info.setSysOrderId(PayServer.get().placeOrder("M900", "示例商户", "MO-900", 2500));
        info.setBizCode("WK_002");
        info.setAuthCode("V0tfMDAy"); // names its wallet: WK_002 in Base64
        // unionQRPay receives payType "4" with both the business code and the auth code set.
        pay.unionQRPay(app, info, print);
        call("unionQRPay");

        pay.queryAccountMoney(app, info, print);
        call("queryAccountMoney");
        pay.queryWithdrawalsAccountTask(app, info, print);
        call("queryWithdrawalsAccountTask");
        // The 500 withdrawn here and the 2000 withdrawn by T1 against this order add up to the
        // order's 2500.
        info.setAmount("500");
        pay.withdrawalsTask(app, info, print);
        call("withdrawalsTask");
        info.setAmount("2000");
        // A T1 withdrawal names the orders it draws on; here that is the single order just paid.
        info.setSysOrderIds(Arrays.asList(info.getSysOrderId()));
        pay.withdrawalsT1Task(app, info, print);
        call("withdrawalsT1Task");

        HashMap<String, Object> page = new HashMap<>();
        page.put("mobileNo", "13900000000");
        page.put("pageSize", 10);
        page.put("pageIndex", 1);
        pay.getTransFlowString(app, page, print);
        String list = call("getTransFlowString");
        // The list reply nests its data as result.result.list, and the first item's id selects the
        // detail record.
        page.put("id", new JSONObject(list).getJSONObject("result").getJSONObject("result").getJSONArray("list").getJSONObject(0).getString("id"));
        pay.getTransFlowDetailString(app, page, print);
        call("getTransFlowDetailString");

        HashMap<String, Object> common = new HashMap<>();
        common.put("bizCode", "QB_001");
        common.put("orgCode", "ORG1");
        HashMap<String, Object> request = new HashMap<>();
        request.put("merchantCode", "M900");
        // executeTask sends to any endpoint path, keeping the request and common maps separate;
        // here it makes a QB_001 query for merchant M900.
        pay.executeTask(app, "rc-server/openpay/query", request, common, print);
        call("executeTask QB_001");
    }
}

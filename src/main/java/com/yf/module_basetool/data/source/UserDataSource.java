/*
 * Contract for the app's remote calls: login, verification codes, version checks, and agent-side
 * terminal, rate, policy, merchant and payment queries. Each method returns an RxJava Observable
 * of a BaseHttpResultBean that wraps a typed payload, so callers can chain the calls and choose
 * threads, for example with SchedulerProvider. Most methods take String varargs, so the order and
 * meaning of the arguments come from the implementation, not from the signature.
 */
package com.yf.module_basetool.data.source;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_bean.agent.AgentDeductBean;
import com.yf.module_bean.agent.PaymentGoodsBean;
import com.yf.module_bean.agent.home.AgentChanelDataBean;
import com.yf.module_bean.agent.home.AgentCheckPolicyBean;
import com.yf.module_bean.agent.home.AgentParamBean;
import com.yf.module_bean.agent.home.AgentTerminalBean;
import com.yf.module_bean.agent.home.AgentTerminalRegionBean;
import com.yf.module_bean.agent.home.MerchantBean;
import com.yf.module_bean.agent.home.MerchantDetailBean;
import com.yf.module_bean.agent.home.MerchantUnbindTerminalBean;
import com.yf.module_bean.agent.home.SearchTerminalInfo;
import com.yf.module_bean.agent.home.TerminalQueryBean;
import com.yf.module_bean.main.home.UpdateApkBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import io.reactivex.Observable;

import java.util.List;

public interface UserDataSource extends DataSource {
    Observable<BaseHttpResultBean<CommonLogonBean>> login(String ...parmas);
    /**
     * Unlike the varargs methods, this takes an int event code and the phone number as separate
     * parameters.
     */
    Observable<BaseHttpResultBean<CommonPhoneCodeBean>> sendVerificationCode(int events,String phone);
    Observable<BaseHttpResultBean<UpdateApkBean>> fetchNewVersion(String ...parmas);


    Observable<BaseHttpResultBean<AgentTerminalBean>> requestTerminals(String... sns);

    Observable<BaseHttpResultBean<AgentParamBean>> queryRateParams(String... partnerId);

    /**
     * The terminals to update come as a typed SnNumber list, and any extra String arguments follow
     * it; the payload type is Object, so callers get no typed result.
     */
    Observable<BaseHttpResultBean<Object>> setAgentFreeRate(List<AgentTerminalRegionBean.SnNumber> snNumbers, String... sns);

    /**
     * Takes two named String parameters instead of varargs.
     */
    Observable<BaseHttpResultBean<AgentCheckPolicyBean>> requestPolicies(String partnerId, String loginType);

    Observable<BaseHttpResultBean<TerminalQueryBean>> postPolicyConfirm(String... parmas);

    Observable<BaseHttpResultBean<AgentDeductBean>> fetchDeductionRecord(String... parmas);

    Observable<BaseHttpResultBean<AgentChanelDataBean>> fetchAgentChanelData(String... parmas);

    /**
     * The merchant details go in one String, merchantInfo, and the result payload type is Object.
     */
    Observable<BaseHttpResultBean<Object>> registerMerchant(String partnerId, String merchantInfo);

    Observable<BaseHttpResultBean<MerchantBean>> getMerchantBindTerminals(String... parmas);

    Observable<BaseHttpResultBean<MerchantUnbindTerminalBean>> fetchUnbindTerminals(String... parmas);

    Observable<BaseHttpResultBean<MerchantDetailBean>> requestMerchantDetail(String... parmas);

    Observable<BaseHttpResultBean<SearchTerminalInfo>> queryTerminalByNumber(String... sn);

    Observable<BaseHttpResultBean<PaymentGoodsBean>> fetchPaymentGoodsInfo(String... parmas);

    Observable<BaseHttpResultBean<AgentTerminalRegionBean>>queryTerminalListByRange(String... parmas);
}

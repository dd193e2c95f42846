/*
 * Declares the backend endpoints that Retrofit implements at runtime. Each method is a POST whose
 * path is the @POST value, and its answer is parsed into BaseHttpResultBean with the type argument
 * as the data type. Calls return cold Observables, so nothing is sent until something subscribes.
 * Failures reach onError, where RetrofitException turns them into a code and a message.
 */
package com.yf.module_basetool.http.request;

import com.yf.module_bean.agent.AgentDeductBean;
import com.yf.module_bean.agent.OperatorBean;
import com.yf.module_bean.agent.PaymentGoodsBean;
import com.yf.module_bean.agent.SelectablePolicyChanelBean;
import com.yf.module_bean.agent.home.AgentChanelDataBean;
import com.yf.module_bean.agent.home.AgentCheckPolicyBean;
import com.yf.module_bean.agent.home.AgentParamBean;
import com.yf.module_bean.agent.home.AgentSelectChanelPolicyBean;
import com.yf.module_bean.agent.home.AgentTerminalBean;
import com.yf.module_bean.agent.home.AgentTerminalManageBean;
import com.yf.module_bean.agent.home.AgentTerminalRegionBean;
import com.yf.module_bean.agent.home.CallBackRdDetailBeanPa;
import com.yf.module_bean.agent.home.CallBackRecordBean;
import com.yf.module_bean.agent.home.ChanelMineTerminalBean;
import com.yf.module_bean.agent.home.CloudParRecordBean;
import com.yf.module_bean.agent.home.CloudParamData;
import com.yf.module_bean.agent.home.HeXiaoInfo;
import com.yf.module_bean.agent.home.MerchantBean;
import com.yf.module_bean.agent.home.MerchantDetailBean;
import com.yf.module_bean.agent.home.MerchantUnbindTerminalBean;
import com.yf.module_bean.agent.home.ModifyParamsData;
import com.yf.module_bean.agent.home.RateRange;
import com.yf.module_bean.agent.home.ScreenIncomeBean;
import com.yf.module_bean.agent.home.SearchTerminalInfo;
import com.yf.module_bean.agent.home.TerminalChangePriceData;
import com.yf.module_bean.agent.home.TerminalDetailData;
import com.yf.module_bean.agent.home.TerminalQueryBean;
import com.yf.module_bean.agent.home.WithDrawData;
import com.yf.module_bean.agent.home.TransactionRecordBean;
import com.yf.module_bean.generaluser.home.MyVipBean;
import com.yf.module_bean.generaluser.home.UpdateVipBean;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;
import com.yf.module_bean.publicbean.TInsuranceBean;
import com.yf.module_bean.agent.mine.AgentLastPriceDataBean;
import com.yf.module_bean.agent.mine.AuthInfoBean;
import com.yf.module_bean.agent.mine.AuthenticationBean;
import com.yf.module_bean.agent.mine.SettleMentInfo;
import com.yf.module_bean.agent.sale.AgentVoBean;
import com.yf.module_bean.agent.sale.ClientInfoBean;
import com.yf.module_bean.agent.sale.KHApplyBean;
import com.yf.module_bean.agent.sale.KHApplyListBean;
import com.yf.module_bean.agent.sale.KaihuListBean;
import com.yf.module_bean.agent.sale.PolicyListBean;
import com.yf.module_bean.agent.sale.ProtocolBean;
import com.yf.module_bean.agent.sale.SelectComLisBean;
import com.yf.module_bean.agent.sale.SignProfile;
import com.yf.module_bean.agent.sale.SuperiorListBean;
import com.yf.module_bean.agent.sale.UpKhPic;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.generaluser.home.UserCashBankMsgBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.home.UpdateApkBean;
import com.yf.module_bean.main.logon.CommonForgetPwdBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.main.logon.CommonRegisterBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;
import com.yf.module_bean.publicbean.ResultActionBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend's Retrofit interface. Each call posts the request text that ReqMessage builds as
 * the form field REQ_MESSAGE to the path of its name; uploads send the file part beside it.
 */
public interface HttpApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path. That
     * base URL must end with a slash, or its last segment is replaced.
     */
    @FormUrlEncoded
    @POST("api_001")
    Observable<BaseHttpResultBean<CommonRegisterBean>> api_001(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_002")
    Observable<BaseHttpResultBean<CommonPhoneCodeBean>> api_002(@Field("REQ_MESSAGE") String message);

    /**
     * Nothing is sent until the Observable is subscribed, and each new subscription sends the
     * request again, so subscribing twice posts twice.
     */
    @FormUrlEncoded
    @POST("api_003")
    Observable<BaseHttpResultBean<CommonForgetPwdBean>> api_003(@Field("REQ_MESSAGE") String message);

    /**
     * api_004 and api_046 both parse their data as CommonLogonBean, so a change to that bean
     * affects both paths.
     */
    @FormUrlEncoded
    @POST("api_004")
    Observable<BaseHttpResultBean<CommonLogonBean>> api_004(@Field("REQ_MESSAGE") String message);

    /**
     * Emits one parsed answer and then completes. A network failure, an unparsable body or a
     * non-2xx status ends the stream in onError instead.
     */
    @FormUrlEncoded
    @POST("api_012")
    Observable<BaseHttpResultBean<ResultActionBean>> api_012(@Field("REQ_MESSAGE") String message);

    /**
     * A non-2xx status arrives as retrofit2.HttpException, which RetrofitException reports as code
     * 1003 with the status in its text.
     */
    @FormUrlEncoded
    @POST("api_029")
    Observable<BaseHttpResultBean<AgentCheckPolicyBean>> api_029(@Field("REQ_MESSAGE") String message);

    /**
     * Retrofit reads the full generic return type by reflection, so the type argument of
     * BaseHttpResultBean decides how the data part is parsed.
     */
    @FormUrlEncoded
    @POST("api_031")
    Observable<BaseHttpResultBean<AgentTerminalManageBean>> api_031(@Field("REQ_MESSAGE") String message);

    /**
     * Same data type as api_004.
     */
    @FormUrlEncoded
    @POST("api_046")
    Observable<BaseHttpResultBean<CommonLogonBean>> api_046(@Field("REQ_MESSAGE") String message);

    /**
     * Returning an io.reactivex Observable needs an RxJava 2 call adapter on the Retrofit instance
     * that creates this interface. Without one, creating the call fails.
     */
    @FormUrlEncoded
    @POST("api_050")
    Observable<BaseHttpResultBean<UserHomeBean>> api_050(@Field("REQ_MESSAGE") String message);

    /**
     * The data is the nested CommonLogonBean.CustomerInfoBean type, not the whole bean that
     * api_004 and api_046 return.
     */
    @FormUrlEncoded
    @POST("api_051")
    Observable<BaseHttpResultBean<CommonLogonBean.CustomerInfoBean>> api_051(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_052")
    Observable<BaseHttpResultBean<MessageAndNoticeBean>> api_052(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_053")
    Observable<BaseHttpResultBean<FragUserMineBean>> api_053(@Field("REQ_MESSAGE") String message);

    /**
     * An Object type argument gives callers no typed fields to read from the data part.
     */
    @FormUrlEncoded
    @POST("api_054")
    Observable<BaseHttpResultBean<Object>> api_054(@Field("REQ_MESSAGE") String message);

    /**
     * Both parameters are ready-made MultipartBody.Part values, so the caller names and builds
     * each part, the message as well as the file. The parts go into the body in parameter order,
     * file first.
     */
    @Multipart
    @POST("api_055")
    Observable<BaseHttpResultBean<AuthUploadIDCardBean>> api_055(@Part MultipartBody.Part file, @Part MultipartBody.Part message);

    @FormUrlEncoded
    @POST("api_056")
    Observable<BaseHttpResultBean<AuthBean>> api_056(@Field("REQ_MESSAGE") String message);

    /**
     * api_070 parses its data as this bean's nested BankListBean.
     */
    @FormUrlEncoded
    @POST("api_063")
    Observable<BaseHttpResultBean<CommonSearchSettleCardBean>> api_063(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_064")
    Observable<BaseHttpResultBean<Object>> api_064(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_065")
    Observable<BaseHttpResultBean<Object>> api_065(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_066")
    Observable<BaseHttpResultBean<BankNameLogoBean>> api_066(@Field("REQ_MESSAGE") String message);

    /**
     * If the answer does not match ValidateBankCardBean and the parser throws a JSON parse
     * exception, RetrofitException reports it as 1001.
     */
    @FormUrlEncoded
    @POST("api_067")
    Observable<BaseHttpResultBean<ValidateBankCardBean>> api_067(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_068")
    Observable<BaseHttpResultBean<CityBankListBean>> api_068(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_069")
    Observable<BaseHttpResultBean<BindingBankCardBean>> api_069(@Field("REQ_MESSAGE") String message);

    /**
     * The data type is nested in the bean that api_063 returns.
     */
    @FormUrlEncoded
    @POST("api_070")
    Observable<BaseHttpResultBean<CommonSearchSettleCardBean.BankListBean>> api_070(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_071")
    Observable<BaseHttpResultBean<Object>> api_071(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_072")
    Observable<BaseHttpResultBean<Object>> api_072(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_073")
    Observable<BaseHttpResultBean<MyTerminalBean>> api_073(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_076")
    Observable<BaseHttpResultBean<UpdateApkBean>> api_076(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_082")
    Observable<BaseHttpResultBean<Object>> api_082(@Field("REQ_MESSAGE") String message);

    /**
     * The answers of api_083, api_084 and api_085 are parsed into three different beans.
     */
    @FormUrlEncoded
    @POST("api_083")
    Observable<BaseHttpResultBean<MerchantBean>> api_083(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_084")
    Observable<BaseHttpResultBean<MerchantDetailBean>> api_084(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_085")
    Observable<BaseHttpResultBean<MerchantUnbindTerminalBean>> api_085(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_086")
    Observable<BaseHttpResultBean<AgentChanelDataBean>> api_086(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_087")
    Observable<BaseHttpResultBean<TerminalQueryBean>> api_087(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_088")
    Observable<BaseHttpResultBean<AgentTerminalRegionBean>> api_088(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_089")
    Observable<BaseHttpResultBean<AgentTerminalBean>> api_089(@Field("REQ_MESSAGE") String message);

    /**
     * The data is typed Object, like the other paths that give callers no typed fields.
     */
    @FormUrlEncoded
    @POST("api_090")
    Observable<BaseHttpResultBean<Object>> api_090(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_091")
    Observable<BaseHttpResultBean<SearchTerminalInfo>> api_091(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_092")
    Observable<BaseHttpResultBean<AgentParamBean>> api_092(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_093")
    Observable<BaseHttpResultBean<AgentLastPriceDataBean>> api_093(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_094")
    Observable<BaseHttpResultBean<CallBackRecordBean>> api_094(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_095")
    Observable<BaseHttpResultBean<CallBackRdDetailBeanPa>> api_095(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_096")
    Observable<BaseHttpResultBean<Object>> api_096(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_098")
    Observable<BaseHttpResultBean<Object>> api_098(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_099")
    Observable<BaseHttpResultBean<Object>> api_099(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_100")
    Observable<BaseHttpResultBean<AgentSelectChanelPolicyBean>> api_100(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_103")
    Observable<BaseHttpResultBean<AgentDeductBean>> api_103(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_106")
    Observable<BaseHttpResultBean<WithDrawData>> api_106(@Field("REQ_MESSAGE") String message);

    /**
     * api_107 and api_108 share ChanelMineTerminalBean as their data type.
     */
    @FormUrlEncoded
    @POST("api_107")
    Observable<BaseHttpResultBean<ChanelMineTerminalBean>> api_107(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_108")
    Observable<BaseHttpResultBean<ChanelMineTerminalBean>> api_108(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_109")
    Observable<BaseHttpResultBean<SelectablePolicyChanelBean>> api_109(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_110")
    Observable<BaseHttpResultBean<TerminalDetailData>> api_110(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_111")
    Observable<BaseHttpResultBean<ScreenIncomeBean>> api_111(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_200")
    Observable<BaseHttpResultBean<PaymentGoodsBean>> api_200(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_210")
    Observable<BaseHttpResultBean<HeXiaoInfo>> api_210(@Field("REQ_MESSAGE") String message);

    /**
     * api_254, api_258 and api_259 all parse into TerminalChangePriceData.
     */
    @FormUrlEncoded
    @POST("api_254")
    Observable<BaseHttpResultBean<TerminalChangePriceData>> api_254(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_256")
    Observable<BaseHttpResultBean<ModifyParamsData>> api_256(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_257")
    Observable<BaseHttpResultBean<Object>> api_257(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_258")
    Observable<BaseHttpResultBean<TerminalChangePriceData>> api_258(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_259")
    Observable<BaseHttpResultBean<TerminalChangePriceData>> api_259(@Field("REQ_MESSAGE") String message);

    /**
     * Parsed into CloudParamData. api_263 parses into the separate CloudParRecordBean.
     */
    @FormUrlEncoded
    @POST("api_260")
    Observable<BaseHttpResultBean<CloudParamData>> api_260(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_261")
    Observable<BaseHttpResultBean<Object>> api_261(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_262")
    Observable<BaseHttpResultBean<Object>> api_262(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_263")
    Observable<BaseHttpResultBean<CloudParRecordBean>> api_263(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_264")
    Observable<BaseHttpResultBean<RateRange>> api_264(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_265")
    Observable<BaseHttpResultBean<Object>> api_265(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_306")
    Observable<BaseHttpResultBean<KaihuListBean>> api_306(@Field("REQ_MESSAGE") String message);

    /**
     * api_307 to api_310 and api_336 all parse into ClientInfoBean.
     */
    @FormUrlEncoded
    @POST("api_307")
    Observable<BaseHttpResultBean<ClientInfoBean>> api_307(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_308")
    Observable<BaseHttpResultBean<ClientInfoBean>> api_308(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_309")
    Observable<BaseHttpResultBean<ClientInfoBean>> api_309(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_310")
    Observable<BaseHttpResultBean<ClientInfoBean>> api_310(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_312")
    Observable<BaseHttpResultBean<KHApplyListBean>> api_312(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_313")
    Observable<BaseHttpResultBean<KHApplyBean>> api_313(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_314")
    Observable<BaseHttpResultBean<SuperiorListBean>> api_314(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_315")
    Observable<BaseHttpResultBean<AuthenticationBean>> api_315(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_316")
    Observable<BaseHttpResultBean<Object>> api_316(@Field("REQ_MESSAGE") String message);

    /**
     * A multipart upload built the same way as api_055. Its UpKhPic result type is shared with
     * api_339.
     */
    @Multipart
    @POST("api_317")
    Observable<BaseHttpResultBean<UpKhPic>> api_317(@Part MultipartBody.Part file, @Part MultipartBody.Part message);

    @FormUrlEncoded
    @POST("api_318")
    Observable<BaseHttpResultBean<AgentVoBean>> api_318(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_319")
    Observable<BaseHttpResultBean<SelectComLisBean>> api_319(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_320")
    Observable<BaseHttpResultBean<ProtocolBean>> api_320(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_323")
    Observable<BaseHttpResultBean<SettleMentInfo>> api_323(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_324")
    Observable<BaseHttpResultBean<Object>> api_324(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_325")
    Observable<BaseHttpResultBean<Object>> api_325(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_326")
    Observable<BaseHttpResultBean<OperatorBean>> api_326(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_330")
    Observable<BaseHttpResultBean<PolicyListBean>> api_330(@Field("REQ_MESSAGE") String message);

    /**
     * A multipart upload whose data is left untyped.
     */
    @Multipart
    @POST("api_332")
    Observable<BaseHttpResultBean<Object>> api_332(@Part MultipartBody.Part file, @Part MultipartBody.Part message);

    @FormUrlEncoded
    @POST("api_334")
    Observable<BaseHttpResultBean<Object>> api_334(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_335")
    Observable<BaseHttpResultBean<SignProfile>> api_335(@Field("REQ_MESSAGE") String message);

    /**
     * Also parses into ClientInfoBean, like api_307 to api_310.
     */
    @FormUrlEncoded
    @POST("api_336")
    Observable<BaseHttpResultBean<ClientInfoBean>> api_336(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_337")
    Observable<BaseHttpResultBean<AuthInfoBean>> api_337(@Field("REQ_MESSAGE") String message);

    /**
     * The third upload built from a caller-made file part and a caller-made message part.
     */
    @Multipart
    @POST("api_339")
    Observable<BaseHttpResultBean<UpKhPic>> api_339(@Part MultipartBody.Part file, @Part MultipartBody.Part message);

    /**
     * api_057 to api_061 sit after api_339, out of number order. Position in the interface has no
     * effect on which path is posted to.
     */
    @FormUrlEncoded
    @POST("api_057")
    Observable<BaseHttpResultBean<UserCashBankMsgBean>> api_057(@Field("REQ_MESSAGE") String message);

    /**
     * api_058 and api_059 share JiFuPayOrderBean.
     */
    @FormUrlEncoded
    @POST("api_058")
    Observable<BaseHttpResultBean<JiFuPayOrderBean>> api_058(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_059")
    Observable<BaseHttpResultBean<JiFuPayOrderBean>> api_059(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_060")
    Observable<BaseHttpResultBean<Object>> api_060(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_061")
    Observable<BaseHttpResultBean<Object>> api_061(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_411")
    Observable<BaseHttpResultBean<MyVipBean>> api_411(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_412")
    Observable<BaseHttpResultBean<UpdateVipBean>> api_412(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_413")
    Observable<BaseHttpResultBean<Object>> api_413(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_414")
    Observable<BaseHttpResultBean<UserDiscountCouponBean>> api_414(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_415")
    Observable<BaseHttpResultBean<UserDiscountRecordBean>> api_415(@Field("REQ_MESSAGE") String message);

    /**
     * Its data type is the TransactionRecordBean that ActUserTransactionRecord.setRequestReturn
     * casts to.
     */
    @FormUrlEncoded
    @POST("api_416")
    Observable<BaseHttpResultBean<TransactionRecordBean>> api_416(@Field("REQ_MESSAGE") String message);

    @FormUrlEncoded
    @POST("api_417")
    Observable<BaseHttpResultBean<TInsuranceBean>> api_417(@Field("REQ_MESSAGE") String message);
}

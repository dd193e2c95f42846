/*
 * Implements UserDataSource by turning each call's positional arguments into named request
 * parameters and passing the result to the matching HttpApi method, whose RxJava Observable is
 * returned as is. Most methods take the same path: a ReqMessage.Builder collects key/value pairs,
 * sometimes gets a log tag, is built, and getRequestString(mContext) yields the single string
 * argument for HttpApi. The image uploads instead send two multipart parts: the file under
 * "imgObject" and a "REQ_MESSAGE" part made by ReqMessage.getInstance().message from a HashMap.
 * The injected HttpApi and Context are the only fields, so nothing is carried from one call to the
 * next. Varargs methods depend on callers passing values in the exact order each method reads
 * them.
 */
package com.yf.module_basetool.data.source.remote;

import android.content.Context;

import com.yf.module_basetool.data.source.UserDataSource;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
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
import com.yf.module_bean.agent.home.CompanyBean;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.security.auth.login.LoginException;

/**
 * Each public method builds one request and returns the HttpApi Observable without subscribing to
 * it, so nothing goes over the network until the caller subscribes. A varargs array that is too
 * short throws ArrayIndexOutOfBoundsException while the parameters are being read, before any
 * Observable exists. That exception reaches the caller directly rather than through onError.
 */
public class RemoteDataSource implements UserDataSource {
    /**
     * Retrofit-style service interface; each endpoint method here receives either the request
     * string or a pair of multipart parts and returns an Observable of BaseHttpResultBean.
     */
    public final HttpApi mApi;
    /**
     * Passed to every getRequestString and ReqMessage.message call in this class, so every request
     * built here depends on it.
     */
    public final Context mContext;

    @Inject
    public RemoteDataSource(Context context, HttpApi api) {
        mApi = api;
        mContext = context;
    }

    /**
     * Chooses one of two login endpoints from the numeric account type in values[0]. values[1] and
     * values[2] are the mobile and password, so at least three values are needed.
     */
    @Override
    public Observable<BaseHttpResultBean<CommonLogonBean>> login(String... values) {
        // Integer.parseInt throws NumberFormatException on a non-numeric or null first value, and
        // that happens synchronously, not through the returned Observable.
        int type = Integer.parseInt(values[0]);
        ReqMessage.Builder builder = new ReqMessage.Builder();
        // accountType is sent as the raw string, not the parsed int: "01" parses to type 1 and
        // takes the api_004 branch, but "01" is what the server receives.
        builder.addParam("accountType", values[0])
                .addParam("mobile", values[1])
                .addParam("password", values[2]);

        // The log tag is set only after all parameters are added, and each branch builds its own
        // ReqMessage from the shared builder. For example, values {"2", mobile, password} gives
        // type 2, tag "api_046", and a call to api_046.
        if (type == 1) {
            builder.setLogTag("api_004");
            ReqMessage message = builder.build();
            return mApi.api_004(message.getRequestString(mContext));
        } else if (type == 2) {
            builder.setLogTag("api_046");
            ReqMessage message = builder.build();
            return mApi.api_046(message.getRequestString(mContext));
        } else {
            // Any type other than 1 or 2 sends no request; subscribers get a LoginException
            // through onError instead.
            return Observable.error(new LoginException("this client without type!"));
        }
    }

    /**
     * Needs three values in this order: agent id, query time, query type. The result goes to
     * api_086.
     */
    @Override
    public Observable<BaseHttpResultBean<AgentChanelDataBean>> fetchAgentChanelData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", values[0])
                .addParam("queryTime", values[1])
                .addParam("queryType", values[2])
                .build();
        return mApi.api_086(message.getRequestString(mContext));
    }

    /**
     * Reads indices 0, 1 and 4, so the array must hold at least five elements or an
     * ArrayIndexOutOfBoundsException is thrown before any request is built.
     */
    public Observable<BaseHttpResultBean<HeXiaoInfo>> fetchHeXiaoInfoData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType",values[0])
                .addParam("id",values[1])
                .addParam("revokeId", values[4])
                .build();

        return mApi.api_210(message.getRequestString(mContext));
    }

    /**
     * Only the account type is sent; nothing in the method identifies the user beyond what
     * ReqMessage adds from the Context.
     */
    public Observable<BaseHttpResultBean<ResultActionBean>> existLogon(String type) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", type)
                .build();
        return mApi.api_012(message.getRequestString(mContext));
    }



    /**
     * 上传图片
     */
    public Observable<BaseHttpResultBean<UpKhPic>> uploadPic(File file, String id, int signType) {
        // The part is always labelled image/jpg, whatever the file really contains.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field name "imgObject" and the original file name go with the bytes. The same
        // field name is used in uploadIdCard, api332 and api339.
        MultipartBody.Part imgObject = MultipartBody.Part.createFormData("imgObject", file.getName(), requestFile);

        // signType is boxed as an Integer here, while api332 puts a String "3" under the same key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("signType", signType);

        // The metadata is built with the ReqMessage singleton's message method from a plain map,
        // not with the Builder used by the non-upload methods. It travels as a second multipart
        // form field named "REQ_MESSAGE".
        MultipartBody.Part message = MultipartBody.Part.createFormData("REQ_MESSAGE", ReqMessage.getInstance().message(params, mContext));

        // The file part is passed first and the message part second, matching the two-part shape
        // of the api_317 endpoint.
        return mApi.api_317(imgObject, message);
    }

    /**
     * 通过渠道商id获取刷卡政策列表
     */
    public Observable<BaseHttpResultBean<AgentSelectChanelPolicyBean>> fetchSelectableData(String... id) {
        // The varargs here are named id but hold two different values: index 0 is the account type
        // and index 1 the id.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", id[0])
                .addParam("id", id[1]).build();
        return mApi.api_100(message.getRequestString(mContext));
    }

    /**
     * 获取渠道商我的终端信息
     */
    public Observable<BaseHttpResultBean<ChanelMineTerminalBean>> fetchChannelMineInfoData(String... values) {
        // The array order is not the key order: values[1] becomes showType and values[2],
        // values[3] become M and N. For example, {"9","2","1","20"} sends id=9, M=1, N=20,
        // showType=2.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("id", values[0])
                .addParam("M", values[2])
                .addParam("N", values[3])
                .addParam("showType", values[1])
                .build();

        return mApi.api_107(message.getRequestString(mContext));
    }


    /**
     * 通过条件筛选终端列表
     */
    public Observable<BaseHttpResultBean<ChanelMineTerminalBean>> queryTerminalBySearchCondition(String... data) {
        // Needs twelve elements, indices 0 to 11, even when a filter is blank; blank filters are
        // still sent under their keys.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("id", data[0])            // 渠道商userId
                .addParam("M", data[1])             //  第几页
                .addParam("N", data[2])             //  每页显示多少条
                .addParam("showType", data[3])      //  显示类型
                .addParam("agentId", data[4])       // 总代理 id
                .addParam("policyId", data[5])      //  刷卡 政策ID
                .addParam("subPolicyId", data[6])   // 提现政策ID
                .addParam("state", data[7])         //  选择显示的优先级
                .addParam("startTime", data[8])     //  开始时间
                .addParam("endTime", data[9])       //  结束时间
                .addParam("sn", data[10])           //  终端编号
                .addParam("customerName", data[11])    // 子目/客户名字
                .build();

        return mApi.api_108(message.getRequestString(mContext));
    }

    /**
     * 获取代理商政策列表信息
     */
    @Override
    public Observable<BaseHttpResultBean<AgentCheckPolicyBean>> requestPolicies(String accountType, String id) {
        // type is fixed to the string "1", so callers cannot choose it through this method.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", accountType)
                .addParam("id", id)
                .addParam("type", "1").build();
        return mApi.api_029(message.getRequestString(mContext));
    }

    /**
     * 获取代理商政策下的终端列表
     */
    @Override
    public Observable<BaseHttpResultBean<AgentTerminalBean>> requestTerminals(String... values) {
        // Five values are needed: agentId, policyId, policyType, then the paging pair M and N.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", values[0])
                .addParam("policyId", values[1])
                .addParam("policyType", values[2])
                .addParam("M", values[3])
                .addParam("N", values[4])
                .build();
        return mApi.api_089(message.getRequestString(mContext));
    }

    /**
     * 查询政策列表并查询代理商优先级
     *
     * @param id 渠道商
     */
    public Observable<BaseHttpResultBean<SelectablePolicyChanelBean>> fetchPolicyAndChanel(int id) {
        // The int id is added as it is, without conversion to a String, so the id travels in a
        // different Java type than in most other methods here.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("id", id).build();
        return mApi.api_109(message.getRequestString(mContext));
    }

    /**
     * 验证码
     */
    @Override
    public Observable<BaseHttpResultBean<CommonPhoneCodeBean>> sendVerificationCode(int type, String phone) {
        // type is passed as an int here, while api002 further down reaches the same api_002
        // endpoint with type as a String and the mobile added first.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("type", type)
                .addParam("mobile", phone)
                .build();
        return mApi.api_002(message.getRequestString(mContext));
    }

    /**
     * 获取App新版本信息
     */
    @Override
    public Observable<BaseHttpResultBean<UpdateApkBean>> fetchNewVersion(String... value) {
        // The builder chain is turned straight into the request string, so no ReqMessage object is
        // kept; the log tag is set before the parameter, and only values[0] is read.
        String message = new ReqMessage.Builder()
                .setLogTag("api_076")
                .addParam("accountType", value[0])
                .build().getRequestString(mContext);
        return mApi.api_076(message);
    }

    /**
     * 首页数据(公告、第三方菜单、二维码收银开关): accountType, id
     */
    public Observable<BaseHttpResultBean<UserHomeBean>> fetchHomeData(String... values) {
        // The log tag is added after the parameters; it has its own setter in the builder, and the
        // call order does not matter for the result.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .setLogTag("api_050")
                .build();
        return mApi.api_050(message.getRequestString(mContext));
    }

    /**
     * 客户的认证、绑卡、绑机、审核状态: accountType, id
     */
    public Observable<BaseHttpResultBean<CommonLogonBean.CustomerInfoBean>> fetchCustomerInfo(String... values) {
        // Same two inputs as fetchHomeData but a different endpoint; the result type is the nested
        // CommonLogonBean.CustomerInfoBean.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .setLogTag("api_051")
                .build();
        return mApi.api_051(message.getRequestString(mContext));
    }

    /**
     * 公告/消息分页: accountType, id, newsType, 页码 N, 每页条数 M
     */
    public Observable<BaseHttpResultBean<MessageAndNoticeBean>> fetchNews(String... values) {
        // Needs five values; values[3] is sent under "N" and values[4] under "M", the opposite of
        // the index order used by most paged methods in this class.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("newsType", values[2])
                .addParam("N", values[3])
                .addParam("M", values[4])
                .setLogTag("api_052")
                .build();
        return mApi.api_052(message.getRequestString(mContext));
    }

    /**
     * 我的页面数据: accountType, id
     */
    public Observable<BaseHttpResultBean<FragUserMineBean>> fetchMineData(String... values) {
        // Only index 0 and index 1 are read; any further values are ignored.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .setLogTag("api_053")
                .build();
        return mApi.api_053(message.getRequestString(mContext));
    }

    /**
     * 修改登录密码: accountType, 旧密码, 新密码, 确认密码, id
     */
    public Observable<BaseHttpResultBean<Object>> updatePassword(String... values) {
        // All three password fields are forwarded as given; the method does not check here that
        // the new and confirmation passwords match.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("oldPassword", values[1])
                .addParam("newPassword", values[2])
                .addParam("againPassword", values[3])
                .addParam("id", values[4])
                .setLogTag("api_054")
                .build();
        return mApi.api_054(message.getRequestString(mContext));
    }

    /**
     * 上传身份证照片: 图片, accountType, id, 正面1/反面2
     */
    public Observable<BaseHttpResultBean<AuthUploadIDCardBean>> uploadIdCard(File file, String accountType, String id, int side) {
        // Same multipart pattern as uploadPic: the file is labelled image/jpg and sent in the
        // "imgObject" field.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part imgObject = MultipartBody.Part.createFormData("imgObject", file.getName(), requestFile);

        HashMap<String, Object> params = new HashMap<>();
        params.put("accountType", accountType);
        params.put("id", id);
        params.put("side", side);

        // The side value stays an int in the map, as in uploadPic, and the map goes through
        // ReqMessage.getInstance().message together with the Context.
        MultipartBody.Part message = MultipartBody.Part.createFormData("REQ_MESSAGE", ReqMessage.getInstance().message(params, mContext));
        return mApi.api_055(imgObject, message);
    }

    /**
     * 提交实名认证: accountType, id, 姓名, 身份证号, 地址, 正面, 反面, 有效期起, 有效期止
     */
    public Observable<BaseHttpResultBean<AuthBean>> submitAuth(String... values) {
        // Nine values are needed. The two image fields are expected to hold whatever uploadIdCard
        // returned, but this method only forwards the strings.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("realName", values[2])
                .addParam("idCard", values[3])
                .addParam("address", values[4])
                .addParam("idcardUrlFront", values[5])
                .addParam("idcardUrlBack", values[6])
                .addParam("expiryDateBegin", values[7])
                .addParam("expiryDateEnd", values[8])
                .setLogTag("api_056")
                .build();
        return mApi.api_056(message.getRequestString(mContext));
    }

    /**
     * 获取终端查询首页信息
     */
    public Observable<BaseHttpResultBean<ScreenIncomeBean>> fetchScreenIncome(String... values) {
        // Nine values are read, from accountType at index 0 through txnType at index 8; the paging
        // pair sits at indices 6 and 7, in the middle of the array.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("earningsType", values[2])
                .addParam("sn", values[3])
                .addParam("startTime", values[4])
                .addParam("endTime", values[5])
                .addParam("M", values[6])
                .addParam("N", values[7])
                .addParam("txnType", values[8])
                .build();
        return mApi.api_111(message.getRequestString(mContext));
    }

    /**
     * 查询终端信息
     */
    @Override
    public Observable<BaseHttpResultBean<SearchTerminalInfo>> queryTerminalByNumber(String... values) {
        // The builder is kept in a variable so that the optional policy fields can be added
        // conditionally.
        ReqMessage.Builder builder = new ReqMessage.Builder();
        builder.addParam("agentId", values[0])
                .addParam("sn", values[1]);
        // Callers pass either two values or at least four. With exactly three, reading values[3]
        // throws ArrayIndexOutOfBoundsException. For example, {"5","SN1"} sends only agentId and
        // sn, and {"5","SN1","8","1"} also adds policyId and policyType.
        if (values.length > 2) {
            builder.addParam("policyId", values[2])
                    .addParam("policyType", values[3]);
        }
        // The message is built only after the optional branch, so the policy fields, when present,
        // are part of the same request.
        ReqMessage message = builder.build();

        return mApi.api_091(message.getRequestString(mContext));
    }

    /**
     * 获取代理商终端信息
     */
    @Override
    public Observable<BaseHttpResultBean<AgentTerminalRegionBean>> queryTerminalListByRange(String... values) {
        // Sends a serial-number range as the two strings startSn and endSn; the method does not
        // check that the start comes before the end.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", values[0])
                .addParam("policyId", values[1])
                .addParam("policyType", values[2])
                .addParam("startSn", values[3])
                .addParam("endSn", values[4])
                .build();
        return mApi.api_088(message.getRequestString(mContext));
    }

    /**
     * 锁定政策
     */
    @Override
    public Observable<BaseHttpResultBean<TerminalQueryBean>> postPolicyConfirm(String... values) {
        // Needs three values: agentId, policyId, policyType. The response type is
        // TerminalQueryBean.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", values[0])
                .addParam("policyId", values[1])
                .addParam("policyType", values[2])
                .build();
        return mApi.api_087(message.getRequestString(mContext));
    }

    /**
     * 查询费率信息
     */
    @Override
    public Observable<BaseHttpResultBean<AgentParamBean>> queryRateParams(String... values) {
        // Reads three values; policyId is the third, after the usual accountType and id pair.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("policyId", values[2])
                .build();
        return mApi.api_092(message.getRequestString(mContext));
    }

    /**
     * 设置免押费率
     */
    @Override
    public Observable<BaseHttpResultBean<Object>> setAgentFreeRate(List<AgentTerminalRegionBean.SnNumber> ids, String... values) {
        // The whole terminal list is added under "list" as a List object, next to five string
        // values. How the list is serialized is left to ReqMessage.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("list", ids)
                .addParam("parentId", values[0])
                .addParam("agentId", values[1])
                .addParam("policyId", values[2])
                .addParam("txnRate", values[3])
                .addParam("txnFee", values[4])
                .build();
        return mApi.api_090(message.getRequestString(mContext));
    }

    public Observable<BaseHttpResultBean<AgentTerminalManageBean>> fetchTerminalManageInfo(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .build();
        return mApi.api_031(message.getRequestString(mContext));
    }

    /**
     * Paging inputs only: agentId, then M and N, at indices 0 to 2.
     */
    @Override
    public Observable<BaseHttpResultBean<MerchantBean>> getMerchantBindTerminals(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", values[0])
                .addParam("M", values[1])
                .addParam("N", values[2])
                .build();
        return mApi.api_083(message.getRequestString(mContext));
    }

    /**
     * type is fixed to the int 1, and the mobile number and SMS code come from the caller.
     */
    @Override
    public Observable<BaseHttpResultBean<Object>> registerMerchant(String mobile, String code) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("type", 1)
                .build();
        return mApi.api_082(message.getRequestString(mContext));
    }

    /**
     * Same three-key shape as getMerchantBindTerminals but a different endpoint, api_085.
     */
    @Override
    public Observable<BaseHttpResultBean<MerchantUnbindTerminalBean>> fetchUnbindTerminals(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", values[0])
                .addParam("M", values[1])
                .addParam("N", values[2])
                .build();
        return mApi.api_085(message.getRequestString(mContext));
    }

    /**
     * customerId comes first and agentId second in the array, the reverse of most agent methods
     * here.
     */
    @Override
    public Observable<BaseHttpResultBean<MerchantDetailBean>> requestMerchantDetail(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("customerId", values[0])
                .addParam("agentId", values[1])
                .build();
        return mApi.api_084(message.getRequestString(mContext));
    }

    /**
     * A single id value is sent; all other elements of the array are ignored.
     */
    public Observable<BaseHttpResultBean<AgentLastPriceDataBean>> fetchAgentLastPriceData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("id", values[0])
                .build();
        return mApi.api_093(message.getRequestString(mContext));
    }

    /**
     * Six values are read: accountType, id, month, type, then M and N.
     */
    public Observable<BaseHttpResultBean<CallBackRecordBean>> fetchCallbackRecordData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("month", values[2])
                .addParam("type", values[3])
                .addParam("M", values[4])
                .addParam("N", values[5])
                .build();
        return mApi.api_094(message.getRequestString(mContext));
    }

    /**
     * Three values are read, with the revoke record id at index 2; compare fetchHeXiaoInfoData,
     * which reads revokeId from index 4.
     */
    public Observable<BaseHttpResultBean<CallBackRdDetailBeanPa>> fetchCallbackDetailData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("revokeId", values[2])
                .build();
        return mApi.api_095(message.getRequestString(mContext));
    }

    /**
     * Nine values are forwarded as strings, including sns and num, in the order policyId, id,
     * toAgentId, orderNo, amount, upwardType, record, sns, num.
     */
    public Observable<BaseHttpResultBean<Object>> fetchCallbackRequestData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("policyId", values[0])
                .addParam("id", values[1])
                .addParam("toAgentId", values[2])
                .addParam("orderNo", values[3])
                .addParam("amount", values[4])
                .addParam("upwardType", values[5])
                .addParam("record", values[6])
                .addParam("sns", values[7])
                .addParam("num", values[8])
                .build();
        return mApi.api_098(message.getRequestString(mContext));
    }

    /**
     * Same first three keys as fetchCallbackDetailData plus state at index 3, sent to api_096
     * instead of api_095.
     */
    public Observable<BaseHttpResultBean<Object>> fetchCallbackTypeData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("revokeId", values[2])
                .addParam("state", values[3])
                .build();
        return mApi.api_096(message.getRequestString(mContext));
    }

    /**
     * Eleven values are required, up to "param" at index 10; paging is at indices 2 and 3, before
     * the filters.
     */
    public Observable<BaseHttpResultBean<TerminalChangePriceData>> fetchTerminalChangePriceInfo(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("M", values[2])
                .addParam("N", values[3])
                .addParam("type", values[4])
                .addParam("policyId", values[5])
                .addParam("startTime", values[6])
                .addParam("endTime", values[7])
                .addParam("startSn", values[8])
                .addParam("endSn", values[9])
                .addParam("param", values[10])
                .build();
        return mApi.api_254(message.getRequestString(mContext));
    }

    /**
     * Looks up by customerId at index 2. The result type ModifyParamsData is what
     * fetchModifyParamsData's inputs correspond to.
     */
    public Observable<BaseHttpResultBean<ModifyParamsData>> fetchChangePriceModifyParams(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("customerId", values[2])
                .build();
        return mApi.api_256(message.getRequestString(mContext));
    }

    // 改价记录（分页）
    public Observable<BaseHttpResultBean<TerminalChangePriceData>> fetchChangePriceRecord(String... values) {
        // Returns the same TerminalChangePriceData type as fetchTerminalChangePriceInfo and
        // fetchInvalidRate, so one result handler can serve all three.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("M", values[2])
                .addParam("N", values[3])
                .build();
        return mApi.api_258(message.getRequestString(mContext));
    }

    /**
     * Five values: the same three identifiers as fetchChangePriceModifyParams, plus txnRate and
     * txnFee as strings.
     */
    public Observable<BaseHttpResultBean<Object>> fetchModifyParamsData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("customerId", values[2])
                .addParam("txnRate", values[3])
                .addParam("txnFee", values[4])
                .build();
        return mApi.api_257(message.getRequestString(mContext));
    }

    /**
     * Paging comes after customerId here, at indices 3 and 4.
     */
    public Observable<BaseHttpResultBean<TerminalChangePriceData>> fetchInvalidRate(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("customerId", values[2])
                .addParam("M", values[3])
                .addParam("N", values[4])
                .build();
        return mApi.api_259(message.getRequestString(mContext));
    }

    /**
     * Array order is sn, showType, id, the reverse of most methods here, which put the id first.
     */
    public Observable<BaseHttpResultBean<TerminalDetailData>> fetchTerminalInfoData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("sn", values[0])
                .addParam("showType", values[1])
                .addParam("id", values[2])
                .build();
        return mApi.api_110(message.getRequestString(mContext));

    }

    /**
     * Reads only accountType and id, and returns PaymentGoodsBean from api_200.
     */
    @Override
    public Observable<BaseHttpResultBean<PaymentGoodsBean>> fetchPaymentGoodsInfo(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .build();
        return mApi.api_200(message.getRequestString(mContext));
    }

    /**
     * The second key is agentId rather than id, so callers pass the agent's id at index 1.
     */
    @Override
    public Observable<BaseHttpResultBean<AgentDeductBean>> fetchDeductionRecord(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("agentId", values[1])
                .addParam("deductType", values[2])//扣款种类
                .build();
        return mApi.api_103(message.getRequestString(mContext));
    }

    /**
     * 标准成本价记录
     */

    public Observable<BaseHttpResultBean<CloudParRecordBean>> getCloReRecordInfo(String... values) {
        // Two values, accountType and agentId, are sent to api_263.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("agentId", values[1])
                .build();
        return mApi.api_263(message.getRequestString(mContext));
    }

    /**
     * 云闪付修改标准成本价
     */

    public Observable<BaseHttpResultBean<Object>> getModifyParInfo(String... values) {
        // Sends the same four keys in the same order as setSinleParData (accountType, id, agentId,
        // qrRate), but to api_265 instead of api_262.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType",values[0])
                .addParam("id",values[1])
                .addParam("agentId", values[2])
                .addParam("qrRate",values[3])
                .build();

        return mApi.api_265(message.getRequestString(mContext));

    }

    /**
     * 获取云闪付允许修改成本的费率 范围
     */
    public Observable<BaseHttpResultBean<RateRange>> getCloRateRangeInfo(String... values) {

        // The first three keys match getModifyParInfo, without qrRate; the result is the RateRange
        // returned by api_264.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("agentId", values[2])
                .build();
        return mApi.api_264(message.getRequestString(mContext));
    }

    /**
     * 接口功能：云闪付批量修改初始参数
     */

    public Observable<BaseHttpResultBean<Object>> setPiliangData(List<CompanyBean> list,String... values) {
        // The list comes in as a separate argument and is added between type and qrRate, so values
        // holds four strings with qrRate at index 3.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("type", values[2])
                .addParam("list", list)
                .addParam("qrRate",values[3])
                .build();
        return mApi.api_261(message.getRequestString(mContext));
    }

    /**
     * 接口功能：云闪付单独修改 初始参数
     */
    public Observable<BaseHttpResultBean<Object>> setSinleParData(String... values) {

        // Four values are read; qrRate is forwarded as a string without range checking against
        // getCloRateRangeInfo.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("agentId", values[2])
                .addParam("qrRate",values[3])
                .build();
        return mApi.api_262(message.getRequestString(mContext));
    }

    /**
     * 修改云闪付初始参数 数据初始化
     */
    public Observable<BaseHttpResultBean<CloudParamData>> fetchCloudParamsData(String... values) {

        // Paged initial data: accountType, id, then M and N at indices 2 and 3.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .addParam("M", values[2])
                .addParam("N", values[3])
                .build();
        return mApi.api_260(message.getRequestString(mContext));
    }

    /**
     * No accountType is sent; the paging pair follows the id directly.
     */
    public Observable<BaseHttpResultBean<WithDrawData>> fetchTakeMoneyInfoData(String... values) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("id", values[0])
                .addParam("M", values[1])
                .addParam("N", values[2])
                .build();

        return mApi.api_106(message.getRequestString(mContext));
    }


    /**
     * loginIp is looked up through NetWorkTool.getIPAddress(true) at the moment the request is
     * built, so it reflects the device's network state when this method is called.
     */
    public Observable<BaseHttpResultBean<OperatorBean>> salelogin(String phone, String password) {
        ReqMessage message = new ReqMessage.Builder()
                .addParam("mobile", phone)
                .addParam("password", password)
                .addParam("loginIp", NetWorkTool.getIPAddress(true))
                .build();
        return mApi.api_326(message.getRequestString(mContext));

    }

    //获取手机验证码
    public Observable<BaseHttpResultBean<CommonPhoneCodeBean>> api002(String... params) {
        // The key order is mobile then type, and type stays a String here, unlike
        // sendVerificationCode which also uses api_002.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("mobile", params[0])
                .addParam("type", params[1])
                .build();
        return mApi.api_002(message.getRequestString(mContext));
    }

    /**
     * 注册: accountType, mobile, SMS code, password
     */
    public Observable<BaseHttpResultBean<CommonRegisterBean>> register(String... values) {
        // Sends the same four keys as forgetPassword, but to api_001 with CommonRegisterBean as
        // the result type.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("mobile", values[1])
                .addParam("code", values[2])
                .addParam("password", values[3])
                .setLogTag("api_001")
                .build();
        return mApi.api_001(message.getRequestString(mContext));
    }

    /**
     * 忘记密码: accountType, mobile, SMS code, new password
     */
    public Observable<BaseHttpResultBean<CommonForgetPwdBean>> forgetPassword(String... values) {
        // Same key layout as register; only the endpoint, log tag and result type differ.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("mobile", values[1])
                .addParam("code", values[2])
                .addParam("password", values[3])
                .setLogTag("api_003")
                .build();
        return mApi.api_003(message.getRequestString(mContext));
    }

    //校验银行卡
    public Observable<BaseHttpResultBean<ValidateBankCardBean>> api067(String[] params) {
        // Takes a String[] instead of varargs, so callers must pass an array explicitly; account
        // at index 0, type at index 1.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("account", params[0])
                .addParam("type", params[1])
                .build();
        return mApi.api_067(message.getRequestString(mContext));
    }

    //按城市和银行名称查询支行列表
    public Observable<BaseHttpResultBean<CityBankListBean>> api068(String[] params) {
        // Also takes a String[]; cityCode at index 0, bankName at index 1.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("cityCode", params[0])
                .addParam("bankName", params[1])
                .build();
        return mApi.api_068(message.getRequestString(mContext));
    }

    //查询银行卡列表：type 1 结算卡，2 信用卡
    public Observable<BaseHttpResultBean<CommonSearchSettleCardBean>> api063(String... params) {
        // Only accountType and the card type are sent; no id is added by this method.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", params[0])
                .addParam("type", params[1])
                .build();
        return mApi.api_063(message.getRequestString(mContext));
    }

    //删除银行卡
    public Observable<BaseHttpResultBean<Object>> api064(String... params) {
        // Identifies the card by bankCardId; it has the same shape as api065 but goes to api_064.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", params[0])
                .addParam("bankCardId", params[1])
                .build();
        return mApi.api_064(message.getRequestString(mContext));
    }

    //设置默认结算卡
    public Observable<BaseHttpResultBean<Object>> api065(String... params) {
        // Same two keys as api064, sent to api_065 instead.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", params[0])
                .addParam("bankCardId", params[1])
                .build();
        return mApi.api_065(message.getRequestString(mContext));
    }

    //查询银行列表
    public Observable<BaseHttpResultBean<BankNameLogoBean>> api066() {
        // A Builder with no parameters is still built and passed through getRequestString with the
        // Context, so even this request goes through the common string format.
        return mApi.api_066(new ReqMessage.Builder().build().getRequestString(mContext));
    }

    //绑定结算卡
    public Observable<BaseHttpResultBean<BindingBankCardBean>> api069(String... params) {
        // Nine values are forwarded in a fixed order, from accountType at index 0 to
        // bankbranchName at index 8, including the SMS code at index 4.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", params[0])
                .addParam("accountName", params[1])
                .addParam("account", params[2])
                .addParam("mobile", params[3])
                .addParam("code", params[4])
                .addParam("interbankNo", params[5])
                .addParam("bankName", params[6])
                .addParam("bankLogUrl", params[7])
                .addParam("bankbranchName", params[8])
                .build();
        return mApi.api_069(message.getRequestString(mContext));
    }

    //验证并添加信用卡
    public Observable<BaseHttpResultBean<CommonSearchSettleCardBean.BankListBean>> api070(String... params) {
        // Four values; the returned bean is the single-card type
        // CommonSearchSettleCardBean.BankListBean, not the list wrapper.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", params[0])
                .addParam("account", params[1])
                .addParam("mobile", params[2])
                .addParam("code", params[3])
                .build();
        return mApi.api_070(message.getRequestString(mContext));
    }

    //更新个人信息授权状态
    public Observable<BaseHttpResultBean<Object>> api071(int agreementState) {
        // Only the int agreement state is sent; no account or user id is added here.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agreementState", agreementState)
                .build();
        return mApi.api_071(message.getRequestString(mContext));
    }

    //绑定终端
    public Observable<BaseHttpResultBean<Object>> api072(String... params) {
        // Binds by serial number at index 0 and customerId at index 1.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("sn", params[0])
                .addParam("customerId", params[1])
                .build();
        return mApi.api_072(message.getRequestString(mContext));
    }

    //查询我的终端信息
    public Observable<BaseHttpResultBean<MyTerminalBean>> api073(String... params) {
        // Two values: accountType, then customerId.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", params[0])
                .addParam("customerId", params[1])
                .build();
        return mApi.api_073(message.getRequestString(mContext));
    }

    //获取客户申请列表
    public Observable<BaseHttpResultBean<KaihuListBean>> api306(String... params) {
        // Five elements are always needed. If params[1] is null, isEmpty throws
        // NullPointerException.
        ReqMessage message = null;
        // An empty status string leaves bizStatus out of the request entirely rather than sending
        // it blank. For example, {"7","","1","10",""} sends operatorId, M, N and searchName only.
        if (params[1].isEmpty()) {
            //查询使用
            message = new ReqMessage.Builder()
                    .addParam("operatorId", params[0])
                    .addParam("M", params[2])
                    .addParam("N", params[3])
                    .addParam("searchName", params[4])
                    .build();
        } else {
            // With a non-empty status the key order is the same plus bizStatus after operatorId;
            // everything else matches the other branch.
            message = new ReqMessage.Builder()
                    .addParam("operatorId", params[0])
                    .addParam("bizStatus", params[1])
                    .addParam("M", params[2])
                    .addParam("N", params[3])
                    .addParam("searchName", params[4])
                    .build();
        }
        return mApi.api_306(message.getRequestString(mContext));
    }

    //提交基础信息1
    public Observable<BaseHttpResultBean<ClientInfoBean>> api307(String... params) {
        // Eleven values, indices 0 to 10, with applyType at index 4. api336 uses the same keys
        // without applyType, so its indices from signBody onward are one lower.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentName", params[0])
                .addParam("companyType", params[1])
                .addParam("contact", params[2])
                .addParam("mobile", params[3])
                .addParam("applyType", params[4])
                .addParam("signBody", params[5])
                .addParam("agentProvince", params[6])
                .addParam("legarPersonId", params[7])//身份证
                .addParam("legarMobile", params[8])
                .addParam("operatorId", params[9])
                .addParam("id", params[10])
                .build();

        return mApi.api_307(message.getRequestString(mContext));
    }

    //提交基础信息2
    public Observable<BaseHttpResultBean<ClientInfoBean>> api308(String... params) {
        // Fifteen values are read; id is at index 9, not index 0 as in api309 and api310.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("brandName", params[0])
                .addParam("agentType", params[1])
                .addParam("superiorName", params[2])
                .addParam("superiorCode", params[3])
                .addParam("authProvince", params[4])
                .addParam("serviceCompany", params[5])
                .addParam("companySale", params[6])
                .addParam("serviceManager", params[7])
                .addParam("policyId", params[8])
                .addParam("id", params[9])
                .addParam("agentName", params[10])
                .addParam("signCompanyType", params[11])
                .addParam("signCompany", params[12])
                .addParam("signCompanyName", params[13])
                .addParam("companySaleName", params[14])
                .build();
        return mApi.api_308(message.getRequestString(mContext));
    }

    //提交基础信息3
    public Observable<BaseHttpResultBean<ClientInfoBean>> api309(String... params) {
        // Eleven values with id first; api310 sends these same keys plus a twelfth, type.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("id", params[0])
                .addParam("companyName", params[1])
                .addParam("agreeType", params[2])
                .addParam("agreeName", params[3])
                .addParam("agreeCode", params[4])
                .addParam("endDate", params[5])
                .addParam("firstCount", params[6])
                .addParam("assessmentCycle", params[7])
                .addParam("promiseCount", params[8])
                .addParam("agreeStartDate", params[9])
                .addParam("agreeEndDate", params[10])
                .build();
        return mApi.api_309(message.getRequestString(mContext));
    }

    //提交基础信息4
    public Observable<BaseHttpResultBean<ClientInfoBean>> api310(String... params) {
        // Identical to api309 except for the extra type value at index 11, so the array needs
        // twelve elements.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("id", params[0])
                .addParam("companyName", params[1])
                .addParam("agreeType", params[2])
                .addParam("agreeName", params[3])
                .addParam("agreeCode", params[4])
                .addParam("endDate", params[5])
                .addParam("firstCount", params[6])
                .addParam("assessmentCycle", params[7])
                .addParam("promiseCount", params[8])
                .addParam("agreeStartDate", params[9])
                .addParam("agreeEndDate", params[10])
                .addParam("type", params[11])
                .build();
        return mApi.api_310(message.getRequestString(mContext));
    }

    //通过申请表ID获取进件信息紧接每一步的列表
    public Observable<BaseHttpResultBean<KHApplyListBean>> api312(String... params) {
        // One key, applyId, from index 0.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("applyId", params[0])
                .build();
        return mApi.api_312(message.getRequestString(mContext));
    }

    //通过服务商获取基础信息
    public Observable<BaseHttpResultBean<KHApplyBean>> api313(String... params) {
        // Four values; an SMS code at index 2 is part of this lookup.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentName", params[0])
                .addParam("mobile", params[1])
                .addParam("code", params[2])
                .addParam("operatorId", params[3])
                .build();
        return mApi.api_313(message.getRequestString(mContext));
    }

    //查询上级代理列表
    public Observable<BaseHttpResultBean<SuperiorListBean>> api314(String... params) {
        // Four values, from operatorId at index 0 to agentType at index 3.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("operatorId", params[0])
                .addParam("type", params[1])
                .addParam("applyId", params[2])
                .addParam("agentType", params[3])
                .build();
        return mApi.api_314(message.getRequestString(mContext));
    }

    //查询经营者认证信息
    public Observable<BaseHttpResultBean<AuthenticationBean>> api315(String... params) {
        // One key, agentId, from index 0.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", params[0])
                .build();
        return mApi.api_315(message.getRequestString(mContext));
    }

    //提交-银行卡认证信息
    public Observable<BaseHttpResultBean<Object>> api316(String[] params) {
        // Takes a String[] of at least thirteen elements. The three image URL fields at indices 8
        // to 10 are forwarded as strings, not uploaded here.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", params[0])
                .addParam("accountType", params[1])
                .addParam("accountArea", params[2])
                .addParam("accountBankName", params[3])
                .addParam("bankNo", params[4])
                .addParam("accountName", params[5])
                .addParam("account", params[6])
                .addParam("bankMobile", params[7])
                .addParam("bankCardUrl", params[8])
                .addParam("idcardUrlFront", params[9])
                .addParam("idcardUrlBack", params[10])
                .addParam("depositAccount", params[11])
                .addParam("applyId", params[12])
                .build();
        return mApi.api_316(message.getRequestString(mContext));
    }


    //查询上级渠道商营业执照信息
    public Observable<BaseHttpResultBean<AgentVoBean>> api318(String[] params) {
        // String[] input; only agentName at index 0 is read.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentName", params[0])
                .build();
        return mApi.api_318(message.getRequestString(mContext));
    }

    //查询签约主体
    public Observable<BaseHttpResultBean<SelectComLisBean>> api319(String... params) {
        // One key, operType.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("operType", params[0])
                .build();
        return mApi.api_319(message.getRequestString(mContext));
    }

    //获取协议编号
    public Observable<BaseHttpResultBean<ProtocolBean>> api320(String... params) {
        // agreeType comes first and companyName second.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agreeType", params[0])
                .addParam("companyName", params[1])
                .build();
        return mApi.api_320(message.getRequestString(mContext));
    }

    //查询进程提交进度
    public Observable<BaseHttpResultBean<SettleMentInfo>> api323(String agentId) {
        // The only method here that takes a single agentId String directly instead of an array.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentId", agentId)
                .build();
        return mApi.api_323(message.getRequestString(mContext));
    }

    //提交退回原因
    public Observable<BaseHttpResultBean<Object>> api324(String... params) {
        // Three values, in the order applyId, remark, agentId.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("applyId", params[0])
                .addParam("remark", params[1])
                .addParam("agentId", params[2])
                .build();
        return mApi.api_324(message.getRequestString(mContext));

    }

    //渠道商提交至总公司(总公司开始审批)
    public Observable<BaseHttpResultBean<Object>> api325(String[] params) {
        // String[] input holding applyId and then agentId.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("applyId", params[0])
                .addParam("agentId", params[1])
                .build();
        return mApi.api_325(message.getRequestString(mContext));
    }

    //查询刷卡政策集合
    public Observable<BaseHttpResultBean<PolicyListBean>> api330(String... params) {
        // Only orgCode at index 0 is sent.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("orgCode", params[0])//总机构
                .build();
        return mApi.api_330(message.getRequestString(mContext));
    }

    //上传文件接口
    public Observable<BaseHttpResultBean<Object>> api332(File file, String... params) {
        // Same upload pattern as uploadPic: the file is labelled image/jpg in the "imgObject"
        // field, and the metadata goes in a separate map.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Part filepart = MultipartBody.Part.createFormData("imgObject", file.getName(), requestFile);

        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("agentId", params[0]);
        // signType is fixed to the String "3" here, while uploadPic takes it from the caller as an
        // int.
        params2.put("signType", "3");
        params2.put("applyId", params[1]);
        params2.put("policyId", params[2]);

        // The metadata map is serialized by the ReqMessage singleton with the Context and sent as
        // the "REQ_MESSAGE" form field after the file part.
        MultipartBody.Part message = MultipartBody.Part.createFormData("REQ_MESSAGE", ReqMessage.getInstance().message(params2, mContext));

        return mApi.api_332(filepart, message);
    }

    //个人账号的信息 resetpassword
    public Observable<BaseHttpResultBean<Object>> api334(String[] params) {
        // String[] with newPassword first and id second; no old password is sent.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("newPassword", params[0])
                .addParam("id", params[1])
                .build();
        return mApi.api_334(message.getRequestString(mContext));
    }

    //获得签约信息
    public Observable<BaseHttpResultBean<SignProfile>> api335(String... params) {
        // Four values, in the order mobile, contractId, bizId, tenantName.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("mobile", params[0])
                .addParam("contractId", params[1])
                .addParam("bizId", params[2])
                .addParam("tenantName", params[3])
                .build();
        return mApi.api_335(message.getRequestString(mContext));
    }

    //开始签约
    public Observable<BaseHttpResultBean<ClientInfoBean>> api336(String... params) {
        // Ten values: the api307 layout without applyType, so signBody is at index 4 and id at
        // index 9.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("agentName", params[0])
                .addParam("companyType", params[1])
                .addParam("contact", params[2])
                .addParam("mobile", params[3])
                .addParam("signBody", params[4])
                .addParam("agentProvince", params[5])
                .addParam("legarPersonId", params[6])//身份证
                .addParam("legarMobile", params[7])
                .addParam("operatorId", params[8])
                .addParam("id", params[9])
                .build();

        return mApi.api_336(message.getRequestString(mContext));
    }

    //继续开户 获取认证信息
    public Observable<BaseHttpResultBean<AuthInfoBean>> api337(String[] params) {
        // String[] input; only applyId at index 0 is read.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("applyId", params[0])
                .build();
        return mApi.api_337(message.getRequestString(mContext));
    }

    //上传签约信息
    public Observable<BaseHttpResultBean<UpKhPic>> api339(File file, String... params) {
        // Same multipart file part as the other uploads, with the metadata reduced to id and
        // bizId.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Part filepart = MultipartBody.Part.createFormData("imgObject", file.getName(), requestFile);

        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("id", params[0]);
        params2.put("bizId", params[1]);

        // The two-key map goes through ReqMessage.getInstance().message and is sent as
        // "REQ_MESSAGE".
        MultipartBody.Part message = MultipartBody.Part.createFormData("REQ_MESSAGE", ReqMessage.getInstance().message(params2, mContext));

        return mApi.api_339(filepart, message);
    }

    /**
     * 收银: 结算卡与限额: accountType, id
     */
    public Observable<BaseHttpResultBean<UserCashBankMsgBean>> fetchCashBankMsg(String... values) {
        // accountType and id are read, with log tag api_057.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("accountType", values[0])
                .addParam("id", values[1])
                .setLogTag("api_057")
                .build();
        return mApi.api_057(message.getRequestString(mContext));
    }

    /**
     * 收银下单(api_058) / 激活下单(api_059): customerId, amount, longitude, latitude, orderType,
     * couponId[, isInsurance]
     */
    public Observable<BaseHttpResultBean<JiFuPayOrderBean>> createOrder(boolean activation, String... values) {
        // The six shared fields are added once to a builder that both branches reuse.
        ReqMessage.Builder builder = new ReqMessage.Builder()
                .addParam("customerId", values[0])
                .addParam("amount", values[1])
                .addParam("longitude", values[2])
                .addParam("latitude", values[3])
                .addParam("orderType", values[4])
                .addParam("couponId", values[5]);
        // Activation orders never read values[6], so six values are enough here; the log tag
        // api_059 is set just before building.
        if (activation) {
            return mApi.api_059(builder.setLogTag("api_059").build().getRequestString(mContext));
        }
        // Cash orders append isInsurance after couponId and need a seventh value. For example, a
        // six-element array with activation false throws ArrayIndexOutOfBoundsException here.
        ReqMessage message = builder.addParam("isInsurance", values[6]).setLogTag("api_058").build();
        return mApi.api_058(message.getRequestString(mContext));
    }

    /**
     * 订单状态(支付失败10/取消12): customerId, sysOrderId, payMode, status
     */
    public Observable<BaseHttpResultBean<Object>> updateOrderStatus(String... values) {
        // Four values; status is forwarded as given, and the method does not limit it to
        // particular codes.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("customerId", values[0])
                .addParam("sysOrderId", values[1])
                .addParam("payMode", values[2])
                .addParam("status", values[3])
                .setLogTag("api_060")
                .build();
        return mApi.api_060(message.getRequestString(mContext));
    }

    /**
     * 上传支付结果: sysOrderId, code, msg, address
     */
    public Observable<BaseHttpResultBean<Object>> uploadPayResult(String... values) {
        // Four values; code and msg are forwarded as strings along with the address.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("sysOrderId", values[0])
                .addParam("code", values[1])
                .addParam("msg", values[2])
                .addParam("address", values[3])
                .setLogTag("api_061")
                .build();
        return mApi.api_061(message.getRequestString(mContext));
    }

    //会员信息
    public Observable<BaseHttpResultBean<MyVipBean>> requestVipInfo(String customerId) {
        // The whole request is built on one line from customerId alone, with log tag api_411.
        ReqMessage message = new ReqMessage.Builder().addParam("customerId", customerId).setLogTag("api_411").build();
        return mApi.api_411(message.getRequestString(mContext));
    }

    //会员升级下单，金额为分
    public Observable<BaseHttpResultBean<UpdateVipBean>> createVipOrder(String amount, String customerId) {
        // amount is forwarded as the caller's string; no conversion happens here.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("amount", amount)
                .addParam("customerId", customerId)
                .setLogTag("api_412")
                .build();
        return mApi.api_412(message.getRequestString(mContext));
    }

    //购买会员
    public Observable<BaseHttpResultBean<Object>> buyVip(String money, String orderId, String customerId, String deviceInfo) {
        // Four separate String arguments rather than varargs, so the order is enforced by the
        // method signature.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("money", money)
                .addParam("orderId", orderId)
                .addParam("customerId", customerId)
                .addParam("deviceInfo", deviceInfo)
                .setLogTag("api_413")
                .build();
        return mApi.api_413(message.getRequestString(mContext));
    }

    //抵用券
    public Observable<BaseHttpResultBean<UserDiscountCouponBean>> requestDiscountCards(String customerId) {
        // Same single-key pattern as requestVipInfo, with log tag api_414.
        ReqMessage message = new ReqMessage.Builder().addParam("customerId", customerId).setLogTag("api_414").build();
        return mApi.api_414(message.getRequestString(mContext));
    }

    //抵用券使用记录
    public Observable<BaseHttpResultBean<UserDiscountRecordBean>> requestDiscountRecords(String customerId) {
        // Single customerId key, log tag api_415.
        ReqMessage message = new ReqMessage.Builder().addParam("customerId", customerId).setLogTag("api_415").build();
        return mApi.api_415(message.getRequestString(mContext));
    }

    //交易记录
    public Observable<BaseHttpResultBean<TransactionRecordBean>> requestTransactionRecords(String customerId) {
        // Single customerId key, log tag api_416; the result is TransactionRecordBean.
        ReqMessage message = new ReqMessage.Builder().addParam("customerId", customerId).setLogTag("api_416").build();
        return mApi.api_416(message.getRequestString(mContext));
    }

    //退还保险费用: customerId, orderNo
    public Observable<BaseHttpResultBean<TInsuranceBean>> requestReturnFee(String... params) {
        // Two values, customerId then orderNo; the response is a TInsuranceBean from api_417.
        ReqMessage message = new ReqMessage.Builder()
                .addParam("customerId", params[0])
                .addParam("orderNo", params[1])
                .setLogTag("api_417")
                .build();
        return mApi.api_417(message.getRequestString(mContext));
    }
}

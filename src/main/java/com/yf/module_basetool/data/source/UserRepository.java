/*
 * Acts as the app's single point of access to user data, combining a LocalDataSource for stored
 * login beans, client type and first-run flags with a RemoteDataSource for server requests. Local
 * methods forward reads and writes to LocalDataSource and keep the last login bean read in a
 * field. Each remote method wraps its RemoteDataSource call in Observable.defer, so the request
 * runs only when a subscriber subscribes. Any client type or stored user id the request needs is
 * also read at that moment. Most requests then pass through RxUtil.handleResult so callers receive
 * the bean type, while api064 and fetchNews hand back the raw BaseHttpResultBean. Many requests
 * take the user id from getLocalUserData, so login data must already be saved locally when they
 * are subscribed.
 */
package com.yf.module_basetool.data.source;

import com.tencent.bugly.crashreport.CrashReport;
import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.RxUtil;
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

import timber.log.Timber;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 用户相关的本地与远程数据操作
 */
@Singleton  //这个注解保证下面的UserRepository类只有一个对象
public class UserRepository implements DataSource {

    /**
     * Holds login beans, client type, version and policy flags; this field is public and not
     * final, so it can be replaced after construction.
     */
    public LocalDataSource mLocalDataSource;
    /**
     * Every API method below reaches the server through this source, always inside
     * Observable.defer.
     */
    public final RemoteDataSource mRemoteDataSource;
    /**
     * Session lifetime in milliseconds used by needReLogin: 1800000 ms is 30 minutes.
     */
    public static final int KEEP_LOGIN_TIMESTAMP = 1800000;  //保持登录状态的持续时间 

    //由dagger2注入的构造方法
    @Inject
    public UserRepository(LocalDataSource localDataSource,RemoteDataSource remoteDataSource) {
        // Both sources are kept exactly as injected; nothing else is set up, so the repository is
        // usable as soon as it is constructed.
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
    }

    /***************************************************************
     ******************** 下面是Bugly 相关区域 ********************
     ****************************************************************/
    public String BUGLY_ID_DEFAULT = "unknown";
    /** 
     * @Description: 用来保证Bugly仅仅设置一次Id
    */
    public void setBuglyId(){
        // Acts only while Bugly still reports the "unknown" default id. Once an id has been set,
        // this check fails and later calls do nothing, so the id is set at most once per stored
        // default.
        if (BUGLY_ID_DEFAULT.equals(CrashReport.getUserId())){
            // The name comes from the user record that matches the cached client type (see
            // getLocalUserData), so the client type must be saved before this runs.
            String userName = getLocalUserData().getUserName();
            // An empty name leaves the Bugly id at its default, so a later call made after login
            // can still set it.
            if (!userName.isEmpty()){
                Timber.i("set bugly id = %s",userName);
                CrashReport.setUserId(userName);
            }
        }
    }

    /***************************************************************
     ******************** 下面是Local 数据区域 ********************
     ****************************************************************/
    /** 
     * @Description: 登录信息保存在内存中的变量，当本地登录信息有改变时需要把这个变量致空
    */
    public CommonLogonBean mLocalLoginData;
    public CommonLogonBean getLocalLoginData(){
        // Reloads from LocalDataSource on every call instead of returning the cached field, and
        // overwrites mLocalLoginData with what it read.
        mLocalLoginData = mLocalDataSource.getLocalLoginData();
        return mLocalLoginData;
    }

    /**
     * Cached operator login bean; setSaleLocalData clears it after each save so no stale copy
     * stays in memory.
     */
    public OperatorBean mLocalSaleLoginData;
    public void setSaleLocalData(OperatorBean bean){
        // Saves first and clears the cache second, so a reader that refills the cache sees the new
        // bean.
        mLocalDataSource.saveLocalSaleLoginData(bean);
        mLocalSaleLoginData = null;
    }

    /**
     * 判断已缓存本地的用户信息是否需要重新登录
     */
    public boolean needReLogin() {
        // Reads the stored bean directly and bypasses mLocalLoginData. Its fields are read without
        // a null check, so a stored bean is assumed.
        CommonLogonBean localLogonData = mLocalDataSource.getLocalLoginData();
        long loginTime = localLogonData.getLastLoginTime();
        // True when 30 minutes or more have passed since the last login, or when no token is
        // stored. Example: last login at 1,000,000 ms and now 2,800,000 ms gives 1,800,000, equal
        // to the limit, so a re-login is needed. At 2,799,999 ms it is not needed unless the token
        // is null.
        return System.currentTimeMillis() - loginTime >= KEEP_LOGIN_TIMESTAMP ||
                localLogonData.getToken() == null;
    }

    /**
     * 是否是第一次进入APP
     */
    public boolean isFirstIntoApp(){
       return  mLocalDataSource.isFirstIntoApp();
    }

    /**
     * 设置是否第一次进入APP
     */
    public void setFirstIntoApp(boolean bool){
        mLocalDataSource.setFirstIntoApp(bool);
    }

    /**
     * 保存APP版本号
     * @param version
     */
    public void saveNewsVersionNumber(int version){
        // Only forwarded to LocalDataSource; this class never reads the saved number back, and
        // getCurrentVersion reads a separate current version code.
        mLocalDataSource.saveNewsVersionNumber(version);
    }

    /**
     * 设置本地数据
     * @param logonBean
     */
    public void setLocalLoginData(CommonLogonBean logonBean){
        // Saves first and then nulls the cached field, so the next getLocalLoginData or
        // getLocalUserData call loads the new bean from storage.
        mLocalDataSource.saveLocalLoginData(logonBean);
        mLocalLoginData = null;
    }

    /**
     * 用户信息保存在本地的数据
     */
    public CommonLogonBean.UserInfo getLocalUserData() {
        // Refreshes the cached bean from storage on each call, then picks one of its user records
        // by client type.
        mLocalLoginData = mLocalDataSource.getLocalLoginData();
        // Client type 1 selects the customer record and 2 the agent record. Any other value, such
        // as 0 or 3, falls through to the operator record.
        int clientType = getClientType();
        if (clientType == 1) {//C端用户
            return mLocalLoginData.getCustomerInfo();
        } else if (clientType == 2) {//代理商端用户
            return mLocalLoginData.getAgentInfo();
        } else {//运营端用户
            return mLocalLoginData.getOperatorBean();
        }
    }

    /**
     * 获取缓存的用户端状态
     */
    public int getClientType() {
        // The stored client type is sent as a string by login, register, forgetPassword and
        // several queries below; for example, 2 becomes "2".
        return mLocalDataSource.getClientType();
    }

    /**
     * 设置首次使用app人员协议已读 
    */
    public void setPersonPolicyRead(boolean read){
        mLocalDataSource.setPersonPolicyRead(read);
    }

    /**
     * 查看是否已读 
    */
    public boolean personPolicyRead(){
        // Returns the flag stored by setPersonPolicyRead; this class adds no default of its own.
        return mLocalDataSource.personPolicyRead();
    }

    /**
     * 获取当前版本
     */
    public int getCurrentVersion(){
        return mLocalDataSource.getCurrentVersionCode();
    }

    /***************************************************************
     ******************** 下面是API 接口数据区域 ********************
     ****************************************************************/
    /**
     * @param userName
     * @param pwd
     * @Description 用户登录
     */
    public Observable<CommonLogonBean> login(String userName, String pwd) {
        // Because of defer, getClientType is read when the login is subscribed, not when login()
        // is called. The client type goes first, followed by name and password.
        return Observable
                .defer(() -> mRemoteDataSource.login(
                        String.valueOf(getClientType()), userName, pwd))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 获取手机验证码接口
     * @apiNote API：api002
     */
    public Observable<CommonPhoneCodeBean> api002(String[] params) {
        // The params array reaches api002 unchanged; its layout is set by the caller.
        return Observable
                .defer(() -> mRemoteDataSource.api002(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 发送手机验证码
     */
    public Observable<CommonPhoneCodeBean> sendVerificationCode(int type, String phone) {
        // Here handleResult is composed inside the deferred supplier rather than after defer. The
        // subscriber sees the same stream either way, and the remote call still waits for
        // subscription.
        return Observable
                .defer(() -> mRemoteDataSource.sendVerificationCode(type, phone)
                        .compose(RxUtil.handleResult()));
    }

    /**
     * @Description 注册: 手机号, 验证码, 密码
     */
    public Observable<CommonRegisterBean> register(String mobile, String code, String pwd) {
        // The client type is read at subscription and sent as the first argument, ahead of mobile,
        // code and password.
        return Observable
                .defer(() -> mRemoteDataSource.register(String.valueOf(getClientType()), mobile, code, pwd))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 忘记密码: 手机号, 验证码, 新密码
     */
    public Observable<CommonForgetPwdBean> forgetPassword(String mobile, String code, String pwd) {
        // Uses the same argument order as register: client type string, then mobile, code and the
        // new password.
        return Observable
                .defer(() -> mRemoteDataSource.forgetPassword(String.valueOf(getClientType()), mobile, code, pwd))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 验证银行卡正确性
     * @apiNote API：api067
     */
    public Observable<ValidateBankCardBean> api067(String[] params) {
        return Observable
                .defer(() -> mRemoteDataSource.api067(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 查询城市的银行列表数据
     * @apiNote API：api068
     */
    public Observable<CityBankListBean> api068(String[] params) {
        return Observable
                .defer(() -> mRemoteDataSource.api068(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 查询银行卡列表（结算卡 type 1，信用卡 type 2）
     * @apiNote API：api063
     */
    public Observable<CommonSearchSettleCardBean> api063(String[] params) {
        // Per the description, the card type (1 settlement, 2 credit) is carried inside params;
        // this method does not inspect it.
        return Observable
                .defer(() -> mRemoteDataSource.api063(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 删除银行卡；回答原样交出（HEAD 与 BODY）
     * @apiNote API：api064
     */
    public Observable<BaseHttpResultBean<Object>> api064(String[] params) {
        // No handleResult here, so the subscriber receives the whole BaseHttpResultBean, head
        // included, and must judge the server result itself.
        return Observable.defer(() -> mRemoteDataSource.api064(params));
    }

    /**
     * @Description 设置默认结算卡
     * @apiNote API：api065
     */
    public Observable<Object> api065(String[] params) {
        return Observable
                .defer(() -> mRemoteDataSource.api065(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 查询银行列表
     * @apiNote API：api066
     */
    public Observable<BankNameLogoBean> api066() {
        return Observable
                .defer(() -> mRemoteDataSource.api066())
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 绑定结算卡
     * @apiNote API：api069
     */
    public Observable<BindingBankCardBean> api069(String[] params) {
        return Observable
                .defer(() -> mRemoteDataSource.api069(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 验证并添加信用卡
     * @apiNote API：api070
     */
    public Observable<CommonSearchSettleCardBean.BankListBean> api070(String[] params) {
        return Observable
                .defer(() -> mRemoteDataSource.api070(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 更新个人信息授权状态
     * @apiNote API：api071
     */
    public Observable<Object> api071(int agreementState) {
        // agreementState is passed as an int without conversion, unlike the many methods here that
        // turn numbers into strings.
        return Observable
                .defer(() -> mRemoteDataSource.api071(agreementState))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 绑定终端
     * @apiNote API：api072
     */
    public Observable<Object> api072(String[] params) {
        return Observable
                .defer(() -> mRemoteDataSource.api072(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 查询我的终端信息
     * @apiNote API：api073
     */
    public Observable<MyTerminalBean> api073(String[] params) {
        return Observable
                .defer(() -> mRemoteDataSource.api073(params))
                .compose(RxUtil.handleResult());
    }

    /**
     * @param userName
     * @param pwd
     * @Description 操作人员登录
     */
    public Observable<OperatorBean> salelogin(String userName, String pwd) {
        // Unlike login, no client type is sent. The emitted OperatorBean is the type that
        // setSaleLocalData stores.
        return Observable
                .defer(() -> mRemoteDataSource.salelogin(userName, pwd))
                .compose(RxUtil.handleResult());
    }

    /**
     * @param param
     * @Description 校验用户是否存在
     */
    public Observable<ResultActionBean> existLogon(String param) {
        return Observable
                .defer(() -> mRemoteDataSource.existLogon(param))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 检查新版本
     */
    public Observable<UpdateApkBean> fetchVersion(String serviceVersionCode) {
        // The version string is handed to fetchNewVersion as given; this class never compares it
        // with getCurrentVersion.
        return Observable
                .defer(() -> mRemoteDataSource.fetchNewVersion(serviceVersionCode))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 首页数据: 公告、第三方菜单、二维码收银开关
     * @apiNote API：api050
     */
    public Observable<UserHomeBean> fetchHomeData(String type, String id) {
        // type and id come from the caller here, not from local storage, so callers choose which
        // user the home data is for.
        return Observable
                .defer(() -> mRemoteDataSource.fetchHomeData(type, id))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 客户的认证、绑卡、绑机、审核状态
     * @apiNote API：api051
     */
    public Observable<CommonLogonBean.CustomerInfoBean> fetchCustomerInfo(String type, String id) {
        return Observable
                .defer(() -> mRemoteDataSource.fetchCustomerInfo(type, id))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 公告/消息分页，返回服务端原样的结果(页面自己读HEAD)
     * @apiNote API：api052
     */
    public Observable<BaseHttpResultBean<MessageAndNoticeBean>> fetchNews(String... values) {
        // Like api064, this skips handleResult and emits the raw BaseHttpResultBean, so the page
        // can read the head itself. The varargs arrive at fetchNews as one array.
        return Observable.defer(() -> mRemoteDataSource.fetchNews(values));
    }

    /**
     * @Description 我的页面数据
     * @apiNote API：api053
     */
    public Observable<FragUserMineBean> fetchMineData(String type, String id) {
        return Observable
                .defer(() -> mRemoteDataSource.fetchMineData(type, id))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 修改登录密码
     * @apiNote API：api054
     */
    public Observable<Object> updatePassword(String... values) {
        // Varargs let callers list the values inline; they reach updatePassword in the order
        // given.
        return Observable
                .defer(() -> mRemoteDataSource.updatePassword(values))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 上传身份证照片，side 1正面 2反面
     * @apiNote API：api055
     */
    public Observable<AuthUploadIDCardBean> uploadIdCard(File file, String type, int side) {
        // The current user's id is read from getLocalUserData at subscription and becomes the
        // third argument, after file and type. The side (1 front, 2 back) is passed through as an
        // int.
        return Observable
                .defer(() -> mRemoteDataSource.uploadIdCard(file, type, String.valueOf(getLocalUserData().getId()), side))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 提交实名认证
     * @apiNote API：api056
     */
    public Observable<AuthBean> submitAuth(String... values) {
        return Observable
                .defer(() -> mRemoteDataSource.submitAuth(values))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 客户或者代理商查询所属代理商
     */
    public Observable<SuperiorListBean> api314(String[] param) {
        // The extra parentheses around RxUtil.handleResult() change nothing; the call behaves like
        // the other methods.
        return Observable
                .defer(() -> mRemoteDataSource.api314(param))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Descriptio 新增个人信息认证
     */
    public Observable<AuthenticationBean> api315(String[] param) {
        return Observable
                .defer(() -> mRemoteDataSource.api315(param))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description 开通个人账户
     */
    public Observable<Object> api316(String[] param) {
        return  Observable
                .defer(() -> mRemoteDataSource.api316(param))
                .compose((RxUtil.handleResult()));
    }
    
    /** 
     * @Description: 客户或代理商申请微信或支付宝开通
    */
    public Observable<AgentVoBean> api318(String[] param) {
        return  Observable
                .defer(() -> mRemoteDataSource.api318(param))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description 可申请代理商的通道列表
     */
    public Observable<SelectComLisBean> api319(String[] param) {
        return  Observable
                .defer(() -> mRemoteDataSource.api319(param))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description 入驻时申请通道，自己申请或者代理商帮申请的协议
     */
    public Observable<ProtocolBean> api320(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api320(param))
                .compose((RxUtil.handleResult()));
    }

    /** 
     * @Description: 客户或代理商开通支付宝之前查询结算信息
    */
    public Observable<SettleMentInfo> api323(String param){
        // api323 takes a single String rather than the String array used by its neighbours.
        return Observable
                .defer(() -> mRemoteDataSource.api323(param))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description 用户或代理商开通微信支付宝提交申请到运营端
     */
    public Observable<Object> api324(String applyId, String remark, String agentId){
        // The three values reach api324 in the same order: applyId, remark, agentId.
        return Observable
                .defer(() -> mRemoteDataSource.api324(applyId,remark,agentId))
                .compose((RxUtil.handleResult()));
    }

    /**
     * Takes varargs, so callers may pass separate strings or an array; api325 receives them as one
     * array.
     */
    public Observable<Object> api325(String... par){
        return Observable
                .defer(() -> mRemoteDataSource.api325(par))
                .compose((RxUtil.handleResult()));
    }

    /**
     * The param array is forwarded unchanged, and the result is unwrapped to AuthInfoBean by
     * handleResult.
     */
    public Observable<AuthInfoBean> api337(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api337(param))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description 查询终端管理信息
     */
    public Observable<AgentTerminalManageBean> fetchTerminalsInfo(){
        // Both client type and user id are read from local storage at subscription, so the query
        // is for whichever user is stored at that moment.
        return Observable
                .defer(() -> mRemoteDataSource.fetchTerminalManageInfo(String.valueOf(getClientType()), String.valueOf( getLocalUserData().getId()))).compose((RxUtil.handleResult()));
    }

    /**
     * @Description 提交修改参数请求
     */
    public Observable<Object> requestModifyParams(String merchantNo, String terminalId,
                                                  String merchantOrderNo, String businessType,String authId){
        // The five strings are forwarded in the same order; no local values are added.
        return Observable
                .defer(() -> mRemoteDataSource.fetchModifyParamsData(merchantNo, terminalId,merchantOrderNo,businessType,authId))
                .compose((RxUtil.handleResult()));
    }
    /**
     * @Description  查询提现信息
     */
    public Observable<WithDrawData> getTakeMoneyInfo(String agentId, String terminalNo, String status){
        // agentId is supplied by the caller, so this can query a user other than the stored one.
        return Observable
                .defer(() -> mRemoteDataSource.fetchTakeMoneyInfoData(agentId, terminalNo, status))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description  获取云参数信息
     */
    public Observable<CloudParamData> getCloudParamsInfo(String terminalId, String clientId, String terminalNo,String authId){
        // The four ids are forwarded in parameter order with no stored user id added.
        return Observable
                .defer(() -> mRemoteDataSource.fetchCloudParamsData(terminalId, clientId, terminalNo,authId))
                .compose((RxUtil.handleResult()));
    }


   /**
     * @Description  查询核销信息
     */
    public Observable<HeXiaoInfo> getHeXiaoInfo(String agentId, String agentType, String tranType, String startDate, String endDate){
        // The date range and type filters pass through as strings; this method does not check
        // their format.
        return Observable
                .defer(() -> mRemoteDataSource.fetchHeXiaoInfoData(agentId, agentType, tranType, startDate, endDate))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description  回调详情接口(请求参数与请求结果)
     */
    public Observable<CallBackRdDetailBeanPa> getCallbackDetailInfo(String merchantNo, String terminalId, String merchantOrderNo){
        return Observable
                .defer(() -> mRemoteDataSource.fetchCallbackDetailData(merchantNo, terminalId, merchantOrderNo))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description  查看机具更换资费记录所调的接口
     */
    public Observable<TerminalChangePriceData> getChangePriceRecord(String type, String agentId, String pageIndex, String pageSize){
        // Paging values arrive already as strings, unlike requestBindTerminals, which converts
        // ints.
        return Observable
                .defer(() -> mRemoteDataSource.fetchChangePriceRecord(type, agentId, pageIndex, pageSize))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description  机具查询接口
     */
    public Observable<ChanelMineTerminalBean> getChannelMineTerminalInfo(String agentId, String pageIndex, String pageSize, String outTerminalId){
        return Observable
                .defer(() -> mRemoteDataSource.fetchChannelMineInfoData(agentId, pageIndex, pageSize, outTerminalId))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description  查询商户已绑定的终端
     */
    public Observable<MerchantBean> requestBindTerminals(int page, int pageSize) {
        // After the user id, page values are converted with String.valueOf; for example, page 1
        // and size 20 become "1" and "20".
        return Observable
                .defer(() -> mRemoteDataSource.getMerchantBindTerminals(String.valueOf(getLocalUserData().getId()),String.valueOf(page),String.valueOf(pageSize))
                        .compose(RxUtil.handleResult()));
    }

    /** 
     * @Description: 按条件筛选查询收益记录
    */
    public Observable<ScreenIncomeBean> requestApi111(String startTime, String endTime,
                                                      String userType, String userId, String merchantOrderNo, String uploadStatus, String repeatStatus, String pageIndex, String pageSize) {
        // All nine filters, paging included, are forwarded to fetchScreenIncome in parameter
        // order; userType and userId come from the caller, not from storage.
        return Observable
                .defer(() -> mRemoteDataSource.fetchScreenIncome(startTime, endTime, userType, userId, merchantOrderNo, uploadStatus, repeatStatus, pageIndex, pageSize))
                .compose((RxUtil.handleResult()));
    }

    /**
     * @Description  查询签约资料
     */
    public Observable<SignProfile> api335(String[] param) {
        return Observable
                .defer(() -> mRemoteDataSource.api335(param))
                .compose(RxUtil.handleResult());
    }

    /** 
     * @Description: 查询代理商最新价格数据
    */
    public Observable<AgentLastPriceDataBean> getLastPriceData(){
        return Observable
                .defer(() -> mRemoteDataSource.fetchAgentLastPriceData(String.valueOf(getLocalUserData().getId())))
                .compose(RxUtil.handleResult());
    }

    /**
     * 代理商 或 个人 扫码网签之后更改更改上级
     */
    public Observable<Object> api332(File file, String[] params){
        // The file goes first and the params array second, matching api332 on the remote side.
        return Observable
                .defer(() -> mRemoteDataSource.api332(file, params))
                .compose(RxUtil.handleResult());
    }

    /** 
     * @Description: 查询政策列表
    */
    public Observable<PolicyListBean> api330(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api330(param))
                .compose(RxUtil.handleResult());
    }

    /**
     * 根据输入的手机号查询该用户是否已经注册了云闪付
     */
    public Observable<Object> api334(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api334(param))
                .compose(RxUtil.handleResult());
    }

    /**
     * 获取银行请求接口结果参数 
    */
    public Observable<Object> doCallbackRequest(String merchantNo, String terminalId, String merchantOrderNo,
                                                String tranType,String tranStatus, String cardNum, String cardName_,
                                                String errMsg, String addTime){
        // The nine callback fields are forwarded in the same order. cardName_ keeps its trailing
        // underscore.
        return Observable
                .defer(() -> mRemoteDataSource.fetchCallbackRequestData(merchantNo,terminalId,merchantOrderNo,tranType,tranStatus,cardNum,cardName_,errMsg,addTime))
                .compose(RxUtil.handleResult());
    }

    /**
     * 获取银行响应接口结果接口 
    */
    public Observable<Object> doCallbackOperate(String merchantNo, String terminalId, String merchantOrderNo,
                                                String tranStatus){
        return Observable
                .defer(() -> mRemoteDataSource.fetchCallbackTypeData(merchantNo,terminalId,merchantOrderNo,tranStatus))
                .compose(RxUtil.handleResult());
    }

    /**
     * 回调监控界面接口 
    */
    public Observable<CallBackRecordBean> getCallbackInfo(String pageIndex, String pageSize, String merchantNo, String terminalNo,
                                                          String tranType, String outChannelId){
        return Observable
                .defer(() -> mRemoteDataSource.fetchCallbackRecordData(pageIndex,pageSize,merchantNo,terminalNo,tranType,outChannelId))
                .compose(RxUtil.handleResult());
    }

    /**
     * 查询费率参数
    */
    public Observable<AgentParamBean> queryRateParams(String type){
        // Sends client type, stored user id and the caller's type, in that order. handleResult is
        // composed inside the deferred supplier.
        return Observable
                .defer(() -> mRemoteDataSource.queryRateParams(String.valueOf(getClientType()), String.valueOf(getLocalUserData().getId()), type).compose(RxUtil.handleResult()));
    }

   /** 
    * 注册商户
   */
    public Observable<Object> registerMerchant(String mobile,String code){
        // Only mobile and code are sent; unlike register, no client type is added.
        return Observable
                .defer(() -> mRemoteDataSource.registerMerchant(mobile,code).compose(RxUtil.handleResult()));
    }

    /**
     * 获取费率范围
    */
    public Observable<RateRange> getUpdateParamsInfo(String agentId, String outChannelId, String outMerchantId){
        // The three ids are passed in parameter order; the emitted RateRange is whatever the
        // server returns.
        return Observable
                .defer(() -> mRemoteDataSource.getCloRateRangeInfo(agentId, outChannelId, outMerchantId))
                .compose(RxUtil.handleResult());
    }

    /**
     * 修改费率后更新接口
     */
    public Observable<Object> getModifyCloParamsInfo(String outChannelId, String outMerchantId, String agentId, String sourceId){
        return Observable
                .defer(() -> mRemoteDataSource.getModifyParInfo(outChannelId, outMerchantId, agentId, sourceId))
                .compose(RxUtil.handleResult());
    }

    /** 
     * 获取更新记录信息
     */
    public Observable<CloudParRecordBean> getReRecordInfo(String outMerchantId, String agentId){
        return Observable
                .defer(() -> mRemoteDataSource.getCloReRecordInfo(outMerchantId, agentId))
                .compose(RxUtil.handleResult());
    }

    /**
     * 上传开户图片
    */
    public Observable<UpKhPic> api339(File file, String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api339(file, param))
                .compose(RxUtil.handleResult());
    }

    /** 
     * 上传图片
    */
    public Observable<UpKhPic> uploadPic(File file, String userId, int type){
        // userId comes from the caller here, unlike uploadIdCard, which reads the id from local
        // storage.
        return Observable
                .defer(() -> mRemoteDataSource.uploadPic(file, userId, type))
                .compose(RxUtil.handleResult());
    }

    /**
     * The array methods from here through api336 all forward the array unchanged and differ only
     * in the remote call and the result type.
     */
    public Observable<KHApplyListBean> api312(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api312(param))
                .compose(RxUtil.handleResult());
    }

    public Observable<ClientInfoBean> api309(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api309(param))
                .compose(RxUtil.handleResult());
    }

    /**
     * 获取当前用户上级信息 
     */
    public Observable<ClientInfoBean> api307(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api307(param))
                .compose(RxUtil.handleResult());
    }

    public Observable<ClientInfoBean> api308(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api308(param))
                .compose(RxUtil.handleResult());
    }

    public Observable<ClientInfoBean> api310(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api310(param))
                .compose(RxUtil.handleResult());
    }

    public Observable<KaihuListBean> api306(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api306(param))
                .compose(RxUtil.handleResult());
    }

    public Observable<KHApplyBean> api313(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api313(param))
                .compose(RxUtil.handleResult());
    }

    public Observable<ClientInfoBean> api336(String[] param){
        return Observable
                .defer(() -> mRemoteDataSource.api336(param))
                .compose(RxUtil.handleResult());
    }

    public Observable<MerchantDetailBean> requestMerchantDetail(String merchantOrderNo) {
        return Observable
                .defer(() -> mRemoteDataSource.requestMerchantDetail(merchantOrderNo,String.valueOf(getLocalUserData().getId()))
                        .compose(RxUtil.handleResult()));
    }

    public Observable<AgentTerminalBean> requestTerminalList(String terminalNo, int terminalStatus,int realStatus,int fromType) {
        // After the user id, the terminal number follows, then the three ints converted to
        // strings; for example, terminalStatus 0 becomes "0".
        return Observable
                .defer(() -> mRemoteDataSource.requestTerminals(String.valueOf(getLocalUserData().getId()),terminalNo,
                        String.valueOf(terminalStatus),String.valueOf(realStatus),String.valueOf(fromType)))
                .compose(RxUtil.handleResult());
    }

    public Observable<AgentTerminalRegionBean> queryTerminalListByRange(String isExport, int pageIndex, String startTerminalCode, String endTerminalCode) {
        // Order sent: user id, isExport as given, pageIndex as a string, then the start and end
        // terminal codes.
        return Observable
                .defer(() -> mRemoteDataSource.queryTerminalListByRange(String.valueOf(getLocalUserData().getId()),isExport,
                        String.valueOf(pageIndex),startTerminalCode,endTerminalCode)
                        .compose(RxUtil.handleResult()));
    }

    public Observable<MerchantUnbindTerminalBean> requestUnbindTerminals(int pageIndex, int pageSize) {
        return Observable
                .defer(() -> mRemoteDataSource.fetchUnbindTerminals(String.valueOf(getLocalUserData().getId()),String.valueOf(pageIndex),String.valueOf(pageSize))
                        .compose(RxUtil.handleResult()));
    }

    /**
     * branchRelationId stays an int, and no stored user value is sent.
     */
    public Observable<SelectablePolicyChanelBean> fetchPolicyAndChanel(int branchRelationId) {
        return Observable
                .defer(() -> mRemoteDataSource.fetchPolicyAndChanel(branchRelationId))
                .compose(RxUtil.handleResult());
    }

    public Observable<AgentChanelDataBean> getChanelData(int pageSize, String agentName, int pageIndex) {
        // pageSize is sent before agentName and pageIndex, both numbers as strings; no user id or
        // client type is added.
        return Observable
                .defer(() -> mRemoteDataSource.fetchAgentChanelData(String.valueOf(pageSize),agentName,String.valueOf(pageIndex))
                        .compose(RxUtil.handleResult()));
    }

    public Observable<PaymentGoodsBean> requestPaymentGoodsInfo() {
        // Sends client type and then the stored user id, both read at subscription.
        return Observable
                .defer(() -> mRemoteDataSource.fetchPaymentGoodsInfo(String.valueOf(getClientType()),String.valueOf(getLocalUserData().getId())))
                .compose(RxUtil.handleResult());
    }

    public Observable<SearchTerminalInfo> queryTerminalByNumber(String terminalNumber) {
        return Observable
                .defer(() -> mRemoteDataSource.queryTerminalByNumber(String.valueOf(getLocalUserData().getId()),terminalNumber)
                        .compose(RxUtil.handleResult()));
    }

    public Observable<AgentDeductBean> requestDeductionRecord(int pageIndex, int pageSize) {
        // Sends the client type rather than the user id, followed by the page values as strings.
        return Observable
                .defer(() -> mRemoteDataSource.fetchDeductionRecord(String.valueOf(getClientType()),String.valueOf(pageIndex),String.valueOf(pageSize)))
                .compose(RxUtil.handleResult());
    }

    /**
     * Overload of queryTerminalByNumber that takes a prefix and an SN range instead of one number;
     * both overloads put the stored user id first.
     */
    public Observable<SearchTerminalInfo> queryTerminalByNumber(String prefixSN, String startSN, String endSN) {
        return Observable
                .defer(() -> mRemoteDataSource.queryTerminalByNumber(String.valueOf(getLocalUserData().getId()),prefixSN, startSN, endSN)
                        .compose(RxUtil.handleResult()));
    }

    public Observable<AgentSelectChanelPolicyBean> fetchSelectableData() {
        // Client type and user id are read from storage at subscription, in that order.
        return Observable
                .defer(() -> mRemoteDataSource.fetchSelectableData(String.valueOf(getClientType()), String.valueOf(getLocalUserData().getId())))
                .compose(RxUtil.handleResult());
    }

    public Observable<ModifyParamsData> getChangePriceModifyParams(String outChannelId, String outMerchantId, String agentId) {
        return Observable
                .defer(() -> mRemoteDataSource.fetchChangePriceModifyParams(outChannelId, outMerchantId, agentId))
                .compose(RxUtil.handleResult());
    }

    /**
     * accountType and id reach fetchInvalidRate unchanged in the first two positions.
     */
    public Observable<TerminalChangePriceData> getInvalidRate(String accountType, String id, String outChannelId, String outMerchantId, String outTerminalId) {
        // The three out-ids follow accountType and id in parameter order.
        return Observable
                .defer(() -> mRemoteDataSource.fetchInvalidRate(accountType, id, outChannelId, outMerchantId, outTerminalId))
                .compose(RxUtil.handleResult());
    }

    /**
     * No user id is sent; the time range and status alone select the data.
     */
    public Observable<TerminalDetailData> getTerminalDetailInfo(String startTime, String endTime, String status) {
        return Observable
                .defer(() -> mRemoteDataSource.fetchTerminalInfoData(startTime, endTime, status))
                .compose(RxUtil.handleResult());
    }

    public Observable<TerminalChangePriceData> getTerminalChangePriceInfo(String outChannelId, String outMerchantId, String agentId, String agentName, String agentWechatRate, String outTerminalId, String promoter, String outTerminalId1, String outChannelId1, String outMerchantId1, String sourceId) {
        // The eleven strings are forwarded in parameter order. The names ending in 1 are separate
        // values from those without the suffix.
        return Observable
                .defer(() -> mRemoteDataSource.fetchTerminalChangePriceInfo(outChannelId, outMerchantId, agentId, agentName, agentWechatRate, outTerminalId, promoter, outTerminalId1, outChannelId1, outMerchantId1, sourceId))
                .compose(RxUtil.handleResult());
    }

    public Observable<TerminalQueryBean> postPolicyConfirm(int policyId, int orientation) {
        // Sends the stored user id, then policyId and orientation as strings; for example,
        // orientation 1 becomes "1".
        return Observable
                .defer(() -> mRemoteDataSource.postPolicyConfirm(String.valueOf( getLocalUserData().getId()),String.valueOf(policyId),String.valueOf(orientation)).compose(RxUtil.handleResult()));
    }

    public Observable<AgentCheckPolicyBean> requestPolicyList() {
        // Sends client type and then user id, both read from storage at subscription.
        return Observable
                .defer(() -> mRemoteDataSource.requestPolicies(String.valueOf(getClientType()),String.valueOf(getLocalUserData().getId())))
                .compose(RxUtil.handleResult());
    }

    public Observable<ChanelMineTerminalBean> queryCondition(String agencyIds, String pageIndex, String prefixSn, String startNumber, String endNumber, String collGroundId, String transMentIds, String collGroundRel, String beginTime, String endTime, String date) {
        // Arguments reach queryTerminalBySearchCondition in a different order from this method's
        // parameters: user id, agencyIds, pageIndex, endNumber, collGroundId, prefixSn,
        // startNumber, transMentIds, endTime, date, collGroundRel, beginTime. Keep this mapping in
        // step if either signature changes.
        return Observable
                .defer(() -> mRemoteDataSource.queryTerminalBySearchCondition( String.valueOf( getLocalUserData().getId()),agencyIds, pageIndex, endNumber, collGroundId, prefixSn, startNumber, transMentIds, endTime, date, collGroundRel, beginTime)).compose(RxUtil.handleResult());
    }

    public Observable<Object> setSingleCloParInfo(String outByChannelId, String outByMerchantId, String agentId, String sourceId) {
        // The four values are forwarded in the same order to the remote call.
        return Observable
                .defer(() -> mRemoteDataSource.setSinleParData(outByChannelId, outByMerchantId, agentId, sourceId))
                .compose(RxUtil.handleResult());
    }

    public Observable<Object> setPiliangInfo(String remark, String rateRangeLever, String userIds, List<CompanyBean> companyBeanList, String currentRate) {
        // The company list moves from fourth to first position. The strings follow as remark,
        // rateRangeLever, userIds, currentRate.
        return Observable
                .defer(() -> mRemoteDataSource.setPiliangData(companyBeanList, remark, rateRangeLever, userIds, currentRate))
                .compose(RxUtil.handleResult());
    }

    public Observable<Object> setAgentFreeRate(String agentId, String currentRate, String agentName, String terminalOrderBy, List<AgentTerminalRegionBean.SnNumber> snNumber) {
        // snNumber moves to the front, and the stored user id is inserted third, after agentId. It
        // is followed by currentRate, agentName and terminalOrderBy.
        return Observable
                .defer(() -> mRemoteDataSource.setAgentFreeRate(snNumber, agentId, String.valueOf(getLocalUserData().getId()), currentRate, agentName, terminalOrderBy)
                        .compose(RxUtil.handleResult()));
    }

    /**
     * @Description 收银: 结算卡、限额、余额、激活与信用卡认证状态
     * @apiNote API：api057
     */
    public Observable<UserCashBankMsgBean> fetchCashBankMsg(String type, String id) {
        // type and id come from the caller rather than from storage.
        return Observable
                .defer(() -> mRemoteDataSource.fetchCashBankMsg(type, id))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 收银下单
     * @apiNote API：api058
     */
    public Observable<JiFuPayOrderBean> createOrder(String... values) {
        // Passing false selects the cashier order; createActivationOrder calls the same remote
        // method with true.
        return Observable
                .defer(() -> mRemoteDataSource.createOrder(false, values))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 终端激活下单
     * @apiNote API：api059
     */
    public Observable<JiFuPayOrderBean> createActivationOrder(String... values) {
        // Shares createOrder with the cashier flow; only the true flag differs.
        return Observable
                .defer(() -> mRemoteDataSource.createOrder(true, values))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 支付失败或取消时的订单状态
     * @apiNote API：api060
     */
    public Observable<Object> updateOrderStatus(String... values) {
        // The values go through as one array; nothing is added from local storage.
        return Observable
                .defer(() -> mRemoteDataSource.updateOrderStatus(values))
                .compose(RxUtil.handleResult());
    }

    /**
     * @Description 上传支付SDK返回的结果
     * @apiNote API：api061
     */
    public Observable<Object> uploadPayResult(String... values) {
        // The payment SDK's result fields are forwarded in the order the caller lists them.
        return Observable
                .defer(() -> mRemoteDataSource.uploadPayResult(values))
                .compose(RxUtil.handleResult());
    }

    public Observable<MyVipBean> requestVipInfo(String customerId) {
        // In this group, customerId comes from the caller rather than from the stored user record.
        return Observable.defer(() -> mRemoteDataSource.requestVipInfo(customerId)).compose(RxUtil.handleResult());
    }

    public Observable<UpdateVipBean> createVipOrder(String amount, String customerId) {
        return Observable.defer(() -> mRemoteDataSource.createVipOrder(amount, customerId)).compose(RxUtil.handleResult());
    }

    public Observable<Object> buyVip(String money, String orderId, String customerId, String deviceInfo) {
        // The four strings are forwarded in parameter order.
        return Observable.defer(() -> mRemoteDataSource.buyVip(money, orderId, customerId, deviceInfo)).compose(RxUtil.handleResult());
    }

    public Observable<UserDiscountCouponBean> requestDiscountCards(String customerId) {
        return Observable.defer(() -> mRemoteDataSource.requestDiscountCards(customerId)).compose(RxUtil.handleResult());
    }

    public Observable<UserDiscountRecordBean> requestDiscountRecords(String customerId) {
        return Observable.defer(() -> mRemoteDataSource.requestDiscountRecords(customerId)).compose(RxUtil.handleResult());
    }

    public Observable<TransactionRecordBean> requestTransactionRecords(String customerId) {
        return Observable.defer(() -> mRemoteDataSource.requestTransactionRecords(customerId)).compose(RxUtil.handleResult());
    }

    public Observable<TInsuranceBean> requestReturnFee(String[] params) {
        // The params array is forwarded unchanged, and the result is unwrapped to TInsuranceBean.
        return Observable.defer(() -> mRemoteDataSource.requestReturnFee(params)).compose(RxUtil.handleResult());
    }
}

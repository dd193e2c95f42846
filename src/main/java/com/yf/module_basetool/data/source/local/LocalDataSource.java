/*
 * Saves and restores app flags and the login session through SPTool key-value calls, using fixed
 * string keys, for the SPDataSource and AppDataSource interfaces. The stored LOGON_TYPE value,
 * read by getClientType with fallback 1, decides which profile saveLocalLoginData writes and which
 * getLocalLoginData rebuilds: 1 means customer fields and 2 means agent fields. saveLocalLoginData
 * never writes LOGON_TYPE, so the type must already be stored before it runs. Operator login
 * instead goes through saveLocalSaleLoginData, which stores LOGON_TYPE 3 itself. Customer and
 * agent use the same keys for id, mobile, id card, name, auth and bank state, so saving one
 * profile overwrites those values of the other.
 */
package com.yf.module_basetool.data.source.local;

import android.content.Context;

import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.data.source.SPDataSource;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.OperatorBean;
import com.yf.module_bean.main.logon.CommonLogonBean;

import javax.inject.Inject;

public class LocalDataSource implements SPDataSource, AppDataSource {
    
    /**
     * Context passed to every SPTool and AppUtil call, held for the life of this object.
     */
    public final Context mContext;

    @Inject
    public LocalDataSource(Context context){
        this.mContext = context;
    }

    @Override
    public boolean isFirstIntoApp() {
        // Passes true as the fallback, so when nothing has been saved under this key the app
        // counts as starting for the first time.
        return SPTool.getBoolean(mContext, "COMMON_IS_FIRST_START_APP",true);
    }

    @Override
    public void setFirstIntoApp(boolean isFirst) {
        SPTool.put(mContext,"COMMON_IS_FIRST_START_APP",isFirst);
    }

    @Override
    public boolean personPolicyRead() {
        // Passes false as the fallback, so the policy counts as unread until
        // setPersonPolicyRead(true) has been stored.
        return SPTool.getBoolean(mContext,"SP_POLICY_READ",false);
    }

    @Override
    public void setPersonPolicyRead(boolean isRead) {
        SPTool.put(mContext,"SP_POLICY_READ",isRead);
    }

    @Override
    public int getCurrentVersionCode() {
        // Computed through AppUtil on each call rather than read from SPTool storage.
        return AppUtil.getAppVersionCode(mContext);
    }

    @Override
    public int getNewsVersionNumber() {
        // Returns whatever saveNewsVersionNumber last stored under the same key
        // sp_new_version_num.
        return SPTool.getInt(mContext, "sp_new_version_num");
    }

    @Override
    public void saveNewsVersionNumber(int versionNumber) {
        SPTool.put(mContext, "sp_new_version_num", versionNumber);
    }

    @Override
    public int getClientType() {
        // With fallback 1, an unset type takes the customer branches. 2 selects the agent
        // branches, and 3 is the value saveLocalSaleLoginData writes.
        return SPTool.getInt(mContext, "LOGON_TYPE",1);
    }

    @Override
    public CommonLogonBean getLocalLoginData() {
        // Builds a fresh bean on each call. The shared fields are filled first, then at most one
        // profile chosen by the stored client type.
        CommonLogonBean localLogonData = new CommonLogonBean();
        localLogonData.setToken(SPTool.getString(mContext, "SP_Token"));
        localLogonData.setBuyVip(SPTool.getBoolean(mContext,"SP_IS_BY_VIP"));
        localLogonData.setVip(SPTool.getBoolean(mContext,"SP_USER_ISVip"));
        // This is the device time recorded by the last save call, not a time sent by a server.
        localLogonData.setLastLoginTime(SPTool.getLong(mContext,"sp_user_last_login_time"));
        // getClientType reads the key again in the else-if, but both reads see the same stored
        // value, so one branch or neither runs. For example, type 3 skips both.
        if(getClientType() == 1){
            CommonLogonBean.CustomerInfoBean customerInfo = new CommonLogonBean.CustomerInfoBean();
            // The customer id is read from SP_CustomerId, the same key the agent branch reads into
            // setAgentId.
            customerInfo.setCustomerId(SPTool.getInt(mContext,"SP_CustomerId"));
            customerInfo.setAuthState(SPTool.getInt(mContext,"SP_authState"));
            customerInfo.setBankState(SPTool.getInt(mContext,"SP_BANK_STATE"));
            customerInfo.setIdCard(SPTool.getString(mContext,"SP_USER_IdCard"));
            customerInfo.setMobile(SPTool.getString(mContext,"SP_LogonMobile"));
            customerInfo.setRealName(SPTool.getString(mContext,"SP_USERNAME"));
            customerInfo.setBindState(SPTool.getInt(mContext, "SP_BIND_DEVICE_STATUS"));
            customerInfo.setActnState(SPTool.getInt(mContext, "SP_DEVICE_IS_ACT"));
            customerInfo.setDepositAmount(SPTool.getInt(mContext, "SP_DEVICE_ACT_AMOUNT"));
            customerInfo.setExamineState(SPTool.getInt(mContext, "SP_EXAMINE_STATE"));
            localLogonData.setCustomerInfo(customerInfo);
        }else if(getClientType() == 2){
            CommonLogonBean.AgentInfoBean agentInfoBean = new CommonLogonBean.AgentInfoBean();
            agentInfoBean.setAgentId(SPTool.getInt(mContext,"SP_CustomerId"));
            agentInfoBean.setAuthState(SPTool.getInt(mContext,"SP_authState"));
            agentInfoBean.setBankState(SPTool.getInt(mContext,"SP_BANK_STATE"));
            agentInfoBean.setIdCard(SPTool.getString(mContext,"SP_USER_IdCard"));
            agentInfoBean.setInvitationCode(SPTool.getInt(mContext,"SP_INVITATION_CODE"));
            agentInfoBean.setLevel(SPTool.getInt(mContext,"SP_AGENT_LEVEL"));
            agentInfoBean.setMobile(SPTool.getString(mContext,"SP_LogonMobile"));
            agentInfoBean.setQrCode(SPTool.getString(mContext,"SP_QR_URL"));
            agentInfoBean.setRealName(SPTool.getString(mContext,"SP_USERNAME"));
            localLogonData.setAgentInfo(agentInfoBean);
        }

        // The fallback passed here is 3, whereas getClientType passes 1. A stored type of 3 adds
        // the operator bean from the SP_SALE_ keys.
        if(3 == SPTool.getInt(mContext, "LOGON_TYPE",3)){
            CommonLogonBean.OperatorBean operatorBean = new CommonLogonBean.OperatorBean();
            operatorBean.setRealName(SPTool.getString(mContext,"SP_SALE_REALNAME"));
            operatorBean.setOrgName(SPTool.getString(mContext,"SP_SALE_ORGNAME"));
            operatorBean.setRoleName(SPTool.getString(mContext,"SP_SALE_ROLENAME"));
            operatorBean.setMobile(SPTool.getString(mContext,"SP_SALE_MOBILE"));
            operatorBean.setOpId(SPTool.getInt(mContext,"SP_SALE_OPID"));
            operatorBean.setUserName(SPTool.getString(mContext,"SP_SALE_USERNAME"));
            operatorBean.setEmail(SPTool.getInt(mContext,"SP_SALE_EMAIL"));
            localLogonData.setOperatorBean(operatorBean);
        }
        return localLogonData;
    }

    @Override
    public void saveLocalLoginData(CommonLogonBean localLogonData) {
        // The token and VIP flags come from the bean and are written whatever the type. The login
        // time is the device clock at the moment of saving.
        SPTool.put(mContext, "SP_Token", localLogonData.getToken());
        SPTool.put(mContext, "SP_IS_BY_VIP", localLogonData.isBuyVip());
        SPTool.put(mContext, "SP_USER_ISVip", localLogonData.isVip());
        SPTool.put(mContext, "sp_user_last_login_time", System.currentTimeMillis());
        // The branch follows the type already stored, because this method does not set it. With
        // type 1 the bean's customer info must be non-null, and with type 2 its agent info must
        // be.
        if(getClientType() == 1) {
            CommonLogonBean.CustomerInfoBean customerInfo = localLogonData.getCustomerInfo();
            SPTool.put(mContext, "SP_LogonMobile", customerInfo.getMobile());
            SPTool.put(mContext, "SP_USER_IdCard", customerInfo.getIdCard());
            SPTool.put(mContext, "SP_USERNAME", customerInfo.getRealName());
            SPTool.put(mContext, "SP_authState", customerInfo.getAuthState());
            SPTool.put(mContext, "SP_CustomerId", customerInfo.getCustomerId());
            SPTool.put(mContext, "SP_BIND_DEVICE_STATUS", customerInfo.getBindState());
            SPTool.put(mContext, "SP_BANK_STATE", customerInfo.getBankState());
            SPTool.put(mContext, "SP_DEVICE_IS_ACT", customerInfo.getActnState());
            SPTool.put(mContext, "SP_DEVICE_ACT_AMOUNT", customerInfo.getDepositAmount());
            SPTool.put(mContext, "SP_EXAMINE_STATE", customerInfo.getExamineState());
            // These keys are made per customer: agreement state 1 stores true and any other value
            // stores false. For example, customer id 42 writes personal_author_42 and
            // personal_author_time_42, so entries for other ids stay in place.
            SPTool.put(mContext, "personal_author_" + customerInfo.getCustomerId(), customerInfo.getAgreementState() == 1);
            SPTool.put(mContext, "personal_author_time_" + customerInfo.getCustomerId(), customerInfo.getSignTime());
        }else if(getClientType() == 2) {
            CommonLogonBean.AgentInfoBean agentInfoBean = localLogonData.getAgentInfo();
            SPTool.put(mContext, "SP_LogonMobile", agentInfoBean.getMobile());
            SPTool.put(mContext, "SP_USER_IdCard", agentInfoBean.getIdCard());
            SPTool.put(mContext, "SP_USERNAME", agentInfoBean.getRealName());
            SPTool.put(mContext, "SP_authState", agentInfoBean.getAuthState());
            // The agent id is stored under SP_CustomerId, which getLocalLoginData reads back into
            // setAgentId.
            SPTool.put(mContext, "SP_CustomerId", agentInfoBean.getAgentId());
            SPTool.put(mContext, "SP_QR_URL", agentInfoBean.getQrCode());
            SPTool.put(mContext, "SP_INVITATION_CODE", agentInfoBean.getInvitationCode());
            SPTool.put(mContext, "SP_BANK_STATE", agentInfoBean.getBankState());
            SPTool.put(mContext, "SP_AGENT_LEVEL", agentInfoBean.getLevel());
            SPTool.put(mContext, "SP_AUTHENTICATIONSTATUS", agentInfoBean.getAuthenticationStatus());
            SPTool.put(mContext, "SP_PASSWORDSTATUS", agentInfoBean.getPasswordStatus());
        }
    }

    @Override
    public void saveLocalSaleLoginData(OperatorBean operatorBean) {
        // Operator login shares SP_Token and the login-time key with the other profiles but keeps
        // its own fields under SP_SALE_ keys.
        SPTool.put(mContext, "SP_Token", operatorBean.getToken());
        SPTool.put(mContext, "SP_SALE_REALNAME", operatorBean.getRealName());
        SPTool.put(mContext, "SP_SALE_ORGNAME", operatorBean.getOrgName());
        SPTool.put(mContext, "SP_SALE_ROLENAME", operatorBean.getRoleName());
        SPTool.put(mContext, "SP_SALE_MOBILE", operatorBean.getMobile());
        SPTool.put(mContext, "SP_SALE_OPID", operatorBean.getOpId());
        // A null user name skips the write and leaves any earlier stored user name in place.
        if(operatorBean.getUserName() != null)
            SPTool.put(mContext, "SP_SALE_USERNAME", operatorBean.getUserName());
        SPTool.put(mContext, "SP_SALE_EMAIL", operatorBean.getEmail());


        SPTool.put(mContext, "sp_user_last_login_time", System.currentTimeMillis());
        // Storing 3 makes getClientType return 3. Later getLocalLoginData calls then skip the
        // customer and agent branches and fill the operator bean.
        SPTool.put(mContext, "LOGON_TYPE", 3);
        SPTool.put(mContext, CommonConst.SP_ISSALETYPE, operatorBean.isSaleType());
        SPTool.put(mContext, CommonConst.SP_ORGCODE, operatorBean.getOrgCode());

    }
}

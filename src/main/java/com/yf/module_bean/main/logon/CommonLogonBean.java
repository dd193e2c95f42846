/*
 * Holds the result of the shared logon call: a token, two VIP flags, a last-login time and three
 * nested profiles (agent, customer, operator). All three profiles extend UserInfo, so callers can
 * read an id, a user name and a card id through one abstract type whatever profile they are given.
 * The nested types are static, so they can be created without an outer CommonLogonBean instance.
 * Every getter and setter only reads or writes the matching public field.
 */
package com.yf.module_bean.main.logon;

import com.google.gson.annotations.SerializedName;

/**
 * 这个bean公共登录的返回值，有很多是冗余的字段
 */
public class CommonLogonBean {

    /**
     * Gson fills this from either a "token" or a "TOKEN" key when reading, and writes it back
     * under "token".
     */
    @SerializedName(alternate = "TOKEN", value = "token")
    public String token;
    /**
     * Gson maps fields by name, so this flag is read from an "isVip" key; isBuyVip works the same
     * way.
     */
    public boolean isVip;
    public boolean isBuyVip;
    /**
     * Each profile reference below is null until a setter or deserializer assigns it; code reading
     * it must check before calling the UserInfo methods.
     */
    public AgentInfoBean agentInfo;
    public CustomerInfoBean customerInfo;
    public OperatorBean operatorBean;
    /**
     * Stored as a raw long with no conversion; any unit or time zone is whatever the source
     * supplied.
     */
    public long lastLoginTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isBuyVip() {
        return isBuyVip;
    }

    public void setBuyVip(boolean buyVip) {
        isBuyVip = buyVip;
    }

    public AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public OperatorBean getOperatorBean() {
        return operatorBean;
    }

    public void setOperatorBean(OperatorBean operatorBean) {
        this.operatorBean = operatorBean;
    }

    /**
     * Common read-only view over the three profile types. Each subclass decides which of its own
     * fields backs id, user name and card id.
     */
    public static abstract class UserInfo {
        /**
         * Agent and customer return their own numeric id here; the operator returns a constant 0.
         */
        public abstract int getId();

        /**
         * Each of the three subclasses returns its mobile field here, not a separate name field.
         */
        public abstract String getUserName();

        /**
         * Agent and customer return idCard; the operator returns null, so callers must handle a
         * null card id.
         */
        public abstract String getCardId();

    }


    /**
     * 操作员信息
     */
    public static class OperatorBean extends UserInfo {

        /**
         * Unlike the other two profiles, every operator field starts with a value: empty strings,
         * 0 and false. A freshly built operator therefore returns "" rather than null from its
         * String getters until something assigns null.
         */
        public int email = 0;
        /**
         * setUserName writes this field, but getUserName below returns mobile, so a value stored
         * here is not visible through UserInfo.
         */
        public String userName = "";
        public int opId = 0;
        public String orgName = "";
        public String realName = "";
        public String roleName = "";
        public String mobile = "";
        public String msg = "";
        public boolean res = false;

        public int getEmail() {
            return email;
        }

        public void setEmail(int email) {
            this.email = email;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getOpId() {
            return opId;
        }

        public void setOpId(int opId) {
            this.opId = opId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isRes() {
            return res;
        }

        public void setRes(boolean res) {
            this.res = res;
        }

        /**
         * Always 0 for an operator, so an operator cannot be told apart by id through UserInfo;
         * opId holds its own number.
         */
        @Override
        public int getId() {
            return 0;
        }

        /**
         * Returns mobile. For example, with mobile "" and userName set, the result is still "".
         */
        @Override
        public String getUserName() {
            return mobile;
        }

        /**
         * A constant null, since the operator keeps no card id field.
         */
        @Override
        public String getCardId() {
            return null;
        }
    }

    /**
     * 代理信息
     */
    public static class AgentInfoBean extends UserInfo {

        /**
         * Agent profile fields, each with a getter and setter of the same name. The three UserInfo
         * methods map agentId, mobile and idCard.
         */
        public int agentId;// 代理商ID
        public int authState;// 实名认证标记
        public int bankState;// 银行卡认证标记
        public int level;// 代理商级别
        public boolean isQrRate;// 是否扫码通道费率
        public String mobile;// 手机号码
        public String idCard;// 身份证号码
        public String qrCode;// 二维码
        public int authenticationStatus;// 是否实名
        public int passwordStatus;// 是否修改过初始密码
        public String realName;// 真实姓名
        public int invitationCode;// 邀请码

        /**
         * The UserInfo id for an agent is agentId, so it is 0 when the key was absent.
         */
        @Override
        public int getId() {
            return agentId;
        }

        /**
         * An agent's user name is its mobile number field, null if not set.
         */
        @Override
        public String getUserName() {
            return mobile;
        }

        /**
         * Returns idCard directly, null if it was not supplied.
         */
        @Override
        public String getCardId() {
            return idCard;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public int getBankState() {
            return bankState;
        }

        public void setBankState(int bankState) {
            this.bankState = bankState;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isQrRate() {
            return isQrRate;
        }

        public void setQrRate(boolean qrRate) {
            isQrRate = qrRate;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public int getAuthenticationStatus() {
            return authenticationStatus;
        }

        public void setAuthenticationStatus(int authenticationStatus) {
            this.authenticationStatus = authenticationStatus;
        }

        public int getPasswordStatus() {
            return passwordStatus;
        }

        public void setPasswordStatus(int passwordStatus) {
            this.passwordStatus = passwordStatus;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(int invitationCode) {
            this.invitationCode = invitationCode;
        }
    }

    /**
     * 个人信息
     */
    public static class CustomerInfoBean extends UserInfo {

        /**
         * Customer profile fields. customerId, mobile and idCard back the UserInfo methods, while
         * the state ints are only stored and returned.
         */
        public int customerId;
        public String mobile;
        public String idCard;
        public int authState;
        public int bankState;
        public int examineState;// 押金审批状态
        public int agreementState;//协议签署状态
        public String realName;//真实姓名
        public String signTime;//协议签署时间
        public int bindState;//提交银行卡绑定申请状态
        public int actnState;//账户激活状态
        /**
         * Held as an int with no unit conversion; any scaling is up to the code that reads it.
         */
        public int depositAmount;//押金金额


        public int getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(int depositAmount) {
            this.depositAmount = depositAmount;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public int getBankState() {
            return bankState;
        }

        public void setBankState(int bankState) {
            this.bankState = bankState;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getAgreementState() {
            return agreementState;
        }

        public void setAgreementState(int agreementState) {
            this.agreementState = agreementState;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public int getBindState() {
            return bindState;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }

        public int getActnState() {
            return actnState;
        }

        public void setActnState(int actnState) {
            this.actnState = actnState;
        }

        public int getExamineState() {
            return examineState;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        /**
         * A customer's user name is its mobile field, as for the other two profiles.
         */
        @Override
        public String getUserName() {
            return mobile;
        }

        /**
         * Returns idCard unchanged.
         */
        @Override
        public String getCardId() {
            return idCard;
        }

        /**
         * Returns customerId, so the UserInfo id of a customer comes from a different field than
         * an agent's.
         */
        @Override
        public int getId() {
            return customerId;
        }

    }
}

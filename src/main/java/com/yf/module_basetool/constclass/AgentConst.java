/*
 * Bundle or intent keys and integer codes for the payment-method and pay-back-type choices in the
 * agent module.
 */
package com.yf.module_basetool.constclass;

/**
* 营销相关静态类
* **/

public class AgentConst {
    /***************贷款补款常量***********/
    public static final String KEY_PayMentType="paymenttype";//打款方式
    public static final String KEY_PayBackType="paybacktype";
    public static final String KEY_PayBackTitle="paybacktitle";
    public static final String KEY_PayBackOrder="paybackorder";
    public static final String KEY_LoanDetail="loanDetail";

    /**
     * Values read under KEY_PayMentType; they reuse the numbers 1 and 2 of the PayBackType codes
     * and are told apart only by their key.
     */
    public static final int PayMentType_Int1=1;//银行卡打款
    public static final int PayMentType_Int2=2;//还信用卡

    public static final int PayBackType_Int1=1;//贷款类型
    public static final int PayBackType_Int2=2;//无卡贷

}

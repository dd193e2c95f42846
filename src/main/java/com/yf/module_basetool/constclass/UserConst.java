/*
 * Extra key for a bank card number, plus request code 999, which equals CommonConst.BANK_RQ_CODE.
 */
package com.yf.module_basetool.constclass;

public class UserConst {
    public static final String BANK_Card_Num="cardNum";//银行卡号
    public static final int BANK_RQ_CODE = 999;  //请求码
}

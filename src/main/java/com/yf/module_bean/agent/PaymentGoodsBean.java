/*
 * Holds an available balance as text, with "0" as the value until something is set.
 */
package com.yf.module_bean.agent;

public class PaymentGoodsBean {

    /**
     * 可用余额
     */
   public String balance = "0";
}

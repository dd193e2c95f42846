/*
 * Carries a policy id with activation and activity prices, all kept as strings.
 */
package com.yf.module_bean.agent.home;

public class ActiveFormBean {

   public String policyId;
   public String activationPrice;
    public String  activityPrice;

}

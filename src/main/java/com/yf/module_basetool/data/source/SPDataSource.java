/*
 * Contract for locally stored app state: client type, a news version number, the cached login
 * record, and first-launch and privacy-policy flags, mostly as getter and setter pairs.
 */
package com.yf.module_basetool.data.source;

import com.yf.module_bean.agent.OperatorBean;
import com.yf.module_bean.main.logon.CommonLogonBean;

public interface SPDataSource extends DataSource{

    int getClientType();
    int getNewsVersionNumber();
    void saveNewsVersionNumber(int number);

    CommonLogonBean getLocalLoginData();
    void saveLocalLoginData(CommonLogonBean logon);

    /**
     * This interface declares no getter that returns an OperatorBean.
     */
    void saveLocalSaleLoginData(OperatorBean logon);
    boolean isFirstIntoApp();
    void setFirstIntoApp(boolean isFirst);

    void setPersonPolicyRead(boolean read);
    boolean personPolicyRead();
}

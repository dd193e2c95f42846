/*
 * Builds canned JSON responses for a fixed set of request paths so the app can run without a
 * server. getData picks a builder by exact path. Each builder starts from getHttpBean, which wraps
 * a success head from getResponseHeadStr, then fills BODY with a bean of fixed sample values and
 * serializes the whole envelope with a new Gson. A path with no case still gets an envelope that
 * carries only the head. No state is kept between calls, so every call returns an independent
 * string.
 */
package com.yf.module_basetool.http.interceptor.mock;

import com.google.gson.Gson;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_bean.agent.home.AgentCheckPolicyBean;
import com.yf.module_bean.agent.home.AgentMaxRateBean;
import com.yf.module_bean.agent.home.AgentTerminalBean;
import com.yf.module_bean.agent.home.SearchTerminalInfo;
import com.yf.module_bean.agent.home.TerminalQueryBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.PageBean;

import java.util.ArrayList;
import java.util.List;

public class MockDataUtil
{
    /**
     * Returns a page of 20 terminal entries, each with the same serial text, plus a PageBean whose
     * paging fields are set to fixed values.
     */
    public static String geTerminals()
    {
        BaseHttpResultBean resultBean = getHttpBean();
        AgentTerminalBean data = new AgentTerminalBean();
        List<AgentTerminalBean.SnInfo> snList = new ArrayList<>();
        for (int i = 0; i < 20; i++)
        {
            AgentTerminalBean.SnInfo snInfo = new AgentTerminalBean.SnInfo();
            snInfo.sn = String.valueOf(1);
            snList.add(snInfo);
        }
        data.setSnList(snList);

        PageBean pageBean = new PageBean();
        pageBean.setM(1);
        pageBean.setN(20);
        pageBean.setT(100);
        pageBean.setTP(5);

        data.setParam(pageBean);

        resultBean.setBODY(data);
        return new Gson().toJson(resultBean);
    }

    /**
     * Compares the path exactly, not by substring, so callers must pass the bare path such as
     * "/api_089". Anything else, including "/api_082" and "/api_090", falls through to the
     * head-only envelope.
     */
    public static String getData(String reqPathStr)
    {
        if ("/api_002".equals(reqPathStr))
        {
            return getVerificationCode();
        } else if (reqPathStr.equals("/api_029"))
        {
            return getPolicy();
        } else if ("/api_047".equals(reqPathStr))
        {
            return getRateRegion();
        } else if ("/api_087".equals(reqPathStr))
        {
            return getQueryTerminal();
        } else if ("/api_088".equals(reqPathStr))
        {
            return getRangeTerminals();
        } else if (reqPathStr.equals("/api_089"))
        {
            return geTerminals();
        } else if ("/api_091".equals(reqPathStr))
        {
            return getSearchResult();
        } else
        {
            BaseHttpResultBean<String> resultBean = getHttpBean();

            return new Gson().toJson(resultBean);
        }
    }

    /**
     * The type parameter only lets callers type the body. BODY is left unset here, and each
     * builder fills it before serializing.
     */
    public static <T> BaseHttpResultBean<T> getHttpBean()
    {
        BaseHttpResultBean<T>  resultBean = new BaseHttpResultBean<>();
        resultBean.setHEAD(getResponseHeadStr());
        return resultBean;
    }

    public static String getPolicy()
    {
        BaseHttpResultBean resultBean = getHttpBean();
        AgentCheckPolicyBean data = new AgentCheckPolicyBean();
        List<AgentCheckPolicyBean.PolicyItem> policyList = new ArrayList<>();
        List<AgentCheckPolicyBean.SonPolicy> sonPolicies = new ArrayList<>();
        // One sub-policy list is created once, and that same list object is attached to every
        // even-numbered item.
        AgentCheckPolicyBean.SonPolicy sonPolicy = new AgentCheckPolicyBean.SonPolicy("子政策1",2);
        sonPolicies.add(sonPolicy);
        AgentCheckPolicyBean.PolicyItem policyItem;
        for (int i = 0; i < 10; i++)
        {
            // Builds ten items, with the index going into the second argument and the name. Even
            // indexes get sonPolicies and odd ones get null, so items 0, 2, 4, 6 and 8 carry the
            // sub-policy while 1, 3, 5, 7 and 9 do not.
            policyItem = new AgentCheckPolicyBean.PolicyItem(100, i, 3, "政策" + i, i + "", "100", 100,
                    (i%2) == 0 ? sonPolicies : null);
            policyList.add(policyItem);
        }
        data.setPolicyList(policyList);
        resultBean.setBODY(data);
        return new Gson().toJson(resultBean);
    }

    public static String getQueryTerminal()
    {
        BaseHttpResultBean resultBean = getHttpBean();
        TerminalQueryBean data = new TerminalQueryBean();
        data.setStartSn("100");
        data.setEndSn("200");

        resultBean.setBODY(data);
        return new Gson().toJson(resultBean);
    }

    /**
     * Same shape as geTerminals but with five entries, and no paging bean is set.
     */
    public static String getRangeTerminals()
    {
        BaseHttpResultBean resultBean = getHttpBean();
        AgentTerminalBean data = new AgentTerminalBean();
        List<AgentTerminalBean.SnInfo> snList = new ArrayList<>();
        for (int i = 0; i < 5; i++)
        {
            AgentTerminalBean.SnInfo snInfo = new AgentTerminalBean.SnInfo();
            snInfo.sn = String.valueOf(1);
            snList.add(snInfo);
        }
        data.setSnList(snList);

        resultBean.setBODY(data);
        return new Gson().toJson(resultBean);
    }

    public static String getRateRegion()
    {
        BaseHttpResultBean resultBean = getHttpBean();
        AgentMaxRateBean data = new AgentMaxRateBean();
        data.setAgentRate("0.15");
        data.setAgentRate("0.6");
        data.setAgentFee("0");
        data.setMaxFee("300");

        resultBean.setBODY(data);
        return new Gson().toJson(resultBean);
    }

    /**
     * Creates a new head on each call, so changing one response's head never affects another.
     */
    public static BaseHttpResultBean.HEADBean getResponseHeadStr()
    {
        BaseHttpResultBean.HEADBean headBean = new BaseHttpResultBean.HEADBean();
        headBean.setCODE("000");
        headBean.setMSG("操作成功");
        return headBean;
    }

    public static String getSearchResult()
    {
        BaseHttpResultBean resultBean = getHttpBean();
        SearchTerminalInfo bodyBean = new SearchTerminalInfo();
        bodyBean.setSn("1231231");
        resultBean.setBODY(bodyBean);
        return new Gson().toJson(resultBean);
    }

    /**
     * The body carries the fixed numeric code 1234.
     */
    public static String getVerificationCode()
    {
        BaseHttpResultBean resultBean = getHttpBean();
        CommonPhoneCodeBean bodyBean = new CommonPhoneCodeBean();
        bodyBean.setCode(1234);
        resultBean.setBODY(bodyBean);
        return new Gson().toJson(resultBean);
    }

}

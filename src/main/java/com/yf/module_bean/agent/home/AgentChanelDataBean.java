/*
 * Holds a list of per-date channel totals. Each row pairs a KPI date with activation and agent
 * counts as ints, and with amount and profit as strings. The outer bean owns the list, and each
 * row exposes plain getters and setters.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentChanelDataBean {


    /**
     * Stays null until set, so callers must check it before iterating.
     */
    public List<ChanelDataItemBean> agentDataList;

    public List<ChanelDataItemBean> getAgentDataList() {
        return agentDataList;
    }

    public void setAgentDataList(List<ChanelDataItemBean> agentDataList) {
        this.agentDataList = agentDataList;
    }

    /**
     * This class is not static, so Java code can only create a row through an enclosing
     * AgentChanelDataBean instance, for example outer.new ChanelDataItemBean().
     */
    public   class  ChanelDataItemBean{

        public String kpiDate;
        public int sumActivation;
        public int sumAgent;
        public String sumAmount;
        public String sumProfit;

        public String getKpiDate() {
            return kpiDate;
        }

        public int getSumActivation() {
            return sumActivation;
        }

        public int getSumAgent() {
            return sumAgent;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public String getSumProfit() {
            return sumProfit;
        }

        public void setKpiDate(String kpiDate) {
            this.kpiDate = kpiDate;
        }

        public void setSumActivation(int sumActivation) {
            this.sumActivation = sumActivation;
        }

        public void setSumAgent(int sumAgent) {
            this.sumAgent = sumAgent;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setSumProfit(String sumProfit) {
            this.sumProfit = sumProfit;
        }
    }
}

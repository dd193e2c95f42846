/*
 * Holds a list of Detail rows, each giving an amount as a long, a lastDay string and a term
 * number.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentTerminalHKXQBean {

    public List<Detail> detailList;

    public List<Detail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Detail> detailList) {
        this.detailList = detailList;
    }

    /**
     * Detail is an inner, non-static class, so Java code outside an instance of the outer class
     * must create one as outer.new Detail(); amount as a long avoids int overflow above about 2.1
     * billion.
     */
    public class Detail{

        public long amount;
        public String lastDay;
        public int term;

        public long getAmount() {
            return amount;
        }

        public String getLastDay() {
            return lastDay;
        }

        public int getTerm() {
            return term;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setLastDay(String lastDay) {
            this.lastDay = lastDay;
        }

        public void setTerm(int term) {
            this.term = term;
        }
    }
}

/*
 * Groups three KPI snapshots for an agent, one each for day, month and year, held in dayKpi,
 * monthKpi and yearKpi. The three nested classes declare the same thirteen fields with the same
 * types, each with a pass-through getter and setter. They are still distinct types, so a value
 * from one cannot be assigned to another. A field added to one must be added to the other two by
 * hand to keep them aligned. Each snapshot field is null until set.
 */
package com.yf.module_bean.agent.home;

public class AgentIncomeDetailMsgBean {

    /**
     * The three snapshots are independent objects, and setting one never touches the others.
     * Getters return the stored reference, so edits made through it change this bean.
     */
    public DayKpiBean dayKpi;
    public MonthKpiBean monthKpi;
    public YearKpiBean yearKpi;

    public DayKpiBean getDayKpi() {
        return dayKpi;
    }

    public MonthKpiBean getMonthKpi() {
        return monthKpi;
    }

    public YearKpiBean getYearKpi() {
        return yearKpi;
    }

    public void setDayKpi(DayKpiBean dayKpi) {
        this.dayKpi = dayKpi;
    }

    public void setMonthKpi(MonthKpiBean monthKpi) {
        this.monthKpi = monthKpi;
    }

    public void setYearKpi(YearKpiBean yearKpi) {
        this.yearKpi = yearKpi;
    }

    /**
     * Holds one period's totals. Every int total defaults to 0 when not set, so a zero may be a
     * real zero or a value that was never filled.
     */
    public static class DayKpiBean {

        /**
         * kpiType and kpiDate sit inside the snapshot, so the period label travels with the
         * numbers rather than being implied only by which of the three fields holds it.
         */
        public int kpiType;
        public String kpiDate;
        public int sumCashBack;
        /**
         * agentCode is text and agentId is an int, so each snapshot identifies the agent both
         * ways.
         */
        public String agentCode;
        public int agentId;
        public int sumActivation;
        /**
         * sumAmount is the only total held as a String. All other sums are int, which caps them at
         * 2,147,483,647.
         */
        public String sumAmount;
        public int sumAgent;
        public int sumDirectActivation;
        public int sumProfitTxn;
        public int sumProfit;
        public int kpiYmdId;
        public int sumSn;

        public String getAgentCode() {
            return agentCode;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getKpiDate() {
            return kpiDate;
        }

        public int getKpiType() {
            return kpiType;
        }

        public int getKpiYmdId() {
            return kpiYmdId;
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

        public int getSumCashBack() {
            return sumCashBack;
        }

        public int getSumDirectActivation() {
            return sumDirectActivation;
        }

        public int getSumProfit() {
            return sumProfit;
        }

        public int getSumProfitTxn() {
            return sumProfitTxn;
        }

        public int getSumSn() {
            return sumSn;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        /**
         * Stores the string as given; no date format is checked.
         */
        public void setKpiDate(String kpiDate) {
            this.kpiDate = kpiDate;
        }

        public void setKpiType(int kpiType) {
            this.kpiType = kpiType;
        }

        public void setKpiYmdId(int kpiYmdId) {
            this.kpiYmdId = kpiYmdId;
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

        public void setSumCashBack(int sumCashBack) {
            this.sumCashBack = sumCashBack;
        }

        public void setSumDirectActivation(int sumDirectActivation) {
            this.sumDirectActivation = sumDirectActivation;
        }

        public void setSumProfit(int sumProfit) {
            this.sumProfit = sumProfit;
        }

        public void setSumProfitTxn(int sumProfitTxn) {
            this.sumProfitTxn = sumProfitTxn;
        }

        public void setSumSn(int sumSn) {
            this.sumSn = sumSn;
        }
    }

    /**
     * MonthKpiBean repeats DayKpiBean field for field. The same defaults apply: int totals are 0
     * and strings are null until set.
     */
    public static class MonthKpiBean {

        public int kpiType;
        public String kpiDate;
        public int sumCashBack;
        public String agentCode;
        public int agentId;
        public int sumActivation;
        /**
         * As in the day snapshot, sumAmount is text and must be parsed before it is added or
         * compared numerically.
         */
        public String sumAmount;
        public int sumAgent;
        public int sumDirectActivation;
        public int sumProfitTxn;
        /**
         * Unlike sumAmount, sumProfit is an int, so a monthly profit with a fractional part cannot
         * be stored in it.
         */
        public int sumProfit;
        public int kpiYmdId;
        public int sumSn;

        public String getAgentCode() {
            return agentCode;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getKpiDate() {
            return kpiDate;
        }

        public int getKpiType() {
            return kpiType;
        }

        public int getKpiYmdId() {
            return kpiYmdId;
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

        public int getSumCashBack() {
            return sumCashBack;
        }

        public int getSumDirectActivation() {
            return sumDirectActivation;
        }

        public int getSumProfit() {
            return sumProfit;
        }

        public int getSumProfitTxn() {
            return sumProfitTxn;
        }

        public int getSumSn() {
            return sumSn;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setKpiDate(String kpiDate) {
            this.kpiDate = kpiDate;
        }

        public void setKpiType(int kpiType) {
            this.kpiType = kpiType;
        }

        public void setKpiYmdId(int kpiYmdId) {
            this.kpiYmdId = kpiYmdId;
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

        public void setSumCashBack(int sumCashBack) {
            this.sumCashBack = sumCashBack;
        }

        public void setSumDirectActivation(int sumDirectActivation) {
            this.sumDirectActivation = sumDirectActivation;
        }

        public void setSumProfit(int sumProfit) {
            this.sumProfit = sumProfit;
        }

        public void setSumProfitTxn(int sumProfitTxn) {
            this.sumProfitTxn = sumProfitTxn;
        }

        public void setSumSn(int sumSn) {
            this.sumSn = sumSn;
        }
    }

    /**
     * YearKpiBean is the third copy of the same field set. Day, month and year values are separate
     * objects, so nothing here computes a year total from the day or month beans.
     */
    public static class YearKpiBean {

        public int kpiType;
        public String kpiDate;
        public int sumCashBack;
        public String agentCode;
        public int agentId;
        public int sumActivation;
        /**
         * sumAmount stays a String in the yearly snapshot too. No numeric limit applies to it
         * here, but callers must still parse it.
         */
        public String sumAmount;
        public int sumAgent;
        public int sumDirectActivation;
        public int sumProfitTxn;
        /**
         * Year totals such as sumProfit and sumCashBack are ints. Adding them together in int
         * arithmetic wraps around past 2,147,483,647.
         */
        public int sumProfit;
        /**
         * kpiYmdId is an int kept alongside agentId; this class only stores and returns it.
         */
        public int kpiYmdId;
        public int sumSn;

        public String getAgentCode() {
            return agentCode;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getKpiDate() {
            return kpiDate;
        }

        public int getKpiType() {
            return kpiType;
        }

        public int getKpiYmdId() {
            return kpiYmdId;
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

        public int getSumCashBack() {
            return sumCashBack;
        }

        public int getSumDirectActivation() {
            return sumDirectActivation;
        }

        public int getSumProfit() {
            return sumProfit;
        }

        public int getSumProfitTxn() {
            return sumProfitTxn;
        }

        public int getSumSn() {
            return sumSn;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setKpiDate(String kpiDate) {
            this.kpiDate = kpiDate;
        }

        public void setKpiType(int kpiType) {
            this.kpiType = kpiType;
        }

        public void setKpiYmdId(int kpiYmdId) {
            this.kpiYmdId = kpiYmdId;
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

        public void setSumCashBack(int sumCashBack) {
            this.sumCashBack = sumCashBack;
        }

        public void setSumDirectActivation(int sumDirectActivation) {
            this.sumDirectActivation = sumDirectActivation;
        }

        public void setSumProfit(int sumProfit) {
            this.sumProfit = sumProfit;
        }

        public void setSumProfitTxn(int sumProfitTxn) {
            this.sumProfitTxn = sumProfitTxn;
        }

        public void setSumSn(int sumSn) {
            this.sumSn = sumSn;
        }
    }
}

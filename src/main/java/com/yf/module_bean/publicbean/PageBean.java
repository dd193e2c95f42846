/*
 * Holds four paging counters as ints with plain getters and setters. Nothing here derives one
 * counter from another, so all four must be supplied together.
 */
package com.yf.module_bean.publicbean;

/**
 * 分页相关的数据
 */
public class PageBean {

    public int M;// 每页记录数
    public int N;// 当前页
    public int T;// 总记录数
    public int TP;// 多少页

    public int getM() {
        return M;
    }

    public void setM(int m) {
        M = m;
    }

    public int getN() {
        return N;
    }

    public void setN(int n) {
        N = n;
    }

    public int getT() {
        return T;
    }

    public void setT(int t) {
        T = t;
    }

    public int getTP() {
        return TP;
    }

    public void setTP(int TP) {
        this.TP = TP;
    }
}

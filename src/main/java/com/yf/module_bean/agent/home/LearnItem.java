/*
 * Data holder for one learning entry: a module number, a link and a title, all exposed through
 * plain getters and setters.
 */
package com.yf.module_bean.agent.home;

public class LearnItem {

    /**
     * learnModule : 1
     * learnUrl : http://127.0.0.1/deal_loan.htm
     * title : 2322433
     */

    public int learnModule;
    /**
     * Stored as given; nothing here checks that it is a valid URL.
     */
    public String learnUrl;
    public String title;

    public int getLearnModule() {
        return learnModule;
    }

    public String getLearnUrl() {
        return learnUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setLearnModule(int learnModule) {
        this.learnModule = learnModule;
    }

    public void setLearnUrl(String learnUrl) {
        this.learnUrl = learnUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

/*
 * Carries the agent home screen data in one object: three summary figures plus lists for banners,
 * notices, popups and learning items. Fields are public, and the getters and setters store and
 * return lists by reference, with no copying or null checks.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.Notice;

import java.util.List;

public class AgentHomeBean {

    public int sumAct;
    /**
     * sumAmount and sumProfit are text while sumAct is an int, so callers must parse the two
     * amounts before any arithmetic.
     */
    public String sumAmount;
    public String sumProfit;
    public List<String> bannerList;
    public List<Notice> noticeList;
    public List<PopupMesList> popupMesList;
    public List<Notice> popupList;
    /**
     * The learning items come grouped as a list of lists. Their accessors are named
     * getLearnItemList and setLearnItemList, not after the field.
     */
    public List<List<LearnItem>> learnList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<List<LearnItem>> getLearnItemList() {
        return learnList;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public List<Notice> getPopupList() {
        return popupList;
    }

    public List<PopupMesList> getPopupMesList() {
        return popupMesList;
    }

    public int getSumAct() {
        return sumAct;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public String getSumProfit() {
        return sumProfit;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setLearnItemList(List<List<LearnItem>> learnList) {
        this.learnList = learnList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public void setPopupList(List<Notice> popupList) {
        this.popupList = popupList;
    }

    public void setPopupMesList(List<PopupMesList> popupMesList) {
        this.popupMesList = popupMesList;
    }

    public void setSumAct(int sumAct) {
        this.sumAct = sumAct;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setSumProfit(String sumProfit) {
        this.sumProfit = sumProfit;
    }


    /**
     * BannerUrl is a non-static inner class, so an instance can only be created through an
     * existing AgentHomeBean. bannerList itself holds plain strings, not BannerUrl objects.
     */
    public class BannerUrl{
        //图片url
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

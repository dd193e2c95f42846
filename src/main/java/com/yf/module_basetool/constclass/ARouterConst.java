/*
 * Route path strings for ARouter navigation, grouped into ordinary user, agent and common blocks.
 * Each path has two segments, and the first segment is the ARouter group, so routes in one block
 * share a group apart from the user_common one. A value must match the path the destination screen
 * declares, or navigation to that screen finds no route.
 */
package com.yf.module_basetool.constclass;

/*
**路由跳转路径
 */
public final class ARouterConst {

    /*************************普通用户Module********************************************/
    public static final String ARouter_ACT_URL_USER_MAIN = "/user/ActUserMain";

    /**
     * Shares its last segment with ARouter_ACT_URL_COMMON_LOGON but lies in the user group, so the
     * two are separate routes.
     */
    public static final String ARouter_ACT_URL_USER_COMMON_LOGON = "/user/ActCommonLogon";
    /**
     * Uses the user_common group rather than user, so ARouter keeps it in a different group from
     * the other user routes.
     */
    public static final String ARouter_ACT_URL_USER_COMMON_SPECIAL_TIP = "/user_common/SpecialTip";

    /**
     * Bank card validation and device binding routes are in the same user group as the user main
     * screen.
     */
    public static final String ARouter_ACT_URL_USER_BANKCARD_VALID = "/user/ActUserCreditCardValidate";
    public static final String ARouter_ACT_URL_USER_BIND_DEVICE= "/user/ActUserBindingDevice";

    /*********************************************************************************/


    /*************************营销Module*********************************************/
    /*********************************************************************************/
    public static final String ARouter_ACT_URL_AGENT_MAIN = "/agent/ActAgentMain";
    /**
     * Agent routes all use the agent group, and their last segments mix camel case and
     * underscores; ARouter matches the string exactly, so the spelling and case must be kept.
     */
    public static final String ARouter_ACT_URL_AGENT_HEXIAO = "/agent/HeXiao";
    public static final String ARouter_ACT_URL_AGENT_CHANGEPRICE_RECORD = "/agent/ChangePrice_Record";
    public static final String ARouter_ACT_URL_AGENT_TAKEMONEY_RECORD = "/agent/TakeMoneyRecord";
    public static final String ARouter_ACT_URL_AGENT_READY_KAIHU = "/agent/ReadyKaiHu";

    /**
     * The last-price, search and observe-detail routes each point at a separate agent screen, even
     * though several share a prefix.
     */
    public static final String ARouter_ACT_URL_AGENT_LASTPRICE = "/agent/ActAgentLastPrice";
    public static final String ARouter_ACT_URL_AGENT_SEARCH_RESULT = "/agent/SearchResult";
    public static final String ARouter_ACT_URL_AGENT_LASTPRICE_OBSERVE_DETAIL = "/agent/LastPrice_Observe_Detail";

    /**
     * Kept apart from ARouter_ACT_URL_AGENT_SEARCH_RESULT, so the change-price search opens its
     * own result screen.
     */
    public static final String ARouter_ACT_URL_AGENT_SEARCH_CHANGEPRICE_RESULT = "/agent/SearchChangePriceResult";

    public static final String ARouter_ACT_URL_AGENT_CHANGEPRICE_DETAIL = "/agent/ChangePrice_Detail";
    public static final String ARouter_ACT_URL_AGENT_CHANNEL_MINE_TERMINAL = "/agent/Channel_Mine_Terminal";
    public static final String ARouter_ACT_URL_AGENT_HEXIAO_DETAIL = "/agent/HeXiaoDetail";

    public static final String ARouter_ACT_URL_AGENT_STUDY_LESSON = "/agent/StudyLesson";  //在线学习
    public static final String ARouter_ACT_URL_AGENT_SIGNATURE = "/agent/Signature";//电子签名
    public static final String ARouter_ACT_URL_AGENT_SCREEN_CHANGEPRICE = "/agent/Screen_ChangePrice";//修改定价筛选

    public static final String ARouter_ACT_URL_AGENT_CALLBACK_RECOD = "/agent/CallBackRecord";  //回访记录
    /**
     * The last segment ends in upper-case DETAIL, and it is matched as written.
     */
    public static final String ARouter_ACT_URL_AGENT_CALLBACK_DETAIL = "/agent/CallBackDETAIL";  //回访记录详情

    /**
     * Like the other agent routes, it resolves only while the target screen registers the same
     * path.
     */
    public static final String ARouter_ACT_URL_AGENT_INVALID_RATE = "/agent/Invalid_Rate";

    public static final String ARouter_ACT_URL_AGENT_TERMINAL_CHANGEPRICE = "/agent/TerminalChangePrice";  // 商户修改定价

    public static final String ARouter_ACT_URL_AGENT_TERMINAL_DETAIL = "/agent/Terminal_Detail";  // 商户信息详情

    public static final String ARouter_ACT_URL_AGENT_CHANNEL_PARAMS = "/agent/ChannelParams";  // 参数查询

    public static final String ARouter_ACT_URL_AGENT_TERMINAL_CALLBACK= "/agent/TerminalCallBackActivity";  // 商户回拨

    /*********************************************************************************/


    /*************************公共Module*********************************************/
    /*********************************************************************************/
    public static final String ARouter_ACT_URL_COMMON_LOGON = "/common/ActCommonLogon";
    /**
     * Register, setting and bank-selection routes sit in the common group alongside the common
     * logon route.
     */
    public static final String ARouter_ACT_URL_COMMON_REGISTER = "/common/ActCommonRegister";
    public static final String ARouter_ACT_URL_COMMON_SETTING = "/common/ActCommonSetting";
    public static final String ARouter_ACT_URL_COMMON_SELECT_BANK = "/common/SelectBank";
    public static final String ARouter_ACT_URL_COMMON_SELECT_BRANCHBANK = "/common/SelectBranchBank";
    /**
     * Points at the ActCommonAuthProgress path.
     */
    public static final String ARouter_ACT_URL_COMMON_AUTH_RESULT = "/common/ActCommonAuthProgress";

    /**
     * Password, auth, bank card and news routes also stay in the common group, so they resolve
     * through the same group as logon and register.
     */
    public static final String ARouter_ACT_URL_COMMOM_FORGET_PWD = "/common/ActCommonForgetPassword";
    public static final String ARouter_ACT_URL_COMMOM_UPDATE_PWD = "/common/ActCommonUpdatePassword";
    public static final String ARouter_ACT_URL_COMMOM_AUTH = "/common/ActCommonAuth";
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD = "/common/ActCommonBankCard"; //银行卡管理
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD_ADD= "/common/ActCommonBankCardAdd"; //添加银行卡
    public static final String ARouter_ACT_URL_COMMOM_NEWS= "/common/ActCommonNews"; //消息中心
    public static final String ARouter_ACT_URL_COMMOM_NEWS_DETAIL= "/common/ActCommonNewsDetail"; //消息中心详情

    /*********************************************************************************/
}

/*
 * Shared constants: list page size, app IDs, keys passed between screens, SharedPreferences keys,
 * status keys, request and result codes, login types and date patterns. Most are final.
 * BUGLY_APP_ID, BUGLY_AGENT_APP_ID, SP_ORGCODE, SP_ISSALETYPE and KEY_IS_INSURANCE_BLACK are not,
 * so any code can reassign them at run time and every later reader sees the new value.
 */
package com.yf.module_basetool.constclass;

/*
* 公共常量声明类
* **/

public final class CommonConst {

    /**
     * Number of items per page for list paging; any list code that reads it changes its page size
     * with it.
     */
    public static final int RV_PAGE_SIZE = 20;      //  一页数量

    /*************************   业务常量    ****************************/

    public static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"; // APPID
    public static String BUGLY_AGENT_APP_ID = "YOUR_BUGLY_AGENT_APP_ID"; // 营销端APPID

    /***********上个页面带有的Key值*******************/
    public static final String COMMON_NEWS_DETAIL = "COMMON_NEWS_DETAIL";
    public static final String COMMON_NEWS_DETAIL_TIME = "COMMON_NEWS_DETAIL_TIME";
    public static final String COMMON_NEWS_DETAIL_TYPE = "COMMON_NEWS_DETAIL_TYPE";
    public static final String COMMON_NEWS_DETAIL_TITLE = "COMMON_NEWS_DETAIL_TITLE";
    public static final String COMMON_NEWS_DETAIL_MESSAGE_ID = "COMMON_NEWS_DETAIL_MESSAGE_ID";
    public static final String COMMON_NEWS_READ_STATUS = "COMMON_NEWS_READ_STATUS";
    public static final String COMMON_NEWS_TYPE = "COMMON_NEWS_TYPE";

    /*************************   SharedPreferences键值    ****************************/
    public static final String SP_COMMON_IS_FIRST_START_APP = "COMMON_IS_FIRST_START_APP";
    /**
     * The stored string is SP_IS_BY_VIP, not the constant's name, and saved data is found by that
     * string, so it must not change if existing values are to be read.
     */
    public static final String SP_IS_BUY_VIP = "SP_IS_BY_VIP";
    public static final String SP_USER_IDCard="SP_USER_IdCard";
    public static final String SP_USER_ISVip = "SP_USER_ISVip";
    /**
     * Some keys are lower case and others upper case; SharedPreferences keys are case-sensitive,
     * so each string must be used exactly as written.
     */
    public static final String SP_USER_LAST_LOGIN_TIME = "sp_user_last_login_time"; //上次登录时间
    public static final String SP_NEW_VERSION_NUM = "sp_new_version_num"; //新版版本号

    public static final String SP_DEVICE_IS_ACT = "SP_DEVICE_IS_ACT"; //SP是否是激活状态
    public static final String SP_DEVICE_ACT_AMOUNT = "SP_DEVICE_ACT_AMOUNT"; //SP激活所需资金
    public static final String SP_GET_MAC = "sp_get_mac";  //MAC地址
    ///营销用户接口
    public static final String SP_AGENT_LEVEL = "SP_AGENT_LEVEL"; //等级
    public static final String SP_REMARKNODE= "SP_REMARKNODE";

    public static final String SP_CustomerId= "SP_CustomerId";//CustomerId
    /**
     * The stored key string is SP_authState, in mixed case.
     */
    public static final String SP_AuthState = "SP_authState";  //认证审核状态
    public static final String SP_QR_URL = "SP_QR_URL"; //地址
    public static final String SP_SALE_USERNAME="SP_SALE_USERNAME";//营销用户名
    public static final String SP_SALE_REALNAME="SP_SALE_REALNAME";//营销真实名
    public static final String SP_SALE_EMAIL="SP_SALE_EMAIL";//营销邮件
    public static final String SP_SALE_MOBILE="SP_SALE_MOBILE";//营销手机号
    public static final String SP_SALE_OPID="SP_SALE_OPID";//营销OPI
    public static final String SP_SALE_ROLENAME="SP_SALE_ROLENAME";//营销角色名
    public static final String SP_SALE_ORGNAME="SP_SALE_ORGNAME";//营销组织名

    /**
     * Login mobile, password and token are each saved under their own key.
     */
    public static final String SP_LogonMobile="SP_LogonMobile";// 登录手机号
    public static final String SP_LogonPWD="SP_LogonPwd";// 登录密码
    public static final String SP_Token="SP_Token";// 登录token

    public static final String SP_POLICY_READ= "SP_POLICY_READ";

    public static final String SP_BIND_DEVICE_STATUS= "SP_BIND_DEVICE_STATUS";
    public static String SP_ORGCODE = "SP_ORGCODE";  //分公司
    public static final String SP_INVITATION_CODE = "SP_INVITATION_CODE";
    /*************************   状态    ****************************/

    public static final String SP_AUTHENTICATIONSTATUS = "SP_AUTHENTICATIONSTATUS"; //是否已认证，个人认证（0：失败，1：认证中，2：认证通过，4：未认证,5：强制合同提交,6：非强制合同提交）
    public static final String SP_PASSWORDSTATUS = "SP_PASSWORDSTATUS"; // 开户银行登录密码修改（0，否，1：已修改）
    public static final String SP_BANK_STATE = "SP_BANK_STATE";

    public static final String SP_KH_XY_APPLYTYPE = "SP_KH_XY_APPLYTYPE"; // 开户行卡金融申请状态:0：申请失败，1：申请成功，2：申请中，4：审核不通过,5：申请重复。判断卡金融资格申请情况

    /*************************   键    ****************************/

    public static String SP_ISSALETYPE = "SP_ISSALETYPE";  //判断登录状态


    public static final String SP_REMEMBER_PWD_STATUS = "SP_REMEMBER_PWD_STATUS";

    public static final String Cloud_RaStatus="CLOUD_RASTATUS";//CLOUD_RASTATUS RA认证状态

    public static final String SP_USERNAME="SP_USERNAME";//登录用户名

    public static final String SP_EXAMINE_STATE = "SP_EXAMINE_STATE";//2是通过审核，1是审核不通过，0是审核中

    /********************** 以下为配置类 *************************/

    public static final String KEY_TERMINAL_TYPE = "KEY_TERMINAL_TYPE";  // 机具绑定 KEY_BIND 绑定，KEY_ACTIVATION  激活

    public static String KEY_IS_INSURANCE_BLACK = "KEY_IS_INSURANCE_BLACK";  //是否是车险黑名单

    public static final String KEY_NEWS_TYPE = "KEY_NEWS_TYPE";  //消息中心进入内部消息 KEY_CALLBACK_TYPE 公共回访消息 KEY_SYS_TYPE 系统消息

    /**
     * Same string as KEY_NEWS_TYPE, so both constants read and write the same extra.
     */
    public static final String KEY_CALLBACK_TYPE = "KEY_NEWS_TYPE";

    public static final String KEY_KAIHU_TYPE ="KEY_KAIHU_TYPE";//是否开户

    public static final String KEY_BANK_SELECT_TYPE ="KEY_BANK_SELECT_TYPE";//银行选择类型

    /**
     * The key string is KEY_FROM_TYPE, not the constant's name.
     */
    public static final String KEY_TERMINALFROM_TYPE = "KEY_FROM_TYPE";  //从机具绑定进入 ：KEY_BIND_FROM_BIND  从机具激活进入：KEY_BIND_FROM_ACTIVATION

    /**
     * The request codes here are 999, 777 and 888, and the result codes are 886 and 222, all
     * distinct, so a result handler can tell them apart; 999 also equals UserConst.BANK_RQ_CODE.
     */
    public static final int BANK_RQ_CODE = 999;  //请求码

    public static final int BANK_Result_CODE = 886;  //结果码

    public static final int CAMERA_RQ_CODE = 777;  //请求码

    public static final int AUTHOR_RESULT_CODE = 222;  //结果码

    public static final int CHANEL_RQ_CODE = 888;  //请求码

    /**
     * The login types are 1, 2 and 3, each a distinct value.
     */
    public static final int LOGON_USER = 1;  //登录类型

    public static final int LOGON_AGENT= 2;  //登录类型

    public static final int LOGON_SALE= 3;  //登录类型

    public static final String LOGON_TYPE= "LOGON_TYPE";  //登录类型键

    /**
     * Date patterns use year-month-day order with a four-digit year; the minute and second forms
     * add a 24-hour hour (HH) and then minutes and seconds.
     */
    public static final String DATE_PATTERN_TO_DAY = "yyyy-MM-dd";  //时间格式 到天

    public static final String DATE_PATTERN_TO_MINUTE = "yyyy-MM-dd HH:mm";  //时间格式 到分钟

    public static final String DATE_PATTERN_TO_SECOND = "yyyy-MM-dd HH:mm:ss";  //时间格式 到秒

    public static final String PERSONAL_AUTHOR_TIME = "personal_author_time";

    public static final String PERSONAL_AUTHOR = "personal_author";

    /**
     * The key string carries a KEY_ prefix that the constant name lacks.
     */
    public static final String ISQRRATE = "KEY_ISQRRATE";  //KEY_TRUE 已经扫描  KEY_FALSE  未扫   KEY_SUCCESS 成功

    public static final String TEST_AGENT_ID = "99999999999";   //测试账号

    /** * 1.身份证正面 */
    public static final int KEY_IMAGETYPE_ONE= 1;
    /** * 2.身份证反面 */
    public static final int KEY_IMAGETYPE_TWO = 2;
    /** * 3.个人手持证件 */
    public static final int KEY_IMAGETYPE_THREE = 3;
    /** * 4.营业执照 */
    public static final int KEY_IMAGETYPE_FOUR = 4;

}

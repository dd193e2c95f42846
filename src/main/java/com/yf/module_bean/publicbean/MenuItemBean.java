/*
 * Describes one home menu entry, with server text fields, a local drawable id and flags.
 */
package com.yf.module_bean.publicbean;

/**
 * 首页的菜单列表
 */
public class MenuItemBean {
    public String buttonName;
    public String buttonPosition;
    public String thirdPartyName;
    public String thirdPartyId;
    public String buttonUrl;
    public String buttonImage;
    public int drawableResId;

    public int itemType;
    public int imageHasRed;
    public int buttonHasRed;

    /**
     * Sets only name, drawable and item type; the other String fields stay null and the int fields
     * stay 0.
     */
    public MenuItemBean(String buttonName, int drawableResId, int itemType) {
        this.buttonName = buttonName;
        this.drawableResId = drawableResId;
        this.itemType = itemType;
    }
}

/*
 * A selectable option with display text, an int value and a checked flag.
 */
package com.yf.module_bean.publicbean;

/**
 * 分页item的选项
 */
public class CommonCheckBean {
    public String text;
    public int value;
    public boolean checked;
}

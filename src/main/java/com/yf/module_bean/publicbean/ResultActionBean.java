/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.yf.module_bean.publicbean;

public class ResultActionBean {

}

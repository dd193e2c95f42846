/*
 * Empty marker interface that SPDataSource and UserDataSource extend as a common supertype.
 */
package com.yf.module_basetool.data.source;

public interface DataSource {

}

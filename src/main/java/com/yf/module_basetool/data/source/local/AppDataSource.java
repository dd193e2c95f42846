/*
 * Declares one query that returns the app version code as an int.
 */
package com.yf.module_basetool.data.source.local;

public interface AppDataSource {
    int getCurrentVersionCode();
}

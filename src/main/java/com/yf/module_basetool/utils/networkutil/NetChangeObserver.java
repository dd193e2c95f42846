/*
 * Observers live in one static list in NetStateReceiver. The first registerObserver call that
 * finds an application context registers a single receiver for connectivity broadcasts. Each
 * broadcast works out the network type once, then calls onNetDisConnect or onNetConnected on every
 * observer. Observers stay in the list until removeRegisterObserver is called.
 */
package com.yf.module_basetool.utils.networkutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.yf.module_basetool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Told when the network comes or goes. Screens register through NetStateReceiver.
 */
public abstract class NetChangeObserver {

    public abstract void onNetConnected(NetWorkTool.NetworkType type);

    public abstract void onNetDisConnect();

    /**
     * Listens for connectivity changes once the first observer registers, and tells every
     * registered observer.
     */
    public static class NetStateReceiver extends BroadcastReceiver {

        public static final List<NetChangeObserver> sObservers = new ArrayList<>();
        public static NetStateReceiver sReceiver;

        public static void registerObserver(NetChangeObserver observer) {
            // If the application context is not yet available, the observer is still added and a
            // later call registers the receiver.
            if (sReceiver == null && AppUtil.getContext() != null) {
                sReceiver = new NetStateReceiver();
                AppUtil.getContext().registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
            // Null and an observer already in the list are ignored, so one observer is never
            // called twice per broadcast.
            if (observer != null && !sObservers.contains(observer)) {
                sObservers.add(observer);
            }
        }

        public static void removeRegisterObserver(NetChangeObserver observer) {
            sObservers.remove(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            NetWorkTool.NetworkType type = NetWorkTool.getNetworkType(context);
            // Iterates over a copy, so an observer may remove itself or others during its callback
            // without a ConcurrentModificationException.
            for (NetChangeObserver observer : new ArrayList<>(sObservers)) {
                if (type == NetWorkTool.NetworkType.NETWORK_NO) {
                    observer.onNetDisConnect();
                } else {
                    observer.onNetConnected(type);
                }
            }
        }
    }
}

/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.10.x, package
 * com.tbruyelle.rxpermissions2), which is not served by Maven Central. It holds only the members
 * this app calls: the two constructors, isGranted and request. Permissions are checked through
 * ContextCompat and asked for through a headless support Fragment, whose
 * onRequestPermissionsResult answers the Observable.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.getActivity();
    }

    private FragmentManager fragmentManager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    /** True when the permission is already held. */
    public boolean isGranted(String permission) {
        // RxPermissions' own isGranted answers true below API 23 without checking. This stub asks
        // ContextCompat on every API level and answers false when no activity is attached, so
        // request can still go through the fragment on older devices.
        Context context = context();
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not yet held when subscribed, and emits one Boolean: true when all
     * of them are granted, false when any is refused. Must be subscribed on the main thread.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                if (permissions == null || permissions.length == 0) {
                    throw new IllegalArgumentException("RxPermissions.request requires at least one permission");
                }
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    // RxPermissions also treats a permission revoked by device policy as refused
                    // without asking. This stub asks for every permission not yet held.
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                return permissionsFragment().ask(missing.toArray(new String[0]));
            }
        });
    }

    private RxPermissionsFragment permissionsFragment() {
        FragmentManager manager = fragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            manager.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }
}

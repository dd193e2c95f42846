/*
 * Tracks open activities in one list so that chosen ones, or all of them, can be finished from
 * anywhere. Activities join through addActivity and leave through removeActivity, and the
 * finishing methods drop entries as they finish them.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, kept by the base activities.
 */
public class AppActivityManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public static final AppActivityManager INSTANCE = new AppActivityManager();
    /**
     * A plain list: adding the same activity twice stores it twice, and removeActivity drops only
     * the first copy.
     */
    public final List<Activity> mActivities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every open activity of the given classes.
     */
    public void finishActivity(Class<?>... classes) {
        // Walks a copy so that removing from mActivities inside the loop does not throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            for (Class<?> cls : classes) {
                // An exact class match: a subclass of a listed class is not finished.
                if (activity.getClass() == cls) {
                    activity.finish();
                    mActivities.remove(activity);
                }
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Cleared after every activity has been told to finish.
        mActivities.clear();
    }
}

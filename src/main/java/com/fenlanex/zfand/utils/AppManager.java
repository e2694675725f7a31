/*
 * Keeps a static stack of activities behind a lazily created singleton. addActivity pushes
 * entries, and the finish methods remove and close them. One closes the most recent entry, one a
 * given activity, and one every activity of an exact class. The stack is process-wide, so all
 * callers share the same entries.
 */
package com.fenlanex.zfand.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {

    /**
     * Insertion order is kept, so lastElement is always the most recently added activity.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束当前Activity（最后加入的）
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    /**
     * 移除并结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The entry is removed first. An activity that was never added is still finished, because
        // remove simply finds nothing.
        activityStack.remove(activity);
        // Activities already finishing are only removed from the stack, not finished again.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Matches are collected first and finished afterwards, because finishActivity(Activity)
        // removes from the stack; removing while the iterator walks it would throw
        // ConcurrentModificationException. Matching is by exact class, so subclasses are not
        // included.
        List<Activity> toFinish = new ArrayList<>();
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                toFinish.add(activity);
            }
        }
        for (Activity activity : toFinish) {
            finishActivity(activity);
        }
    }
}

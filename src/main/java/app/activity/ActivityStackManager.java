/*
 * Keeps a process-wide stack of open SimpleActivity screens so they can be finished together.
 * getInstance lazily creates one manager. addActivity creates the stack on first use and pushes
 * onto it, removeActivity drops one entry, and finishAll calls finish on each entry and then
 * empties the stack. The stack is static, so every manager object shares it.
 */
package app.activity;

import android.app.Activity;

import com.sf.baselib.base.SimpleActivity;

import java.util.Stack;

public class ActivityStackManager {
    public static volatile ActivityStackManager instance; // 单例对象
    public static volatile Stack<SimpleActivity> activityStack; // Activity栈

    public ActivityStackManager() {
    }
/**
 * 单一实例
 */
public static ActivityStackManager getInstance() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads that both passed the first check from each building a manager.
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
            if (instance == null) {
            instance = new ActivityStackManager();
                }
            }
        }
        return instance;
        }
/**
 * 添加Activity到栈
 */
public void addActivity(SimpleActivity activity) {
        // The stack exists only after the first add, so removeActivity and finishAll both check
        // for null before using it.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Null arguments are ignored, so finishAll never calls finish on a null entry.
        if (activity != null) {
            activityStack.add(activity);
        }
}
/**
 * 结束所有的Activity
 */
public void finishAll() {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
            activity.finish();
            }
            // Cleared after the loop instead of removing inside it, because changing a Stack
            // during its for-each iteration throws ConcurrentModificationException.
            activityStack.clear();
        }
}
/**
 * 删除指定的Activity
 */
public void removeActivity(SimpleActivity activity) {
        if (activity != null && activityStack != null) {
            // Stack.remove(Object) removes the first entry equal to the argument and does nothing
            // if there is none.
            activityStack.remove(activity);
        }
    }
}

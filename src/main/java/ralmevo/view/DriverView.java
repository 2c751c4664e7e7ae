package ralmevo.view;

import framework.lifecycle.LifecycleWatcher;

/**
 * Declares nothing beyond what LifecycleWatcher already provides.
 */
public interface DriverView extends LifecycleWatcher {
}

package ralmevo.view;

import framework.lifecycle.LifecycleWatcher;

/**
 * Adds no methods. Everything comes from LifecycleWatcher.
 */
public interface FlightView extends LifecycleWatcher {
}

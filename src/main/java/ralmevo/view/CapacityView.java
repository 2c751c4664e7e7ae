package ralmevo.view;

import framework.lifecycle.LifecycleWatcher;

/**
 * Declares no methods of its own and only inherits lifecycle watching.
 */
public interface CapacityView extends LifecycleWatcher {
}

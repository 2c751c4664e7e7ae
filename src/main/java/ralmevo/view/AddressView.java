package ralmevo.view;

import framework.lifecycle.LifecycleWatcher;

/**
 * Empty marker that only inherits LifecycleWatcher's methods.
 */
public interface AddressView extends LifecycleWatcher {
}

package ralmevo.view;

import framework.lifecycle.LifecycleWatcher;

/**
 * Has no members of its own and only inherits lifecycle watching.
 */
public interface TaskView extends LifecycleWatcher {
}

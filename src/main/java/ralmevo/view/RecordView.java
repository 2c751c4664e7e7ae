package ralmevo.view;

import framework.lifecycle.LifecycleWatcher;

/**
 * Declares nothing of its own and only inherits lifecycle watching.
 */
public interface RecordView extends LifecycleWatcher {
}

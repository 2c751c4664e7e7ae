/*
 * Marker view type: a LifecycleObserver that declares no methods of its own.
 */
package ralmevo.view;

import androidx.lifecycle.LifecycleObserver;

public interface TaskView extends LifecycleObserver {
}

/*
 * Marker view type: a LifecycleObserver with no methods of its own.
 */
package ralmevo.view;

import androidx.lifecycle.LifecycleObserver;

public interface RecordView extends LifecycleObserver {
}

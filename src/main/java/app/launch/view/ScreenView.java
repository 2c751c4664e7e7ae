/*
 * Empty LifecycleObserver subtype, so implementers can observe an androidx lifecycle.
 */
package app.launch.view;

import androidx.lifecycle.LifecycleObserver;

public interface ScreenView extends LifecycleObserver {
}

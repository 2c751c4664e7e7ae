package app.pick.callback;

import androidx.lifecycle.LifecycleObserver;

/**
 * Marks a pick presenter as a lifecycle observer of its screen.
 */
public interface PickRequestListener extends LifecycleObserver {
}

/*
 * An empty interface that only adds Android lifecycle observation to its implementers.
 */
package app.maintain.callback;

import androidx.lifecycle.LifecycleObserver;

public interface MaintainCallback extends LifecycleObserver {
}

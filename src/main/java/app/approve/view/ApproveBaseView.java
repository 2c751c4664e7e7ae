/*
 * Empty marker type: approval views implementing it can be registered as lifecycle observers.
 */
package app.approve.view;

import androidx.lifecycle.LifecycleObserver;

public interface ApproveBaseView extends LifecycleObserver {
}

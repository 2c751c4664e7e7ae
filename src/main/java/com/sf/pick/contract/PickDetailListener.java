package com.sf.pick.contract;

import androidx.lifecycle.LifecycleObserver;

/**
 * Marks the pick detail presenter as a lifecycle observer of its screen.
 */
public interface PickDetailListener extends LifecycleObserver {
}

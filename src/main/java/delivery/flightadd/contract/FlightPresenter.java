package delivery.flightadd.contract;

import androidx.lifecycle.LifecycleObserver;

/**
 * Declares no members of its own; everything comes from LifecycleObserver.
 */
public interface FlightPresenter extends LifecycleObserver {
}

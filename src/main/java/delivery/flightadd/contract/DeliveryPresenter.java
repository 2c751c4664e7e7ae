package delivery.flightadd.contract;

import a.m.g_2;

/**
 * Declares no members of its own; everything comes from g_2.
 */
public interface DeliveryPresenter extends g_2 {
}

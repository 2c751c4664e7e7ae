package app.maintain.callback;

import a.m.g_2;

/**
 * Declares no members of its own; everything comes from the extended interface.
 */
public interface MaintainCallback extends g_2 {
}

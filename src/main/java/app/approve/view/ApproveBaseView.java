package app.approve.view;

import a.m.g_2;

/**
 * Adds nothing to g_2.
 */
public interface ApproveBaseView extends g_2 {
}

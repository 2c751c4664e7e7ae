/*
 * A static slot for a shared PatchManager, which stays null until some code assigns it.
 */
package app.sdk.holder;

import app.update.patch.PatchManager;

/**
 * SDK持有者
 */
public class SdkHolder {

    public static PatchManager client;
}

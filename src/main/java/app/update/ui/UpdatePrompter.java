/*
 * Shows the update prompt, receiving the AppUpdater as its UpdateEvent.
 */
package app.update.ui;

public interface UpdatePrompter {

    void prompt(UpdateEvent event);
}

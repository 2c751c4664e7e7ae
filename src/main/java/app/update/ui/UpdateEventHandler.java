/*
 * Prompter that skips all UI and starts the update at once through onUpdateClicked.
 */
package app.update.ui;

/**
 * 描述：自动下载，不显示ui
 */
public class UpdateEventHandler implements UpdatePrompter{
    @Override
    public void prompt(UpdateEvent event) {
        AppUpdater appUpdater = (AppUpdater) event;
        appUpdater.onUpdateClicked();
    }
}

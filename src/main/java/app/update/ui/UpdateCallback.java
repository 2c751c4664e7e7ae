package app.update.ui;

import com.sf.appupdater.entity.UpdateInfo;

/**
 * Told by AppUpdater whether the check found a newer version, before any prompt is shown.
 */
public interface UpdateCallback {

    void promptNoNewVersion();

    void updatable(UpdateInfo updateInfo);
}

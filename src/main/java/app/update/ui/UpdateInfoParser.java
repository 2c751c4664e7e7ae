/*
 * Turns version-check JSON into an UpdateInfo. It returns null when the text is empty, parses to
 * no result, or the result is not marked successful.
 */
package app.update.ui;

import app.util.DateUtils;

import android.text.TextUtils;

import com.sf.appupdater.entity.Result;
import com.sf.appupdater.entity.UpdateInfo;

public class UpdateInfoParser {
    public UpdateInfo parseUpdateInfo(String versionJson) {
        if (!TextUtils.isEmpty(versionJson)) {
            Result<UpdateInfo> obj = DateUtils.parseResult(versionJson, UpdateInfo.class);
            if (obj != null && obj.success) {
                return obj.obj;
            }
        }
        return null;
    }
}

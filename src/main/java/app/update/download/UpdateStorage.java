/*
 * Persists updater state in a private SharedPreferences file: one merged JSON object of custom
 * tags, user, location and channel values, ignored versions, and Gson-serialized patch and config
 * records. Patch and config records are written signed, as JSON plus a colon and a digest, and are
 * checked on every read, so an altered or truncated entry surfaces as UpdateException rather than
 * as a parsed object. Their keys include SUFFIX_VERSION, so each app version code reads only the
 * records it wrote.
 */
package app.update.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.device.AppUtils;
import app.update.error.UpdateException;

import com.google.gson.Gson;
import com.sf.appupdater.entity.ConfigInfoEx;
import com.sf.appupdater.entity.PatchInfoEx;

import java.util.HashSet;
import java.util.Set;

import app.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStorage {

    public SharedPreferences prefs;

    /**
     * Built once from the app's version code, for example version 42 gives version_code_42, so
     * after an app upgrade the patch and config records saved under the old suffix are no longer
     * read.
     */
    public final String SUFFIX_VERSION; // 本地缓存按app的versionCode区分

    public UpdateStorage(Context context) {
        Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("sp_app_updater", Context.MODE_PRIVATE);
        SUFFIX_VERSION = "version_code_" + AppUtils.getVersionCode(appContext);
    }

    /**
     * Merges one key into the JSON object kept under key_custom_tag. An empty key throws and an
     * empty value is ignored, so a tag can't be cleared here. An unchanged value skips the write.
     * For example, stored {"a":"1"} with put("b","2") becomes {"a":"1","b":"2"}.
     */
    public void putCustomTag(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("the key can't be empty !");
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String localTag = prefs.getString("key_custom_tag", "");
        JSONObject json;
        if (!TextUtils.isEmpty(localTag)) {
            try {
                json = new JSONObject(localTag);
                String localValue = json.optString(key);
                if (TextUtils.equals(localValue, value)) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Stored tags that don't parse are dropped, and the new object holds only the key
                // being put.
                json = new JSONObject();
            }
        } else {
            json = new JSONObject();
        }
        try {
            json.put(key, value);
            prefs.edit().putString("key_custom_tag", json.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored JSON text only if it still parses; a corrupt value is removed so that
     * later reads and puts start from empty.
     */
    public String getCustomTag() {
        String localTag = prefs.getString("key_custom_tag", "");
        if (!TextUtils.isEmpty(localTag)) {
            try {
                new JSONObject(localTag);
                return localTag;
            } catch (JSONException e) {
                e.printStackTrace();
                prefs.edit().remove("key_custom_tag").apply();
            }
        }
        return "";
    }

    public String getUserId() {
        return prefs.getString("key_user_id", "");
    }

    public String getLocation() {
        // Unset coordinates default to 0 each, giving 0,0.
        String latitude = prefs.getString("key_latitude", "0");// 先获取纬度
        String longitude = prefs.getString("key_longitude", "0");//再获取经度
        return latitude + "," + longitude;
    }

    public String getChannel() {
        return prefs.getString("key_channel", "");
    }

    public final Set<String> getIgnoredVersions() {
        // 存储被忽略的版本
        return prefs.getStringSet("key_ignored_version", new HashSet<String>(1));
    }

    public void savePatchInfo(PatchInfoEx patchInfo) {
        String json = new Gson().toJson(patchInfo);
        String data = signData(json);
        if (!TextUtils.isEmpty(data)) {
            prefs.edit().putString("key_local_patch_info_" + SUFFIX_VERSION, data).apply();
        }
    }

    /**
     * Returns null when nothing is stored for this version code; otherwise verifyData checks the
     * signature before Gson parsing and throws on a mismatch.
     */
    public PatchInfoEx getPatchInfo() throws UpdateException {
        String data = prefs.getString("key_local_patch_info_" + SUFFIX_VERSION, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String json = verifyData(data);
        return new Gson().fromJson(json, PatchInfoEx.class);
    }

    public void clearPatchInfo() {
        prefs.edit().remove("key_local_patch_info_" + SUFFIX_VERSION).apply();
    }

    public void saveConfigInfo(String key, ConfigInfoEx configInfo) {
        String json = new Gson().toJson(configInfo);
        String data = signData(json);
        if (!TextUtils.isEmpty(data)) {
            prefs.edit().putString("key_local_config_info_" + SUFFIX_VERSION + "_" + key, data).apply();
        }
    }

    public ConfigInfoEx getConfigInfo(String key) throws UpdateException {
        String data = prefs.getString("key_local_config_info_" + SUFFIX_VERSION + "_" + key, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String json = verifyData(data);
        return new Gson().fromJson(json, ConfigInfoEx.class);
    }

    // 在数据末尾附加 ":" 和MD5校验值
    public final String signData(String json) {
        // Empty input is returned unchanged, and both save methods then skip the write.
        if (!TextUtils.isEmpty(json)) {
            String md5 = DateUtils.md5(json, "AppUpdater");
            return json + ":" + md5;
        }
        return json;
    }

    public final String verifyData(String data) throws UpdateException {
        // The last colon is taken as the separator so that colons inside the JSON stay in the
        // payload, for example {"a":1}:abc splits into {"a":1} and abc.
        int index = data.lastIndexOf(":");
        if (index == -1) {
            throw new UpdateException("数据遭到破坏");
        }
        String oldMD5 = data.substring(index + 1);
        String json = data.substring(0, index);
        if (TextUtils.isEmpty(oldMD5) || TextUtils.isEmpty(json)) {
            throw new UpdateException("数据遭到破坏");
        }
        String newMD5 = DateUtils.md5(json, "AppUpdater");
        if (!oldMD5.equals(newMD5)) {
            throw new UpdateException("数据MD5校验失败");
        }
        return json;
    }

}

/*
 * Wraps the private "sf_push_sdk_sp" SharedPreferences file as a lazily created singleton, with
 * typed getters that supply fixed defaults and setters that commit synchronously.
 */
package app.tcp.push;

import android.content.Context;
import android.content.SharedPreferences;

public class PushPreferences {

    public static volatile PushPreferences instance = null;
    /**
     * These are static, so every constructor call replaces the shared prefs and editor;
     * getInstance constructs only once.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public  PushPreferences(Context context) {
        prefs = context.getSharedPreferences("sf_push_sdk_sp", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PushPreferences getInstance (Context context) {
        if (instance == null) {
            synchronized (PushPreferences.class) {
                if (instance == null) {
                    // The application context is stored so the singleton does not hold on to an
                    // activity.
                    instance = new PushPreferences(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String str) {
        return prefs.getBoolean(str, false);
    }

    public long getLong(String str) {
        // -1 is the result for a missing key, so callers can tell an unset value from 0.
        return prefs.getLong(str, -1l);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit blocks until the write is on disk, so a value read right after a put sees the new
        // data.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public String getString (String key) {
        return prefs.getString(key, "");
    }



}

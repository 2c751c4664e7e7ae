/*
 * Stores host lists and single strings in the shared PropertiesStore. Keys and values are both
 * passed through CByteUtils.encode on write and CByteUtils.decode on read. Lists are kept as JSON
 * arrays, so a list [a, b] is stored as the encoded text of ["a","b"]. init must run first so the
 * store has its cache directory. Any read failure is logged and returns null.
 */
package net.draravel;

import android.content.Context;

import app.util.PropertiesStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;

import sdk.net.util.CByteUtils;

/**
 * 功能说明：用于存储 节点IP 列表内容
 */
public class HostCache {

    public void saveHostList(String key, List<String> hosts) {
        try {
            // Null or empty lists are not written, so the previous value for that key stays.
            if (hosts == null || hosts.size() == 0)
                return;
            JSONArray jsonArray = new JSONArray(hosts);
            String content = jsonArray.toString();
            // The JSON text is encoded with the same routine used for keys.
            PropertiesStore.getInstance().saveProperty(encodeKey(key), encodeKey(content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getString(String key) {
        try {
            Properties props = PropertiesStore.getInstance().loadProperties();
            // Lookups use the encoded key, the same form the save methods wrote.
            Object value = props.get(encodeKey(key));
            if (value == null)
                return null;

            String data = value.toString();
            // An empty stored value, such as the one saveString writes for a null value, reads
            // back as null.
            if (data.trim().equals(""))
                return null;
            return new String(CByteUtils.decode(data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<String> getHostList(String key) {
        try {
            Properties props = PropertiesStore.getInstance().loadProperties();
            Object value = props.get(encodeKey(key));
            if (value == null)
                return null;

            String str = value.toString();
            String content = new String(CByteUtils.decode(str.getBytes()));

            JSONArray arr = new JSONArray(content);
            // An empty array reads as null, the same as a missing key.
            if (arr.length() == 0)
                return null;
            List<String> hosts = new ArrayList<String>();
            for (int i = 0, len = arr.length(); i < len; i++) {
                hosts.add(arr.getString(i));
            }
            return hosts;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String encodeKey(String key) {
        // Null or blank input maps to an empty string instead of being encoded.
        if (key == null || key.trim().equals(""))
            return "";
        return CByteUtils.encode(key.getBytes());
    }

    public void saveString(String key, String value) {
        try {
            PropertiesStore.getInstance().saveProperty(encodeKey(key), encodeKey(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(Context context) {
        // Must be called before any other method here.
        PropertiesStore.getInstance().initCacheDir(context);
    }

}

/*
 * Process-wide string lookup backed by a static map that callers fill directly; reads fall back to
 * a supplied default.
 */
package app.util.config;

import java.util.HashMap;
import java.util.Map;

public class PropertyStore {
    public static Map<String, String> values = new HashMap<String, String>();

    /**
     * 根据key查询到对应value
     *
     * @param key          key值不能为null或空
     * @param defaultValue 如果根据key查询不到value，就返回defaultValue<br/>
     *                     注意：如果defaultValue为null，则该函数有可能返回null
     * @return value或者defaultValue；当defaultValue无效时有可能返回null
     * <br/>抛出{@linkplain IllegalArgumentException}如果key为null或空白字符串
     */
    public static String getValue(String key, String defaultValue) {
        if (key == null || key.trim().length() == 0)
            throw new IllegalArgumentException("invalid parameter");

        String value = values.get(key);

        // A key mapped to null counts as missing: with values {"a": null}, getValue("a", "x")
        // returns "x", while getValue("b", null) returns null.
        return value != null ? value : defaultValue;
    }

}

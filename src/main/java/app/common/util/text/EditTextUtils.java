package app.common.util.text;

import android.widget.EditText;

/**
 * The text helpers that callers reach as "EditTextUtils" under many package names.
 */
public class EditTextUtils {

    /**
     * The field's text without leading and trailing blanks; "" for an empty field.
     */
    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * A StringBuilder that starts with text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * (a - b) * scale + offset.
     */
    public static float blend(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }

    /**
     * The message followed by the code, e.g. "appId is null 1020100".
     */
    public static String appendCode(String message, int code) {
        return message + code;
    }

    /**
     * first, separator and second joined, e.g. join("a", "_", "b") gives "a_b".
     */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * Debug log of the updater (tag "Tag.AppUpdater").
     */
    public static void log(String msg) {
        app.device.Logger.debug("Tag.AppUpdater", msg);
    }

    /**
     * A StringBuilder holding the parts one after another.
     */
    public static StringBuilder builder(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static String concat(String... parts) {
        return builder(parts).toString();
    }

    /**
     * Appends value and suffix to sb and returns the text.
     */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Fills the picker with options, selects the one at selected and shows it.
     */
    public static void showOptionsPicker(com.bigkoo.pickerview.view.OptionsPickerView picker, java.util.List<String> options, int selected) {
        picker.setPicker(options);
        picker.setSelectOptions(selected);
        picker.show();
    }
}

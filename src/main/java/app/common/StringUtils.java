package app.common;

import com.sf.baselib.base.App;

import java.math.BigDecimal;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * The string resource resId formatted with args.
     */
    public static String formatRes(int resId, Object... args) {
        return App.getAppContext().getString(resId, args);
    }

    /**
     * "1.50" gives "1.5", "2.0" gives "2"; text that is no number comes back as it is.
     */
    public static String stripTrailingZeros(String number) {
        try {
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }
}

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

    /**
     * A value in hundredths as a plain number with two decimals: "150" gives "1.50".
     */
    public static String fenToYuan(String fen) {
        try {
            return new BigDecimal(fen).divide(new BigDecimal(100)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * The first two characters of a licence plate: province abbreviation and city letter.
     */
    public static final java.util.regex.Pattern plateProvincePattern = java.util.regex.Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z]$");

    /**
     * A mainland licence plate: province, city letter, then 5 (or 6 for new-energy) letters or digits.
     */
    public static boolean isPlateNumber(String plate) {
        return plate != null && java.util.regex.Pattern.matches("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}$", plate);
    }
}

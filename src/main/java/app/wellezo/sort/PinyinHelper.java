package app.wellezo.sort;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The pinyin table of the GB2312 first-level characters, which are stored in pinyin order: each
 * syllable with the signed code of its first character, codes ascending, so the last entry not
 * above a character's code gives its pinyin. SelectDriverActivity sorts the drivers by it.
 * The table is derived from pinyin4j's readings when the class loads.
 */
public class PinyinHelper {

    public static final PinyinHelper instance = new PinyinHelper();

    public static int[] spellValues;
    public static String[] spells;

    /**
     * The pinyin of the name being converted.
     */
    public StringBuilder buffer = new StringBuilder();

    static {
        List<Integer> values = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Charset gb2312 = Charset.forName("GB2312");
        String last = "";
        // First level: rows 0xB0 to 0xD7, cells 0xA1 to 0xFE (row 0xD7 ends at 0xF9).
        for (int row = 0xB0; row <= 0xD7; row++) {
            for (int cell = 0xA1; cell <= (row == 0xD7 ? 0xF9 : 0xFE); cell++) {
                char c = new String(new byte[]{(byte) row, (byte) cell}, gb2312).charAt(0);
                String spell = reading(c, last);
                if (spell != null && spell.compareTo(last) > 0) {
                    values.add(row * 256 + cell - 65536);
                    names.add(spell);
                    last = spell;
                }
            }
        }
        spellValues = new int[values.size()];
        spells = new String[names.size()];
        for (int i = 0; i < spellValues.length; i++) {
            spellValues[i] = values.get(i);
            spells[i] = names.get(i);
        }
    }

    /**
     * Of the character's readings (tone and ü marks dropped), the smallest one not below last, so
     * that a character with several readings keeps the table in order.
     */
    public static String reading(char c, String last) {
        String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
        String best = null;
        if (readings == null) {
            return null;
        }
        for (String r : readings) {
            String spell = r.replaceAll("[0-9]", "").replace("u:", "v");
            if (spell.compareTo(last) >= 0 && (best == null || spell.compareTo(best) < 0)) {
                best = spell;
            }
        }
        return best;
    }
}

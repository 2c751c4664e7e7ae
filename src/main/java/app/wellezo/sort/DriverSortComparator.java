/*
 * Orders DriverBean items by their sort letters, putting "@" before and "#" after everything else
 * and comparing other letters as strings. Example: "#" against "A" reaches the second branch and
 * returns 1.
 */
package app.wellezo.sort;

import com.sf.velrotro.bean.DriverBean;

import java.util.Comparator;

public class DriverSortComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        DriverBean t1 = (DriverBean) o1;
        DriverBean t2 = (DriverBean) o2;
        if (t1.getSortLetters().equals(t2.getSortLetters())) {
            return 0;
        } else if (t1.getSortLetters().equals("@") || t2.getSortLetters().equals("#")) {
            return -1;
        } else if (t1.getSortLetters().equals("#") || t2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return t1.getSortLetters().compareTo(t2.getSortLetters());
        }
    }
}

/*
 * Orders CarBean items by their sort letters, placing "@" first and "#" last and comparing other
 * letters as strings, with equal letters giving 0. Example: "B" against "#" returns -1.
 */
package app.wellezo.sort;

import com.sf.velrotro.bean.CarBean;

import java.util.Comparator;

public class CarSortComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        CarBean t1 = (CarBean) o1;
        CarBean t2 = (CarBean) o2;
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

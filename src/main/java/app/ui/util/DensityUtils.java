/*
 * Converts between dp and px using the system display density, not the app's resources. dpToPx
 * rounds half up for non-negative values (2.75 × 10 + 0.5 gives 28); pxToDp returns the unrounded
 * float.
 */
package app.ui.util;

import android.content.res.Resources;

public class DensityUtils {

  /**
   * 将dp值转换为px值
   */
  public static int dpToPx(float spValue) {
    float fontScale = Resources.getSystem().getDisplayMetrics().density;
    return (int) (spValue * fontScale + 0.5f);
  }

  /**
   * 将px值转换为dp值
   */
  public static float pxToDp(int pxValue) {
    float fontScale = Resources.getSystem().getDisplayMetrics().density;
    return pxValue / fontScale;
  }

}

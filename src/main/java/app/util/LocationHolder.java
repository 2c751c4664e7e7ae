/*
 * Static holder for a shared LocationManager, null until something assigns it.
 */
package app.util;

import android.location.LocationManager;

/**地址管理器
 *
 */
public class LocationHolder {

    public static LocationManager locationManager;

}

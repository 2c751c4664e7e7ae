// Stand-in for Tencent Mars' entry point (com.tencent.mars.Mars), which is not served (native
// library). onCreate / onDestroy start and stop the Java long link in StnLogic.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.stn.StnLogic;

public class Mars {

    private static Context context;

    public static void init(Context ctx, Handler handler) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void onCreate(boolean isFirstStartup) {
        StnLogic.create();
    }

    public static void onDestroy() {
        StnLogic.destroy();
    }
}

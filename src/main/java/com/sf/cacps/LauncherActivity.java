package com.sf.cacps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import app.launch.SplashRunnable;

/**
 * Splash page: shown full screen for a moment, then SplashRunnable opens the main page or the
 * login page and finishes this one.
 */
public class LauncherActivity extends Activity {

    public static final long SPLASH_DELAY = 1000;

    public Handler handler = new Handler(Looper.getMainLooper());
    public SplashRunnable splashRunnable;

    public static void openPage(LauncherActivity activity, Class<?> page) {
        activity.startActivity(new Intent(activity, page));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);
        splashRunnable = new SplashRunnable(this);
        handler.postDelayed(splashRunnable, SPLASH_DELAY);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }
}

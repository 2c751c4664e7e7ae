/*
 * Base activity that locks the screen to portrait, inflates getLayoutId, registers itself with
 * ActivityStackManager and binds ButterKnife, then runs subclass hooks in a fixed order: views,
 * data, listeners, presenter, events, after-view. While hideKeyboardOnTouch is set, a touch down
 * outside a focused EditText hides the soft keyboard. onDestroy undoes setup: releaseResources,
 * unbind, then removal from the stack.
 */
package com.sf.baselib.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.activity.ActivityStackManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class SimpleActivity extends FragmentActivity {
    public Context context;
    public Unbinder unbinder;
    public boolean hideKeyboardOnTouch = true; // 点击外部收起键盘开关

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 禁止横竖屏切换
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(getLayoutId());
        ActivityStackManager.getInstance().addActivity(this);
        // Binding follows setContentView so the views exist; every hook below can rely on bound
        // fields and context.
        unbinder = ButterKnife.bind(this);
        context = this;

        initViews();
        initData();
        initListeners();
        initPresenter();
        initEvents();
        afterViewCreated();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hideKeyboardOnTouch) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                // 如果当前焦点在EditText上
                boolean outOfBounds = false;
                if (v != null && v instanceof EditText) {
                    int[] l = {0, 0};
                    v.getLocationInWindow(l);
                    // Bounds are strict: for a field at left 100 and width 200, a touch at x 300
                    // exactly counts as outside and hides the keyboard.
                    int left = l[0], top = l[1],
                            bottom = top + v.getHeight(),
                            right = left + v.getWidth();
                    outOfBounds = !((ev.getX() > left) && (ev.getX() < right) &&
                            (ev.getY() > top) && (ev.getY() < bottom));
                }
                if (outOfBounds) {
                    hideSoftInput(v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     */
    public final void hideSoftInput(View v) {
        // Does nothing when the view has no window token, as happens when it is not attached.
        IBinder token = v.getWindowToken();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initPresenter();

    public void initEvents() {
    }

    public void afterViewCreated() {
    }


    @Override
    public void onDestroy() {
        // Subclass cleanup runs before unbinding, so releaseResources can still use bound views.
        releaseResources();

        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract void releaseResources();
}

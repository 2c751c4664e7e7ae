/*
 * Builds an alert-style update dialog from fields set beforehand. Title, message, button texts,
 * listeners and forced are stored on UpdateDialog. Constructing the inner DialogViews creates,
 * shows and lays out the AlertDialog, then copies those fields into the inflated views. Later
 * field changes reach the views only through setTitle or DialogViews.setMessageText. The static
 * getters read the same fields the inner class could reach directly.
 */
package app.launch.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.StringUtils;
import app.http.AppInitializer;

import com.sf.cacps.R;

public class UpdateDialog {

    public Context context;
    /**
     * Created only inside the DialogViews constructor, so it is null until views exist.
     */
    public AlertDialog dialog;
    /**
     * 0 means unset. It is applied before title, so a non-null title replaces it.
     */
    public int titleResId;
    public CharSequence title;
    /**
     * 0 means unset. A non-null message is applied after it and takes precedence.
     */
    public int messageResId;
    public CharSequence message;
    public TextView positiveButton;
    public TextView negativeButton;
    /**
     * A button is made visible only when its text passes StringUtils.isNotEmpty. Otherwise its
     * visibility is left as the layout defines it.
     */
    public String positiveText;
    public String negativeText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public boolean shown = false;
    /**
     * Read once, in the DialogViews constructor. Setting it afterwards does not change a dialog
     * already built.
     */
    public boolean forced = false;
    /**
     * Null until DialogViews is built. setTitle checks it, so an early title is stored and applied
     * during construction.
     */
    public DialogViews views;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public UpdateDialog setTitle(CharSequence title) {
        this.title = title;
        if (views != null && views.titleView != null) {
            views.titleView.setText(title);
        }
        return this;
    }

    public static String getNegativeText(UpdateDialog dialog) {
        return dialog.negativeText;
    }

    /**
     * View.setElevation needs API 21, so the button code checks this first.
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getTitleResId(UpdateDialog dialog) {
        return dialog.titleResId;
    }

    public static CharSequence getTitle(UpdateDialog dialog) {
        return dialog.title;
    }

    public static int getMessageResId(UpdateDialog dialog) {
        return dialog.messageResId;
    }

    public static CharSequence getMessage(UpdateDialog dialog) {
        return dialog.message;
    }

    public static String getPositiveText(UpdateDialog dialog) {
        return dialog.positiveText;
    }

    /**
     * Inner, non-static class, so its constructor assigns the outer dialog, positiveButton and
     * negativeButton fields.
     */
    public class DialogViews {

        public TextView titleView;
        public TextView messageView;
        public LinearLayout buttonLayout;
        public Window window;

        public DialogViews() {

            dialog = new AlertDialog.Builder(context).create();
            // context must be an Activity or this cast throws. When the activity is finishing the
            // dialog is not shown, but the window setup below still runs.
            if (!((Activity) context).isFinishing()) dialog.show();
            // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window hold focus and
            // work with the soft keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
            window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg);
            window.setContentView(view);
            // Width is 270 dp turned into pixels with +0.5 rounding: density 3.0 gives (int) 810.5
            // = 810 px. Height is MATCH_PARENT.
            window.setLayout(
                    (int) (270 * AppInitializer.getContext().getResources()
                            .getDisplayMetrics().density + 0.5f),
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            titleView = window.findViewById(R.id.alert_title);
            messageView = window.findViewById(R.id.message);
            buttonLayout = window.findViewById(R.id.buttonPanel);

            // buttonLayout is used without a null check, so the layout must contain buttonPanel
            // with both buttons inside it.
            positiveButton = buttonLayout.findViewById(R.id.button1);
            negativeButton = buttonLayout.findViewById(R.id.button2);

            if (getTitleResId(UpdateDialog.this) != 0) {
                int titleId = getTitleResId(UpdateDialog.this);
                if (titleView != null) {
                    titleView.setText(titleId);
                }
            }
            if (getTitle(UpdateDialog.this) != null) {
                setTitleText(getTitle(UpdateDialog.this));
            }
            if (getMessageResId(UpdateDialog.this) != 0) {
                int messageId = getMessageResId(UpdateDialog.this);
                if (messageView != null) {
                    messageView.setText(messageId);
                }
            }
            if (getMessage(UpdateDialog.this) != null) {
                setMessageText(getMessage(UpdateDialog.this));
            }
            // Listeners must already be set. A null listener leaves the visible button with no
            // click handler.
            if (StringUtils.isNotEmpty(getPositiveText(UpdateDialog.this))) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(getPositiveText(UpdateDialog.this));
                positiveButton.setOnClickListener(positiveListener);
                if (isLollipopOrLater()) {
                    positiveButton.setElevation(0);
                }
            }
            if (StringUtils.isNotEmpty(getNegativeText(UpdateDialog.this))) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(getNegativeText(UpdateDialog.this));
                negativeButton.setOnClickListener(negativeListener);
                if (isLollipopOrLater()) {
                    negativeButton.setElevation(0);
                }
            }

            // A non-cancelable dialog ignores back and outside touches. BackKeyBlocker also
            // consumes the back key in onKey.
            if (forced) {
                dialog.setCancelable(false);
                dialog.setOnKeyListener(new BackKeyBlocker(this, UpdateDialog.this));
            }
        }

        /**
         * Does nothing when the layout has no alert_title view.
         */
        public void setTitleText(CharSequence titleText) {
            if (titleView != null) {
                titleView.setText(titleText);
            }
        }

        /**
         * UpdateInfoHandler also calls this to replace the message on views already built.
         */
        public void setMessageText(CharSequence messageText) {
            if (messageView != null) {
                messageView.setText(messageText);
            }
        }
    }
}

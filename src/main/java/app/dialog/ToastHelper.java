/*
 * Shows short toasts at the bottom of the screen through one custom view inflated once in the
 * constructor. Each call restyles that same view with a message, a text color and a background,
 * then shows the single Toast instance. Error, info and success differ only in background drawable
 * and text color; each resolves a string resource for the message.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import se.dravavia.accentsmart.R;

public class ToastHelper {
    public Context context;
    public Toast toast;
    public View toastView;
    public TextView messageView;
    public View backgroundView;

    public ToastHelper(Context context) {
        this.context = context;
        toastView = View.inflate(context, R.layout.toast, null);
        messageView = toastView.findViewById(R.id.text);
        backgroundView = toastView.findViewById(R.id.background);
        toast = new Toast(this.context);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
    }

    public void showError(int textResourceId) {
        showToast(context.getString(textResourceId), R.drawable.rounded_corner_red_bg, org.pjsip.pjsua2.R.color.white);
    }

    public void showInfo(int textResourceId) {
        showToast(context.getString(textResourceId), R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    /**
     * textColorId is a color resource id resolved through ContextCompat, not a color value, and
     * backgroundResourceId is a drawable resource id.
     */
    public void showToast(String message, int backgroundResourceId, int textColorId) {
        messageView.setText(message);
        messageView.setTextColor(ContextCompat.getColor(context, textColorId));
        backgroundView.setBackground(ContextCompat.getDrawable(context, backgroundResourceId));
        toast.show();
    }

    public void showSuccess(int textResourceId) {
        showToast(context.getString(textResourceId), R.drawable.rounded_corner_green_bg, org.pjsip.pjsua2.R.color.white);
    }
}

/*
 * Opens a fixed privacy-policy web page by starting an ACTION_VIEW intent from the host activity.
 * The system chooses which app displays it.
 */
package app.drawer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import app.activity.base.BaseDrawerActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final DrawerController controller;

    public PrivacyPolicyClickListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        final BaseDrawerActivity activity = (BaseDrawerActivity) controller.host;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/privacy-policy")));
    }
}

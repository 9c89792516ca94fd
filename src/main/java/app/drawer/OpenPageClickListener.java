/*
 * Shows a new ContentFragment in the host activity on each tap, so repeated taps each create a
 * fresh fragment instance rather than reusing one.
 */
package app.drawer;

import android.view.View;

import java.util.Objects;

import app.activity.base.BaseDrawerActivity;
import app.settings.ContentFragment;

public final class OpenPageClickListener implements View.OnClickListener {
    public final DrawerController controller;

    public OpenPageClickListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        final BaseDrawerActivity activity = (BaseDrawerActivity) controller.host;
        Objects.requireNonNull(activity);
        activity.showFragment(new ContentFragment());
    }
}

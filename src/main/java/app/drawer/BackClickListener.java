/*
 * Forwards a tap on its view to DrawerController.navigateBack, which pops a fragment or leaves the
 * activity.
 */
package app.drawer;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final DrawerController controller;

    public BackClickListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        controller.navigateBack();
    }
}

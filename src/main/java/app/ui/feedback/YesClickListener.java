package app.ui.feedback;

import android.view.View;

import p.a.a.d_4;

public final class YesClickListener implements View.OnClickListener {
    public final YesNoListener dialog;

    public YesClickListener(YesNoListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        d_4.i("User choose Yes in Yes No Dialog");
        dialog.onYes();
    }
}

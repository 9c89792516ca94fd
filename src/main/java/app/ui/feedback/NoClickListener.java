package app.ui.feedback;

import android.view.View;

import p.a.a.d_4;

public final class NoClickListener implements View.OnClickListener{
    public final YesNoListener dialog;

    public NoClickListener(YesNoListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        d_4.i("User choose No in Yes No Dialog");
        dialog.onNo();
    }
}

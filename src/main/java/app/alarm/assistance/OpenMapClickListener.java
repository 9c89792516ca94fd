/*
 * Opens the stored coordinates in the Google Maps app when clicked.
 */
package app.alarm.assistance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenMapClickListener implements View.OnClickListener {
    public final AlarmFragment fragment;
    public final String address;
    public final String coordinates;

    public OpenMapClickListener(AlarmFragment fragment, String address, String coordinates) {
        this.fragment = fragment;
        this.address = address;
        this.coordinates = coordinates;
    }

    @Override
    public final void onClick(View view) {
        AlarmFragment alarmFragment = this.fragment;
        String str2 = this.coordinates;
        // The coordinates go into the q parameter as is, with no encoding; a value of 59.3,18.0
        // gives geo:0,0?q=59.3,18.0.
        Uri parse = Uri.parse("geo:0,0?q=" + str2);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.setPackage("com.google.android.apps.maps");
        // Pinning the package limits the intent to that one app. If no activity resolves, the
        // click does nothing instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(alarmFragment.getActivity().getPackageManager()) != null) {
            alarmFragment.startActivity(intent);
        }
    }
}

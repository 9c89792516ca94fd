/*
 * Consumer that copies a department's voice and technical alarm beep settings from a
 * RegisterDepartmentDto into session preferences.
 */
package app.session;

import android.content.SharedPreferences;

import se.dravavia.tesapp.data.SharedPrefObject;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;

import io.reactivex.functions.Consumer;

public final class DepartmentPrefsSaver implements Consumer {

    public final SessionManager manager;

    public DepartmentPrefsSaver(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object value) {
        SessionManager manager = this.manager;
        RegisterDepartmentDto department = (RegisterDepartmentDto) value;

        SharedPrefObject sharedPrefObject = manager.session;
        // Both values go through one editor so a single apply writes them together; apply updates
        // memory at once and writes to disk in the background.
        SharedPreferences.Editor edit = sharedPrefObject.mPreferences.edit();
        sharedPrefObject.nullInt(edit, "beepVoiceAlarm", department.beepVoiceAlarm);
        sharedPrefObject.nullInt(edit, "beepTechnicalAlarm", department.beepTechAlarm);

        edit.apply();
    }
}

/*
 * Fills the settings screen when a view attaches: phone details, toggle rows and menu entries,
 * each shown only if the user's modules, role, feature flags or password state allow it. After
 * that, menu clicks are dispatched by string resource id, and toggles flip and persist a stored
 * setting and echo the new value back. saveAlarmSound stores the alarm flag locally before sending
 * it to the server. Every view call needs a view attached, because detach clears the field.
 */
package app.settings;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.sync.SaveAlarmSignalErrorHandler;
import app.sync.SaveAlarmSignalSuccessHandler;
import app.ui.callback.AlarmSoundListener;
import app.ui.callback.BaseListener;
import app.ui.presenter.Presenter;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound.SaveAlarmSignalAction;

import timber.log.Timber;

public class SettingsPresenter implements Presenter {

    public ApplicationSettings settings;
    public final SettingsView rfidReader;
    public final SessionUserPrefs userSession;
    public final ModuleAccessChecker permissions;
    public final AlarmAndPresenceActions alarmSaver;
    public final FeatureSettings featureToggles;

    public DataManager dataManager;
    public AlarmSoundListener view;

    public SettingsPresenter(ApplicationSettings settings, SettingsView rfidReader, SessionUserPrefs userSession,
                             ModuleAccessChecker permissions, DataManager dataManager, AlarmAndPresenceActions alarmSaver,
                             FeatureSettings featureToggles) {
        this.settings = settings;
        this.rfidReader = rfidReader;
        this.userSession = userSession;
        this.permissions = permissions;
        this.dataManager = dataManager;
        this.alarmSaver = alarmSaver;
        this.featureToggles = featureToggles;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    /**
     * Casts the listener to AlarmSoundListener, so attaching any other BaseListener throws.
     */
    @Override
    public void attach(BaseListener view) {
        this.view = (AlarmSoundListener) view;

        final String phoneName = settings.getPhoneName();
        final String phoneNumber = settings.getPhoneNumber();
        final String primaryIp = settings.getFullPrimaryAddress();
        final String secondaryIp = settings.getFullSecondaryAddress();
        this.view.showSoundInfo(phoneName, phoneNumber, primaryIp, secondaryIp);
        if (permissions.hasModule(Module.ActionReg)) {
            // Both toggle rows require the ActionReg module. Each passes the current stored value
            // and the label resource that later identifies it in onSettingToggled.
            this.view.setSoundEnabled(settings.getSortBySubCategory(), R.string.sort_list_on_category);
        }
        if (permissions.hasModule(Module.ActionReg)) {
            this.view.setSoundEnabled(settings.getShowVisitTime(), R.string.show_visit_time);
        }
        // Populate menu according to the users rights
        if (permissions.hasRole(Role.RegisterRfid)) {
            this.view.selectSound(R.string.read_tag);
        }
        if (!featureToggles.isDm80FeatureEnabled(Dm80Feature.SoundByAdmin) && permissions.hasAlarmModule()) {
            this.view.selectSound(R.string.alarm_settings);
        }
        // Change password is shown when at least -1 days remain, so -1 shows it and -2 hides it.
        // It never appears with external login.
        if (userSession.getRemainingPasswordDays() >= -1 && !settings.isExternalLogin()) {
            this.view.selectSound(R.string.change_password);
        }
        this.view.playSound("v. 6.0.1");
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * The local value is written first and is not undone if the remote save fails. Both result
     * handlers receive the same flag.
     */
    public void saveAlarmSound(boolean isAlarmMuted) {
        dataManager.setAlarmEnabled(userSession.getUsername(), isAlarmMuted);
        Timber.i("ALARMSOUND - saveAlarmSignalRemotely()");
        SaveAlarmSignalAction action = new SaveAlarmSignalAction();
        action.setUserUuid(alarmSaver.session.getUserUuid());
        action.setAlarmSignal(isAlarmMuted);
        alarmSaver.actionHandler.addAction(action, alarmSaver.session.getActionTarget())
                .subscribe(new SaveAlarmSignalSuccessHandler(isAlarmMuted), new SaveAlarmSignalErrorHandler(isAlarmMuted));
    }

    /**
     * Ids other than the three handled ones are ignored. The muted flag and sound list are read at
     * click time, so they reflect the latest stored state.
     */
    public void onMenuItemClicked(int s) {
        if (s == R.string.change_password) {
            view.stopSound();
        } else if (s == R.string.read_tag) {
            rfidReader.showProgress();
        } else if (s == R.string.alarm_settings) {
            final boolean isAlarmMuted = dataManager.getIsAlarmMuted(userSession.getUsername());
            view.showSounds(dataManager.getAlarmSounds(), isAlarmMuted);
        }
    }

    /**
     * Example: a stored sort-by-subcategory value of true becomes false, is saved, and the view
     * gets (item, false). An unknown item changes nothing and still reports false.
     */
    public void onSettingToggled(final int item) {
        boolean newVal = false;
        if (item == R.string.sort_list_on_category) {
            newVal = !settings.getSortBySubCategory();
            settings.setSortBySubCategory(newVal);
        }
        if (item == R.string.show_visit_time) {
            newVal = !settings.getShowVisitTime();
            settings.setShowVisitTime(newVal);
        }
        view.setVolumeLevel(item, newVal);
    }
}

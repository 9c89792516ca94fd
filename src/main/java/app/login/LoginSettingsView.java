/*
 * Declares what the login settings screen offers: filling the fields from stored settings,
 * flagging each field valid or invalid, enabling verify and done, showing the two address check
 * marks, and closing the screen.
 */
package app.login;

import app.ui.callback.BaseListener;

import se.dravavia.tesapp.data.ApplicationSettings;

/**
 * Interface for login settings fragment.
 */
public interface LoginSettingsView extends BaseListener {
    void setSecondaryPortValid(boolean valid);

    void setDoneEnabled(boolean enabled);

    void setPrimaryPortValid(boolean valid);

    void setPrimaryAddressValid(boolean valid);

    void setSipServerValid(boolean valid);

    void closeScreen();

    void setPhoneNumberValid(boolean valid);

    void setFirstAddressChecked(boolean checked);

    void setSecondaryAddressValid(boolean valid);

    void setSecondAddressChecked(boolean checked);

    void setVerifyEnabled(boolean enabled);

    void showSettings(ApplicationSettings settings);
}

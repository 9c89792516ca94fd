package app.login;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.i18n.phonenumbers.NumberParseException;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import app.sync.DeviceScreenChecker;
import app.navigation.SettingsView;
import app.ui.callback.BaseListener;

import app.prefs.PreferencesStore;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.tes.UrlUtil;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import io.reactivex.functions.Predicate;

/**
 * Presenter for the connection settings shown in a {@link LoginSettingsView}.
 */
public class LoginPresenter implements LoginView2 {
    public final ServerHandler serverHandler;
    public Disposable connectDisposable, checkDisposable, wifiDisposable, testDisposable, retryDisposable;
    public ApplicationSettings settings;
    public LoginSettingsView view;
    public SettingsView loginService;
    public PreferencesStore connectivityHelper;
    public DeviceScreenChecker phoneInfo;


    public LoginPresenter(ApplicationSettings settings, SettingsView loginService, ServerHandler serverHandler, PreferencesStore connectivityHelper, DeviceScreenChecker phoneInfo) {
        this.settings = settings;
        this.loginService = loginService;
        this.serverHandler = serverHandler;
        this.connectivityHelper = connectivityHelper;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public void showConnecting() {
        view.closeScreen();
    }

    @Override
    public void attach(BaseListener view) {
        this.view = (LoginSettingsView) view;

        // Auto-fill runs only when both the number and the name are empty, so values the user
        // entered are never overwritten.
        if (TextUtils.isEmpty(settings.getPhoneNumber()) && TextUtils.isEmpty(settings.getPhoneName())) {
            // Read the device's own number, if the permission allows it
            String phoneNumber = "";
            // getLine1Number throws SecurityException without phone permission, and the number
            // then stays empty. It may also return null, which the formatting step below turns
            // into an empty string.
            try {
                TelephonyManager telephonyManager = phoneInfo.telephonyManager;
                if (telephonyManager != null) {
                    phoneNumber = telephonyManager.getLine1Number();
                }
            } catch (SecurityException e) {
                Object[] args = {e};
                Timber.w("Could not retrieve phone number", args);
            }

            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

            // Format the number nationally and keep only its digits
            String formattedNumber;
            formatting:
            {
                if (phoneNumber != null) {
                    PhoneNumber parsedNumber;
                    try {
                        parsedNumber = phoneNumberUtil.parse(phoneNumber, "");
                    } catch (NumberParseException e) {
                        // When parsing fails, the raw number is only filtered to digits and the
                        // formatting is skipped.
                        formattedNumber = phoneNumber.replaceAll("[[^0-9]+/g]", "");
                        break formatting;
                    }
                    String rawInput = phoneNumberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                    // In Java this character class is the union of [^0-9] with '+', '/' and 'g',
                    // so it removes every character except 0-9. Example: "+46 70-123 45 67"
                    // becomes "46701234567".
                    formattedNumber = rawInput.replaceAll("[[^0-9]+/g]", "");
                } else {
                    formattedNumber = "";
                }
            }

            Context context = phoneInfo.context;
            // A null context leaves the name empty, and the number is stored either way.
            settings.setPhoneNumberAndName(formattedNumber,
                    context != null ? Settings.Global.getString(context.getContentResolver(), "device_name") : "");
        }

        // Settings are shown whether or not the auto-fill ran.
        this.view.showSettings(settings);
    }

    @Override
    public void detach() {
        // Only the view reference is dropped, and subscriptions keep running until dispose().
        view = null;
    }

    @Override
    public void dispose() {
        // Each handle may still be null if its step never started.
        if (checkDisposable != null)
            checkDisposable.dispose();
        if (retryDisposable != null)
            retryDisposable.dispose();
        if (wifiDisposable != null)
            wifiDisposable.dispose();
        if (connectDisposable != null)
            connectDisposable.dispose();
        if (testDisposable != null)
            testDisposable.dispose();
    }

    /**
     * Validate all input.
     *
     * @param phoneNumber      Phone number
     * @param firstAddress     First address
     * @param firstPort        Port for the first address
     * @param secondAddress    Second address
     * @param secondPort       Port for the second address
     * @param sipServerAddress SIP server address
     * @return true if all data is valid, otherwise false
     */
    public final boolean validateInput(String phoneNumber, String firstAddress, String firstPort,
                                       String secondAddress, String secondPort, String sipServerAddress) {

        // Set view fields to valid, so that the error messages won't show if there's no need
        view.setPhoneNumberValid(true);
        view.setPrimaryAddressValid(true);
        view.setSecondaryAddressValid(true);
        view.setPrimaryPortValid(true);
        view.setSecondaryPortValid(true);
        view.setSipServerValid(true);

        // Make sure the phone number contains only numbers and that it's filled in
        if ((TextUtils.isEmpty(phoneNumber.trim()) || !phoneNumber.matches("\\+?\\d+"))) {
            // The regex runs on the untrimmed text and allows only one leading '+', so " 0701" and
            // "070 12" are rejected. phoneNumber must not be null. Checks stop at the first
            // failure, so at most one field is marked invalid per call.
            view.setPhoneNumberValid(false);
            return false;
        }

        // The address fields should only be valid if they're valid URLS
        if ((!UrlUtil.isUrl(firstAddress))) {
            view.setPrimaryAddressValid(false);
            return false;
        }

        // firstPort must be non-empty and parse as an int. Values such as -1 or 70000 also pass,
        // because no range is checked.
        if (isNotInteger(firstPort, false)) {
            view.setPrimaryPortValid(false);
            return false;
        }

        // The second address is optional, and when it is empty its port is not checked at all.
        if (!TextUtils.isEmpty(secondAddress) && !UrlUtil.isUrl(secondAddress)) {
            view.setSecondaryAddressValid(false);
            return false;
        }

        if (!TextUtils.isEmpty(secondAddress) && isNotInteger(secondPort, false)) {
            view.setSecondaryPortValid(false);
            return false;
        }

        // The SIP server must match either Android's IP address pattern or its web URL pattern.
        if (!Patterns.IP_ADDRESS.matcher(sipServerAddress).matches() && !Patterns.WEB_URL.matcher(sipServerAddress).matches()) {
            view.setSipServerValid(false);
            return false;
        }

        return true;
    }

    /**
     * Check every second if we are connected to the desired transport and return it as an Observable.
     *
     * @param transport Wifi or Mobile
     * @return True is connected
     */
    public final Observable<Boolean> checkNetwork(final Connection.Transport transport) {
        // No network check is needed for the default transport
        if (transport.equals(Connection.Transport.DEFAULT))
            return Observable.just(Boolean.TRUE).observeOn(AndroidSchedulers.mainThread());

        // The mapped check reports TRUE only while the active network is connected and of the
        // requested type (see NetworkCheckFunction).
        Observable interval = Observable.interval(1L, TimeUnit.SECONDS);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return interval.timeInterval(unit, scheduler)
                .flatMap(new NetworkCheckFunction(this, transport), false)
                .filter((Predicate<Boolean>) Boolean::booleanValue)
                .timeout(20L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns true when input is not a usable integer. Examples: ("", false) gives true, ("",
     * true) gives false, ("80", any) gives false, ("8a", any) gives true. Values beyond int range
     * throw NumberFormatException and count as not an integer.
     */
    public final boolean isNotInteger(String input, boolean canBeEmpty) {
        boolean result = (input.isEmpty() && canBeEmpty);
        try {
            if (!input.isEmpty()) {
                Integer.valueOf(input);
                result = true;
            }
        } catch (NumberFormatException ex) {
            result = false;
        }
        return !result;
    }

    /**
     * Switches the network to the secondary transport and tries the secondary connection,
     * or switches back to the primary transport when there is no secondary connection.
     *
     * @param transport          Primary transport
     * @param secondaryTransport Secondary transport
     * @param connectObservable  Check of the secondary connection, or null
     */
    public final void connectWithWifi(Connection.Transport transport, Connection.Transport secondaryTransport, Single<Object> connectObservable) {
        if (connectObservable != null) {
            // The transport is switched before checkNetwork starts, so the wait sees the secondary
            // network.
            serverHandler.enableWifi(secondaryTransport);
            wifiDisposable = checkNetwork(secondaryTransport).subscribe(new WifiEnabledConsumer(this, connectObservable, transport), new ConnectFailureConsumer(this, transport), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
            // With no secondary connection, return to the primary transport and let the user
            // verify again.
            serverHandler.enableWifi(transport);
            view.setVerifyEnabled(true);
        }
    }


    @Override
    public void showLoginFields(String phoneNumber, String phoneNumberName, String firstAddress, String firstPort, Connection.Transport transport,
                                String secondAddress, String secondPort, Connection.Transport secondaryTransport, String sipServerAddress, String sipServerPort, boolean httpsEnabled, boolean httpsEnabledSip) {
        if (validateInput(phoneNumber, firstAddress, firstPort, secondAddress, secondPort, sipServerAddress)) {
            int connectTimeout;
            // The value stored as connectTimeout comes from secondPort, or 10000 when it is empty.
            // validateInput checks secondPort only when secondAddress is set, so a non-numeric
            // secondPort is marked invalid here.
            if (TextUtils.isEmpty(secondPort)) {
                connectTimeout = 10000;
            } else {
                try {
                    connectTimeout = Integer.parseInt(secondPort);
                } catch (NumberFormatException e) {
                    view.setSecondaryPortValid(false);
                    return;
                }
            }

            // firstPort was already checked to parse as an int.
            settings.setConnectionSettings(phoneNumberName, phoneNumber, firstAddress, Integer.valueOf(firstPort), transport, secondAddress, connectTimeout,
                    secondaryTransport, sipServerAddress, sipServerPort, httpsEnabled, httpsEnabledSip);

            // Create the complete server address
            String serverAddress = UrlUtil.createCompleteAddress(firstAddress, firstPort);

            // Check whether the primary address is external
            Single observable = serverHandler.checkIsExternal(serverAddress, transport, false).timeout(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
            // StopLoadingConsumer turns Done off and StartLoadingAction turns it back on.
            // testDisposable keeps the handle for dispose().
            StopLoadingConsumer onSubscribe = new StopLoadingConsumer(this);
            testDisposable = observable.doOnSubscribe(onSubscribe).doFinally(new StartLoadingAction(this)).subscribe(new ExternalAuthHandler(this), new LoginErrorHandler(this));
        }
    }

    /**
     * Login functionality
     *
     * @param phoneNumber      The phone number of the device.
     * @param firstAddress     The first address that we should try to reach the server at.
     * @param firstPort        The first port that we should try to reach the server at.
     * @param transport        The transport to be used on the first channel.
     * @param secondAddress    The second address that we should try to reach the server at.
     * @param secondPort       The second port that we should try to reach the server at.
     * @param secondTransport  The transport to be used on the second channel.
     * @param sipServerAddress The SIP server address.
     */
    @Override
    public void login(String phoneNumber, String firstAddress, String firstPort, Connection.Transport transport, String secondAddress, String secondPort, Connection.Transport secondTransport, String sipServerAddress) {

        if (validateInput(phoneNumber, firstAddress, firstPort, secondAddress, secondPort, sipServerAddress)) {
            Single primaryConnectObservable;
            Single secondaryConnectObservable = null;

            String serverAddress = UrlUtil.createCompleteAddress(firstAddress, firstPort);

            // A previous check is released and cleared before a new login attempt starts.
            if (checkDisposable != null) {
                checkDisposable.dispose();
                checkDisposable = null;
            }
            // Verify stays off until a failure path turns it back on, in ConnectFailureConsumer or
            // connectWithWifi.
            view.setVerifyEnabled(false);

            primaryConnectObservable = serverHandler.checkConnection(serverAddress, transport, false);

            // Create the complete secondary server address
            if (!TextUtils.isEmpty(secondAddress)) {

                String secondServerAddress = UrlUtil.createCompleteAddress(secondAddress, secondPort);

                // Clearing retryDisposable lets WifiEnabledConsumer start a fresh secondary check,
                // since it starts one only while the field is null.
                if (retryDisposable != null) {
                    retryDisposable.dispose();
                    retryDisposable = null;
                }

                secondaryConnectObservable = serverHandler.checkConnection(secondServerAddress, secondTransport, false);
            }

            // Switch to the primary transport before checkNetwork waits for it.
            serverHandler.enableWifi(transport);

            // If the primary step fails, RetryConnectConsumer falls back to the secondary
            // connection. When secondaryConnectObservable is null, it returns to the primary
            // transport instead.
            connectDisposable = checkNetwork(transport).subscribe(new ConnectTimeoutHandler(this, primaryConnectObservable, transport, secondTransport, secondaryConnectObservable), new RetryConnectConsumer(this, transport, secondTransport, secondaryConnectObservable), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @Override
    public void resume() {
    }

}

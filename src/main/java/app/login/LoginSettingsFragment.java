/*
 * Shows and edits the login connection settings: phone number and name, primary and secondary
 * server address, port and bearer, and SIP options. setUpView binds the widgets and hands this
 * fragment to the listener classes behind the buttons. The LoginSettingsView methods fill the
 * fields from ApplicationSettings, mark fields valid or invalid, toggle the verify and done
 * buttons and close the screen. Settings can also come from a scanned barcode in properties
 * format, which the options menu requests and onActivityResult parses. Bearer spinner positions
 * and Connection.Transport ordinals are used interchangeably in both directions.
 */
package app.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

import app.activity.base.BaseActivity;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.renvedor.PermissionDelegate;
import app.presenter.camera.BaseFragment;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import timber.log.Timber;

public class LoginSettingsFragment extends BaseFragment<LoginView2, LoginSettingsView> implements LoginSettingsView {

    public EditText phoneNameEdit;
    public EditText phoneNumberEdit;
    public EditText primaryAddressEdit;
    public EditText primaryPortEdit;
    public EditText secondaryAddressEdit;
    public EditText secondaryPortEdit;
    public EditText sipServerEdit;
    public EditText sipPasswordEdit;

    public CheckBox sipTcpCheck;
    public CheckBox sipInfoCheck;

    public Spinner primarySpinner;
    public Spinner secondarySpinner;

    /**
     * One adapter backs both bearer spinners, so both list the same entries in the same order.
     * showSettings checks it for null before selecting a position.
     */
    public ArrayAdapter<CharSequence> bearerAdapter;

    public Button verifyButton;
    public Button doneButton;
    public CheckedTextView firstAddressCheck;
    public CheckedTextView secondAddressCheck;

    /**
     * Visible exactly while done is disabled, see setDoneEnabled.
     */
    public View progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_settings;
    }

    @Override
    public String getTitleText() {
        return "Login Settings";
    }

    @Override
    public void setUpView(View rootView, Bundle savedInstanceState) {
        // Every input widget is looked up in the inflated layout, and each cast requires the
        // layout id to refer to that widget type.
        primaryAddressEdit = (EditText) rootView.findViewById(R.id.primary_address);
        primaryPortEdit = (EditText) rootView.findViewById(R.id.primary_port);
        phoneNumberEdit = (EditText) rootView.findViewById(R.id.phone_nbr);
        phoneNameEdit = (EditText) rootView.findViewById(R.id.phone_name);
        secondaryPortEdit = (EditText) rootView.findViewById(R.id.secondary_port);
        phoneNameEdit = (EditText) rootView.findViewById(R.id.phone_name);
        secondaryAddressEdit = (EditText) rootView.findViewById(R.id.secondary_address);
        sipServerEdit = (EditText) rootView.findViewById(R.id.sip_server_name);
        sipPasswordEdit = (EditText) rootView.findViewById(R.id.sip_password);
        sipTcpCheck = (CheckBox) rootView.findViewById(R.id.settings_sip_use_tcp);
        sipInfoCheck = (CheckBox) rootView.findViewById(R.id.settings_sip_use_sipinfo);
        primarySpinner = (Spinner) rootView.findViewById(R.id.primary_spinner);
        secondarySpinner = (Spinner) rootView.findViewById(R.id.secondary_spinner);

        // Entries come from R.array.bearer_array, and their order has to follow
        // Connection.Transport because a position is read as an ordinal.
        bearerAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.bearer_array, android.R.layout.simple_spinner_item);
        bearerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        primarySpinner.setAdapter(bearerAdapter);
        secondarySpinner.setAdapter(bearerAdapter);

        progressBar = rootView.findViewById(R.id.progressBar);

        verifyButton = (Button) rootView.findViewById(R.id.verify);
        verifyButton.setOnClickListener(new ConnectClickListener2(this));

        firstAddressCheck = (CheckedTextView) rootView.findViewById(R.id.check_first_adress);
        // Both check marks start hidden and only appear once setFirstAddressChecked or
        // setSecondAddressChecked is called.
        firstAddressCheck.setVisibility(View.GONE);
        secondAddressCheck = (CheckedTextView) rootView.findViewById(R.id.check_second_adress);
        secondAddressCheck.setVisibility(View.GONE);

        View advancedSettings = rootView.findViewById(R.id.advanced_settings);
        TextView advancedToggle = (TextView) rootView.findViewById(R.id.advanced_toggle);
        // The toggle label starts filled with "+". AdvancedToggleListener is given both the label
        // and the advanced section view.
        advancedToggle.setText(String.format(getString(R.string.advanced), "+"));
        advancedToggle.setOnClickListener(new AdvancedToggleListener(this, advancedToggle, advancedSettings));

        ((Button) rootView.findViewById(R.id.cancel)).setOnClickListener(new ConnectClickListener(this));
        doneButton = (Button) rootView.findViewById(R.id.done);
        // setDoneEnabled later toggles this button together with the progress bar.
        doneButton.setOnClickListener(new LoginSubmitListener(this));

        // Without this, onOptionsItemSelected is not called, and that is where the QR scan item is
        // handled.
        setHasOptionsMenu(true);
    }

    @Override
    public void injectComponent(Marker component) {
        // The cast requires the screen component implementation, so any other Marker type fails
        // here with ClassCastException. Shared services come from the app component, and the
        // presenter comes from the screen's own provider.
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponent =
                (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
        navigator = screenComponent.subComponent.appComponent.navigatorProvider.get();
        session = screenComponent.subComponent.appComponent.sessionProvider.get();
        dataManager = screenComponent.subComponent.appComponent.dataManagerProvider.get();
        featureManager = screenComponent.subComponent.appComponent.featureManagerProvider.get();
        presenter = (LoginView2) screenComponent.loginSettingsPresenterProvider.get();
    }

    @Override
    public void showSettings(ApplicationSettings applicationSettings) {
        phoneNumberEdit.setText(applicationSettings.getPhoneNumber());
        phoneNameEdit.setText(applicationSettings.getPhoneName());
        primaryAddressEdit.setText(applicationSettings.getPrimaryAddress());
        primaryPortEdit.setText(String.valueOf(applicationSettings.getPrimaryPort()));
        // The transport's ordinal is used directly as the spinner position of the matching entry.
        Connection.Transport primaryTransport = applicationSettings.getPrimaryTransport();
        if (bearerAdapter != null) {
            primarySpinner.setSelection(primaryTransport.ordinal());
        }
        secondaryAddressEdit.setText(applicationSettings.getSecondaryAddress());
        secondaryPortEdit.setText(String.valueOf(applicationSettings.getSecondaryPort()));
        Connection.Transport secondaryTransport = applicationSettings.getSecondaryTransport();
        if (bearerAdapter != null) {
            secondarySpinner.setSelection(secondaryTransport.ordinal());
        }
        sipServerEdit.setText(applicationSettings.getSipServerAddress());
        sipPasswordEdit.setText(applicationSettings.getSipPassword());
        sipTcpCheck.setChecked(applicationSettings.isSipTcpEnabled());
        sipInfoCheck.setChecked(applicationSettings.useSipInfo());
    }

    @Override
    public void setVerifyEnabled(boolean enabled) {
        verifyButton.setEnabled(enabled);
        if(enabled) {
            verifyButton.setBackgroundResource(R.drawable.rounded_button_blue);
        } else {
            verifyButton.setBackgroundResource(R.drawable.rounded_button_grey);
        }
    }

    @Override
    public void setFirstAddressChecked(boolean checked) {
        firstAddressCheck.setChecked(checked);

        // The mark is made visible on every call, true or false, so after the first result it
        // stays shown with its current state.
        firstAddressCheck.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSecondAddressChecked(boolean checked) {
        secondAddressCheck.setChecked(checked);

        secondAddressCheck.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPrimaryAddressValid(boolean valid) {
        // Each set...Valid method follows this shape: a valid field gets the normal stroked
        // background, while an invalid one gets the red background and an error message through
        // showErrorRes.
        if (valid) {
            primaryAddressEdit.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            primaryAddressEdit.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            showErrorRes(R.string.invalid_server_specified);
        }
    }

    @Override
    public void setPrimaryPortValid(boolean valid) {
        if(valid) {
            primaryPortEdit.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            primaryPortEdit.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            showErrorRes(R.string.invalid_port_specified);
        }
    }

    @Override
    public void setSecondaryPortValid(boolean valid) {
        if(valid) {
            secondaryPortEdit.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            secondaryPortEdit.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            showErrorRes(R.string.invalid_port_specified);
        }
    }

    @Override
    public void setSecondaryAddressValid(boolean valid) {
        if(valid) {
            secondaryAddressEdit.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            secondaryAddressEdit.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            showErrorRes(R.string.invalid_server_specified);
        }
    }

    @Override
    public void setPhoneNumberValid(boolean valid) {
        if(valid) {
            phoneNumberEdit.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            phoneNumberEdit.setBackgroundResource(R.drawable.rounded_corner_red_bg);
            showErrorRes(R.string.no_phone_nbr);
        }
    }

    @Override
    public void setSipServerValid(boolean valid) {
        if(valid) {
            sipServerEdit.setBackgroundResource(R.drawable.rounded_corner_white_bg_with_dark_strokes);
        } else {
            // Here an invalid SIP server is flagged with setError on the field itself instead of
            // the red background.
            sipServerEdit.setError(getString(R.string.invalid_server_specified));
            showErrorRes(R.string.invalid_server_specified);
        }
    }

    @Override
    public void closeScreen() {
        // Pops the activity's fragment back stack, then updates BaseActivity's navigation. The
        // cast requires the host activity to be a BaseActivity.
        this.getActivity().getFragmentManager().popBackStack();
        ((BaseActivity) getActivity()).getNavigation().update();
    }

    /**
     * Turns a spinner position into a transport: position 1 gives
     * Connection.Transport.values()[1], and no selection gives DEFAULT. A position past the enum's
     * size throws ArrayIndexOutOfBoundsException.
     */
    public final Connection.Transport getSelectedTransport(Spinner spinner) {
        int selectedItemPosition = spinner.getSelectedItemPosition();

        if (selectedItemPosition == Spinner.INVALID_POSITION) {
            return Connection.Transport.DEFAULT;
        } else {
            return Connection.Transport.values()[selectedItemPosition];
        }
    }

    @Override
    public void setDoneEnabled(boolean enabled) {
        doneButton.setEnabled(enabled);
        // Keeps done and the progress bar opposite, so a disabled done button always comes with
        // visible progress.
        progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The QR item goes through PermissionDelegate with the camera permission, a rationale
        // string and a ScanBarcodeListener bound to this fragment. Every item is still passed to
        // the superclass afterwards.
        if (item.getItemId() == R.id.qrscan) {
            PermissionDelegate.requestPermission(getActivity(), R.string.request_camera_permission_qr, Manifest.permission.CAMERA,
                    new ScanBarcodeListener(this));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9001 is the barcode capture request.
        if (requestCode == 9001) {
            // Only result code 0 counts as a capture. Any other code is logged with its
            // CommonStatusCodes string and shown as an error.
            if (resultCode == 0) {
                if (data != null) {
                    String barcodeString = data.getStringExtra("barcode");
                    Timber.d("got data", new Object[0]);
                    // An empty or null barcode string leaves every field as it was.
                    if (!TextUtils.isEmpty(barcodeString)) {
                        // The barcode holds the settings in properties format.
                        Properties properties = new Properties();

                        StringReader stringReader = null;
                        try {
                            stringReader = new StringReader(barcodeString);
                            // load parses key=value lines. For example, the lines address=host and
                            // port=2000 put host in the primary address and 2000 in the primary
                            // port.
                            properties.load(stringReader);

                            // Missing keys fall back to empty text for the addresses, phone number
                            // and name, and to 10000 for both ports.
                            primaryAddressEdit.setText(properties.getProperty("address", ""));
                            primaryPortEdit.setText(String.valueOf(properties.getProperty("port", Integer.toString(10000))));

                            secondaryAddressEdit.setText(properties.getProperty("secondaryAddress", ""));
                            secondaryPortEdit.setText(String.valueOf(properties.getProperty("secondaryPort", Integer.toString(10000))));

                            phoneNumberEdit.setText(properties.getProperty("phoneNbr", ""));
                            phoneNameEdit.setText(properties.getProperty("phoneName", ""));

                            int primaryBearer = 0;
                            try {
                                // The bearer name is upper-cased before valueOf, so lower-case
                                // names match. A missing key uses DEFAULT's name, and an unknown
                                // name leaves position 0.
                                primaryBearer = Connection.Transport.valueOf(properties.getProperty("serverBearer", Connection.Transport.DEFAULT.name()).toUpperCase()).ordinal();
                            } catch (IllegalArgumentException e) {
                                // Unknown bearer, the first entry is selected.
                            }
                            primarySpinner.setSelection(primaryBearer);

                            int secondaryBearer = 0;
                            try {
                                secondaryBearer = Connection.Transport.valueOf(properties.getProperty("secondaryServerBearer", Connection.Transport.DEFAULT.name()).toUpperCase()).ordinal();
                            } catch (IllegalArgumentException e) {
                                // Unknown bearer, the first entry is selected.
                            }
                            secondarySpinner.setSelection(secondaryBearer);

                        } catch (IOException e) {
                            // load runs before any field is set, so after a read failure the
                            // fields keep their old values and the error is only logged.
                            Timber.e("failed to read data", new Object[0]);
                        } finally {
                            // The reader is closed whether or not parsing succeeded.
                            if (stringReader != null) {
                                stringReader.close();
                            }
                        }
                    }

                } else {
                    Timber.d("No barcode captured, intent data is null", new Object[0]);
                }

            } else {
                String statusMessage = String.format("Error %s", com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(resultCode));
                Timber.d(statusMessage, new Object[0]);
                this.showErrorRes(R.string.not_avilable);
            }
        } else {
            // Any other request code is handed on to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An all-space field gives an empty string.
     */
    public final String getTrimmedText(Editable editable) {
        return editable.toString().trim();
    }
}

/*
 * Loads one person from DataManager into currentPerson and pushes each part to the view, revealing
 * the camera, RFID and lock actions only when ModuleAccessChecker grants the matching role. Later
 * actions such as calls, routes, maps, the visit schedule and lock confirmation read
 * currentPerson, so loadPerson must run first. Navigation goes through the SettingsView router.
 */
package app.person;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.alarm.LocationSettingsRequester;
import app.alarm.ModuleAccessChecker;
import app.navigation.SettingsView;
import app.presenter.camera.CameraPresenter;
import app.schedule.PersonAccessInfo;
import app.schedule.RelativeItem;
import app.sync.ReferenceDataLoader;
import app.ui.callback.ReportViewListener;
import app.ui.contract.PersonInfoContract;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Relative;

/**
 * A presenter for the person info view.
 */
public class PersonInfoPresenter extends CameraPresenter<ReportViewListener> implements PersonInfoContract
{
    public
    ModuleAccessChecker permissions;

    public
    LocationSettingsRequester lockHelper;

    public
    SettingsView router;

    public PersonInfoPresenter(DataManager dataManager, SettingsView router, ModuleAccessChecker permissions, ReferenceDataLoader state, LocationSettingsRequester lockHelper)
    {
        super(router, dataManager, state, permissions);
        this.permissions = permissions;
        this.router = router;
        this.lockHelper = lockHelper;
    }

    @Override
    public void onStart()
    {
        // Nothing to do here
    }

    @Override
    public void showLockConfirmation()
    {
        // Reached at the end of the permission chain; ConfirmRegistrationCallback receives the
        // boolean result and acts only on true.
        lockHelper.requestLocationSettings(1, new ConfirmRegistrationCallback(this));
    }

    @Override
    public void showRoute()
    {
        router.showMessage(R.string.road_description, currentPerson.getRouteDescription(), R.string.no_route_desc);
    }

    @Override
    public void showImportantInfo()
    {
        router.showMessage(R.string.important_info, currentPerson.getHealthInformation(), R.string.no_important_info);
    }

    @Override
    public void onStop()
    {
        // Both requests are inherited and may be null if never started; they are disposed here but
        // not cleared.
        if (cameraListRequest != null)
        {
            cameraListRequest.dispose();
        }

        if (streamRequest != null)
        {
            streamRequest.dispose();
        }
    }

    @Override
    public void loadPerson(String personID)
    {
        currentPerson = dataManager.getPerson(personID);
        bindPerson(currentPerson);


        // The camera viewer role is checked for the user as a whole, while the RFID and lock roles
        // below are checked for this person.
        if (permissions.hasRole(Role.CameraViewer) && currentPerson.isHasCamera())
        {
            view.showCameraEntry();
        }

        view.showReportTitle(currentPerson.getSSN());
        // Zip and city are joined with one space, e.g. "111 22" and "Town" give "111 22 Town"; a
        // null part is printed as "null".
        String zipAndCity = String.format("%s %s", currentPerson.getZipCode(), currentPerson.getCity());
        view.showReportPair(currentPerson.getAddress(), zipAndCity);

        List<RelativeItem> relatives = new ArrayList<>();
        for (Relative relative : currentPerson.getRelatives())
        {
            relatives.add(new RelativeItem(relative));
        }
        view.showReportItems(relatives);

        // A null or empty alarm code means showReportNote is not called, and the code line stays
        // hidden.
        if (!TextUtils.isEmpty(currentPerson.getAlarmCode()))
        {
            view.showReportNote(currentPerson.getAlarmCode());
        }

        PersonAccessInfo accessInfo = new PersonAccessInfo(currentPerson);
        view.showReportDetail(accessInfo);

        if (permissions.hasRoleForPerson(Role.RegisterRfid, currentPerson))
        {
            view.showRegisterRfidButton();
        }

        if (permissions.hasRoleForPerson(Role.LockInstall, currentPerson))
        {
            view.showLockSettingsButton();
        }
    }

    @Override
    public void callRelatives()
    {
        String defaultOption = currentPerson.getPhoneNo();
        String mobileOption = currentPerson.getMobilePhone();

        ArrayList<String> phoneNumbers = new ArrayList<>();
        phoneNumbers.add(defaultOption);
        phoneNumbers.add(mobileOption);
        // removeAll drops every null and empty entry: phone "" and mobile "0701" leave ["0701"],
        // two missing numbers give an empty list, and the same number in both fields stays twice.
        phoneNumbers.removeAll(Arrays.asList(null, ""));
        router.showOptions(phoneNumbers, currentPerson.getName());
    }

    @Override
    public void openRfidRegistration()
    {
        router.showMessageText(currentPerson.getID());
    }

    @Override
    public void callRelative(RelativeItem relativeItem)
    {
        // Each relative's own phones and name come from the RelativeItem built in loadPerson.
        router.showOptions(relativeItem.phones, relativeItem.name);
    }

    @Override
    public void openMaps()
    {
        router.showCredentials(currentPerson.getAddress(), currentPerson.getZipCode(), currentPerson.getCity());
    }

    @Override
    public void openVisitSchedule()
    {
        router.showTitle(currentPerson.getID());
    }
}

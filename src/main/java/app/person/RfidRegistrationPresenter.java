/*
 * Drives RFID registration for one person: loadPerson sets the person, onTagScanned records the
 * tag and decides which messages and buttons the view shows, and the register methods store the
 * tag locally and send it through AlarmAndPresenceActions. Calls must come in that order, since
 * the register methods use both person and scannedTag, and every view call needs an attached view.
 */
package app.person;

import android.text.TextUtils;

import app.sync.AlarmAndPresenceActions;
import app.ui.callback.BaseListener;
import app.ui.callback.ReportListener;
import app.ui.contract.RfidRegistrationContract;
import app.ui.feedback.PersonMatcher;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;

public class RfidRegistrationPresenter implements RfidRegistrationContract
{
    public final AlarmAndPresenceActions rfidSender;
    public final DataManager dataManager;
    public Person person;
    public ReportListener view;
    public String scannedTag;

    public RfidRegistrationPresenter(DataManager dataManager, AlarmAndPresenceActions rfidSender)
    {
        this.dataManager = dataManager;
        this.rfidSender = rfidSender;
    }

    @Override
    public void onStart()
    {
        // Nothing to do here
    }

    @Override
    public void onStop()
    {
        // Nothing to do here
    }

    @Override
    public void loadPerson(String personID)
    {
        person = dataManager.getPerson(personID);
    }

    @Override
    public void onTagScanned(String id)
    {
        this.scannedTag = id;
        // A tag that is already on this person ends the flow with a notice and no buttons.
        boolean registeredErrorOnThisPerson = PersonMatcher.hasRfidTag(person, id);

        if (registeredErrorOnThisPerson)
        {
            view.showAlreadyRegistered(scannedTag);
            view.hideRegisterButtons();
        }
        else
        {
            // The returned string is shown as the other holder when it is not empty.
            String otherPerson = dataManager.isRFIDToSomeOneElse(person.getID(), scannedTag);
            view.showScannedTagDetails(scannedTag, person.getRFID(), person.getRFIDSecond(), otherPerson);
            view.showPrimaryRegisterButton();

            // The primary button is always offered here; the secondary one only once the person
            // already has a primary tag.
            if (!TextUtils.isEmpty(person.getRFID()))
            {
                view.showSecondaryRegisterButton();
            }
        }
    }

    @Override
    public void attachView(BaseListener view)
    {
        this.view = (ReportListener) view;
    }

    @Override
    public void registerPrimaryTag()
    {
        // The tag is first removed with removeRFIDTag for this person's ID, then set as primary,
        // and only then sent as PRIMARY and reported to the view.
        dataManager.removeRFIDTag(person.getID(), scannedTag);

        dataManager.setRFIDTag(person, scannedTag);
        rfidSender.registerRfid(person.getID(), scannedTag, RegisterRfidSentData.RfidTagType.PRIMARY);
        view.onRegistrationSent();
    }

    @Override
    public void registerSecondaryTag()
    {
        dataManager.removeRFIDTag(person.getID(), scannedTag);

        dataManager.setSecondaryRFIDTag(person, scannedTag);
        rfidSender.registerRfid(person.getID(), scannedTag, RegisterRfidSentData.RfidTagType.SECONDARY);
        view.onRegistrationSent();
    }

    @Override
    public void detachView()
    {
        view = null;
    }
}

/*
 * Shows RFID registration as a dialog. attachContent sets up the dialog, then attaches the
 * presenter and loads the person; onResume registers this fragment as the host's tag listener, and
 * each scanned tag goes to presenter2, which answers through the show and hide methods here. The
 * register buttons appear only after a scan, and their clicks go back to presenter2. onDestroyView
 * detaches the presenter and releases the tag listener.
 */
package app.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.ReportListener;
import app.ui.contract.RfidRegistrationContract;

import se.dravavia.accentsmart.R;

public class RfidRegistrationFragment extends BaseMvpFragment<RfidRegistrationContract, ReportListener> implements ReportListener, AttachmentContext
{

    @Override
    public int getLayoutId()
    {
        return 0;
    }

    @Override
    public void setUpView(View view, Bundle bundle)
    {

    }

    @Override
    public String getTitleText()
    {
        return "RFID Registration";
    }

    @Override
    public void showPrimaryRegisterButton()
    {
        // The listener reads presenter2 only on click, so registerPrimaryTag uses the tag scanned
        // last.
        dialog.setPrimaryButton(R.string.register_tag, new PrimaryRfidClickListener(this));
    }

    @Override
    public void hideRegisterButtons()
    {
        // Used when the tag is already on this person, so neither registration is offered.
        dialog.primaryButton.setVisibility(View.GONE);
        dialog.hideSecondaryButton();
    }

    @Override
    public void showScannedTagDetails(String scannedTag, String primaryRfid, String secondaryRfid, String otherPerson)
    {
        // The message is built in order: an optional note naming another holder, the scanned tag,
        // then the registered tags only if a primary exists. For example, with primary A and no
        // secondary it gives the tag line, a blank line, the header, primary A, a blank line and
        // the secondary line.
        StringBuilder message = new StringBuilder();

        if (!TextUtils.isEmpty(otherPerson))
        {
            message.append(getString(R.string.tag_registered_on_another_person, otherPerson));
            message.append("\n\n");
        }

        message.append(getString(R.string.tag_scanned, scannedTag));
        message.append("\n\n");

        if (!TextUtils.isEmpty(primaryRfid))
        {
            message.append(getString(R.string.rfids_registered));
            message.append("\n");

            message.append(getString(R.string.primary_rfid, TextUtils.isEmpty(primaryRfid) ? getString(R.string.no_tag_registered) : primaryRfid));
            message.append("\n\n");
            // The secondary line shows the no_tag_registered text when no secondary tag is set.
            message.append(getString(R.string.secondary_rfid, TextUtils.isEmpty(secondaryRfid) ? getString(R.string.no_tag_registered) : secondaryRfid));
        }

        dialog.setMessage(message.toString());
    }

    @Override
    public void showSecondaryRegisterButton()
    {
        dialog.setSecondaryButton(R.string.register_rfid_secondary, new SecondaryRfidClickListener(this));
    }


    @Override
    public void onRegistrationSent()
    {
        showSuccessRes(R.string.rfid_registration_sent);
    }

    @Override
    public void onYubicoToken(String yubicoToken)
    {
        // The token value is not used; this path only shows a warning.
        showWarningRes(R.string.yubico_not_supported);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registration as tag listener runs on each resume and is undone in onDestroyView.
        host.setTagListener(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        presenter.detachView();
        host.releaseTagListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // The ID is read under "person_id"; with no arguments set, getArguments returns null and
        // this throws.
        presenter2.loadPerson(getArguments().getString("person_id"));
    }

    @Override
    public void attachContent(Bundle savedInstance)
    {
        dialog.setTitleRes(R.string.register_rfid);
        dialog.setMessageRes(R.string.put_phn_against_tag);
        dialog.setDefaultCancel();
        dialog.stackButtons();

        // Called directly with a null view once dialog is set up, so attaching and loading
        // happen here.
        onViewCreated(null, savedInstance);
    }

    @Override
    public void inject(Marker component)
    {
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        // Same injection as in PersonInfoFragment but without the camera helper; presenter2 comes
        // from rfidRegistrationPresenterProvider.
        session = fragmentComponent.this$1.this$0.sessionProvider.get();
        features = fragmentComponent.this$1.this$0.featuresProvider.get();
        navigator = fragmentComponent.this$1.this$0.navigatorProvider.get();
        settings = fragmentComponent.this$1.this$0.settingsProvider.get();
        presenter2 = (RfidRegistrationContract) fragmentComponent.rfidRegistrationPresenterProvider.get();
    }

    @Override
    public void onTagScanned(String tagId)
    {
        presenter2.onTagScanned(tagId);

    }

    @Override
    public void showAlreadyRegistered(String s)
    {
        // The scanned tag is formatted into tag_scanned, and the already-registered text follows
        // after a blank line.
        String errorMessage = String.format(getString(R.string.tag_scanned), s) + "\n\n" + getString(R.string.tag_already_registered_here);
        dialog.setMessage(errorMessage);
    }
}

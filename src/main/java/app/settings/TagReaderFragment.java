package app.settings;

import android.os.Bundle;

import app.presenter.camera.AttachmentContext;
import app.presenter.camera.BaseDialogFragment;
import app.presenter.camera.BaseView;

import se.dravavia.accentsmart.R;

/**
 * Dialog of the settings entry "Read tag": while it shows, the activity hands it the tags the phone
 * reads, and it shows each tag's id.
 */
public class TagReaderFragment extends BaseDialogFragment<BaseView> implements AttachmentContext {

    @Override
    public String getTitleText() {
        return "Tag Reader";
    }

    @Override
    public void attachContent(Bundle bundle) {
        dialog.setTitleRes(R.string.read_tag);
        dialog.setMessageRes(R.string.put_phn_against_tag);
        dialog.setDefaultCancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        host.setTagListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        host.releaseTagListener(this);
    }

    /**
     * A Yubico key's token.
     */
    @Override
    public void onYubicoToken(String yubicoToken) {
        dialog.setMessage(getString(R.string.tag_scanned, yubicoToken));
    }

    /**
     * An RFID or NFC tag's id.
     */
    @Override
    public void onTagScanned(String tagId) {
        dialog.setMessage(getString(R.string.tag_scanned, tagId));
    }
}

/*
 * MediaRecorder info listener that forwards a single info code to the relay record fragment's
 * presenter, cast to RelayRecordContract for the onRecordingComplete call.
 */
package app.ui.visit;

import android.media.MediaRecorder;

import app.ui.contract.RelayRecordContract;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final RelayRecordFragment fragment;

    public RecorderInfoListener(RelayRecordFragment relayRecordFragment) {
        this.fragment = relayRecordFragment;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        // The fragment's presenter2 must implement RelayRecordContract, or the cast throws when
        // that code arrives.
        RelayRecordFragment relayRecordFragment = this.fragment;
        // Only info code 801 triggers onRecordingComplete. Every other info code is ignored.
        if (i == 801) {
            ((RelayRecordContract) relayRecordFragment.presenter2).onRecordingComplete();
        }
    }
}

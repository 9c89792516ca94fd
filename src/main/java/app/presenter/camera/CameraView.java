/*
 * Fragment side of the camera flow: it turns presenter callbacks into error toasts, a requesting
 * status, a camera choice dialog or a launch of VideoActivity. onCameraStop closes the view
 * through the host.
 */
package app.presenter.camera;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import java.util.List;

import app.dialog.DialogBuilder;
import app.presenter.CameraPresenterContract;
import app.ui.callback.CameraListener;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.VideoActivity;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

public abstract class CameraView<T extends CameraPresenterContract<V>, V extends CameraListener> extends CameraFragment<T, V> implements CameraListener {
    @Override
    public void onCameraStart() {
        showErrorRes(R.string.patient_no_camera);
    }

    @Override
    public void onCameraStop() {
        this.host.closeView();
    }

    @Override
    public void onCameraReady() {
        showErrorRes(R.string.login_connection_failed);
    }

    @Override
    public void onCameraError() {
        showErrorRes(R.string.camera_no_permissions);
    }

    @Override
    public void showCameraView() {
        this.host.showStatus(R.string.requesting_stream);
    }

    @Override
    public void setCameraInfo(String str, String str2, String str3, int i, String visitGuid) {
        timber.log.Timber.d("Showing video");
        // The activity serves as the Context, so the fragment must still be attached.
        Context activity = getActivity();
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("video_path", str);
        intent.putExtra("MAC", str2);
        intent.putExtra("PATIENT", str3);
        intent.putExtra("VISIT", visitGuid);
        intent.putExtra("DURATION", i);
        activity.startActivity(intent);
    }

    @Override
    public void showCameraList(List<CameraInfo> list) {
        // simple_list_item_1 shows each CameraInfo in text1 through its toString.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                android.R.id.text1, list);
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setDefaultCancel();
        dialogBuilder.setTitleRes(R.string.choose_camera);
        // CameraChoiceListener receives the same list and builder, so it can map the tapped
        // position and dismiss this dialog.
        dialogBuilder.setList(arrayAdapter, -1, new CameraChoiceListener(this, list, dialogBuilder));
        dialogBuilder.show();
    }
}

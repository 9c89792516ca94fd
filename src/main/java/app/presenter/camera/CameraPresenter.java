/*
 * Camera logic for the bound person: loadCameraList fetches that person's cameras and hands the
 * result to CameraListConsumer or CameraListErrorConsumer. selectCamera requests a stream for one
 * camera and passes it to StreamInfoConsumer. bindPerson must run first, since both requests read
 * currentPerson and selectCamera checks canViewCameras, which only bindPerson sets. Results are
 * observed on the Android main thread, and the Disposables of the last requests are kept in
 * fields.
 */
package app.presenter.camera;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.alarm.ModuleAccessChecker;
import app.presenter.CameraPresenterContract;
import app.sync.ReferenceDataLoader;
import app.navigation.SettingsView;
import app.ui.callback.CameraListener;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetCameraInfoListAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetStreamInfoAction;
import se.dravavia.tesapp.tesrest.error.HttpError;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

public abstract class CameraPresenter<T extends CameraListener> extends PersonPresenter<T> implements CameraPresenterContract<T> {
    public final ModuleAccessChecker roleChecker;
    public final ReferenceDataLoader actionService;

    public Disposable cameraListRequest;
    /**
     * False until bindPerson checks for the CameraAlarmViewer role.
     */
    public boolean canViewCameras;
    public Disposable streamRequest;

    public CameraPresenter(SettingsView settingsView, DataManager dataManager, ReferenceDataLoader referenceDataLoader, ModuleAccessChecker roleChecker) {
        super(settingsView, dataManager);
        this.actionService = referenceDataLoader;
        this.roleChecker = roleChecker;
    }

    @Override
    public void selectCamera(CameraInfo cameraInfo, boolean z) {
        // true comes from the choice dialog, false from the single-camera path, where the status
        // is already shown.
        if (z) {
            ((CameraListener) this.view).showCameraView();
        }
        // Without the role no request is made; the view gets the permission error and is stopped.
        if (this.canViewCameras) {
            ReferenceDataLoader referenceDataLoader = this.actionService;
            String id = this.currentPerson.getID();
            String mac = cameraInfo.getMac();
            GetStreamInfoAction getStreamInfoAction = new GetStreamInfoAction();
            getStreamInfoAction.setData(id, mac);
            Observable<?> observable = referenceDataLoader.serverHandler.addAction(getStreamInfoAction, referenceDataLoader.session.getDepartmentGuid(), false).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            HideProgressAction hideProgressAction = new HideProgressAction(this);
            // doFinally runs HideProgressAction once the stream ends in success or error, or is
            // disposed, so onCameraStop follows setCameraInfo or the error message; the completion
            // and subscription callbacks do nothing.
            this.streamRequest = observable.doFinally(hideProgressAction).subscribe(new StreamInfoConsumer(this, cameraInfo), this::handleError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        } else {
            ((CameraListener) this.view).onCameraError();
            ((CameraListener) this.view).onCameraStop();
        }
    }

    @Override
    public void loadCameraList() {
        ((CameraListener) this.view).showCameraView();
        ReferenceDataLoader referenceDataLoader = this.actionService;
        String id = this.currentPerson.getID();
        GetCameraInfoListAction getCameraInfoListAction = new GetCameraInfoListAction();
        getCameraInfoListAction.setData(id);
        // The list request has no doFinally: its consumers stop the view themselves, or leave that
        // to the request made by selectCamera.
        this.cameraListRequest = referenceDataLoader.serverHandler.addAction(getCameraInfoListAction, referenceDataLoader.session.getDepartmentGuid(), false).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CameraListConsumer(this), new CameraListErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    public void bindPerson(Person person) {
        super.bindPerson(person);
        this.canViewCameras = this.roleChecker.hasRole(Role.CameraAlarmViewer);
    }

    public final void handleError(Throwable th) {
        // For example, 403 leads to onCameraError and 500 to onCameraReady.
        int httpErrorCode = HttpError.INSTANCE.getHttpErrorCode(th);
        // Client errors are reported as missing permissions, anything else as a connection failure
        if (httpErrorCode != 400 && httpErrorCode != 401 && httpErrorCode != 403) {
            ((CameraListener) this.view).onCameraReady();
        } else {
            ((CameraListener) this.view).onCameraError();
        }
    }
}

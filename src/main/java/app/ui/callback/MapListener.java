package app.ui.callback;

import java.util.List;

import app.device.lock.DeviceControl;
import app.lock.ble.DeviceSession;
import app.lock.settings.LockSettingsStep;

import se.dravavia.tesapp.data.models.LockInfo;

public interface MapListener extends BaseListener {

    /**
     * Latitude and longitude are ints, so fractional degrees cannot be passed as they are.
     */
    void showMarkerAt(int latitude, int longitude);

    void clearMap();

    void showMapItem(DeviceControl.LockType lockType);

    void centerMap();

    void zoomIn();

    void showLockMarker(LockInfo lockInfo);

    void zoomOut();

    void showMapRoutes(List<DeviceSession> deviceSessions);

    void onMapReady();

    void onMapLoaded();

    void onMapError();

    void showMapMessage(String message);

    /**
     * Zoom and rotation are plain ints; this interface fixes no range for either.
     */
    void setMapZoom(int zoomLevel);

    void showMapLegend(LockSettingsStep status);

    void resetMap();

    void setMapRotation(int rotation);

    void hideMapLegend();

    void showMapDetail(DeviceControl item);

    void onMapClick();

    void onMapLongClick();

    void onMapDrag();

    void onMapTilt();

    void onMapScroll();

    void showMapControls();

    void hideMapControls();

    void showMapLabel(String text);
}

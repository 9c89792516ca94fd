/*
 * Placeholder DeviceControl over a ResultInfo that stores only the mount delay: every other setter
 * discards its argument and every other getter returns a fixed default. Reads of audio volume,
 * button action, mount type and lock type return null, so callers must handle null.
 */
package app.device.lock;

import app.bluetooth.link.ResultInfo;

public class NullLockAdapter implements DeviceControl {

    /**
     * Returned by getHandle; nothing else in the adapter reads it.
     */
    public final ResultInfo device;
    /**
     * Written by setMountDelay and returned unchanged by getMountDelay, starting at 0 before any
     * write, with no fallback to 3 as in the other adapters.
     */
    public int value;

    public NullLockAdapter(ResultInfo device) {
        this.device = device;
    }

    @Override
    public void setLockType(LockType type) {

    }

    @Override
    public boolean isLedEnabled() {
        return false;
    }

    @Override
    public int getDeviceId() {
        // A fixed id regardless of the device.
        return 1001;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {

    }

    @Override
    public AudioVolume getAudioVolume() {
        return null;
    }

    @Override
    public void setLevel(int level) {

    }

    @Override
    public Object getHandle() {
        return device;
    }

    @Override
    public int getDelay() {
        return 0;
    }

    @Override
    public void setMountDelay(int delay) {
        this.value = delay;
    }

    @Override
    public void setButtonAction(ButtonAction action) {

    }

    @Override
    public void setVibrationEnabled(boolean enable) {

    }

    @Override
    public boolean isVibrationEnabled() {
        return false;
    }

    @Override
    public int getMountDelay() {
        return value;
    }

    @Override
    public void setMountType(MountType type) {

    }

    @Override
    public void setDelay(int delay) {

    }

    @Override
    public void setLedEnabled(boolean enable) {

    }

    @Override
    public void setSoundEnabled(boolean enable) {

    }

    @Override
    public boolean isSoundEnabled() {
        return false;
    }

    @Override
    public ButtonAction getButtonAction() {
        return null;
    }

    @Override
    public MountType getMountType() {
        return null;
    }

    @Override
    public LockType getLockType() {
        return null;
    }

    @Override
    public int getFirmwareVersion() {
        return 3;
    }
}

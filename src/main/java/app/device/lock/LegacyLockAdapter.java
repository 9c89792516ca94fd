/*
 * Adapts the older protocol's configuration and parameter records to DeviceControl by reading and
 * writing their public fields in place, so changes land in the objects passed to the constructor.
 * Only sound, mount direction, mount delay and lock type are backed, and the lock type is inferred
 * from holdTimeUnlock. Other settings ignore writes and read back fixed values.
 */
package app.device.lock;

import app.lock.protocol.LockConfiguration;
import app.lock.protocol.LockParameters;
import app.lock.protocol.ProgramInfo;

public class LegacyLockAdapter implements DeviceControl {

    public LockConfiguration configuration;
    public LockParameters parameters;

    public LegacyLockAdapter(LockConfiguration configuration, LockParameters parameters, ProgramInfo info) {
        this.configuration = configuration;
        this.parameters = parameters;
    }

    @Override
    public boolean isLedEnabled() {
        return false;
    }

    @Override
    public int getDeviceId() {
        // The id is configuration.lockType, the same field that decides where the mount delay is
        // stored.
        return configuration.lockType;
    }

    @Override
    public int getLevel() {
        return -1;
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {
        // Only OFF and HIGH change the flag; LOW matches no case and leaves soundEnabled as it
        // was, and getAudioVolume never reports LOW.
        switch (audioVolume) {
            case OFF:
                configuration.soundEnabled = false;
                break;
            case HIGH:
                configuration.soundEnabled = true;
                break;
        }
    }

    @Override
    public AudioVolume getAudioVolume() {
        return configuration.soundEnabled ? AudioVolume.HIGH : AudioVolume.OFF;
    }

    @Override
    public void setLevel(int level) {
    }

    @Override
    public Object getHandle() {
        return this;
    }

    @Override
    public int getDelay() {
        return -1;
    }

    @Override
    public void setMountDelay(int delay) {
        // Example: setMountDelay(5) stores 5 in maxTimeUnlock for type 2, otherwise 500 in
        // holdTimeUnlock.
        if (configuration.lockType == 2) {
            parameters.maxTimeUnlock = delay;
        } else {
            parameters.holdTimeUnlock = delay * 100;
        }
    }

    @Override
    public void setButtonAction(ButtonAction action) {

    }

    @Override
    public void setLockType(LockType type) {
        switch (type) {
            case NORMAL:
                // NORMAL clears the delay; for types other than 2 this sets holdTimeUnlock to 0,
                // which getLockType reads as NORMAL.
                setMountDelay(0);
                break;
            case LATCH:
                // LATCH writes the current delay back so holdTimeUnlock turns positive: from 0,
                // getMountDelay yields 3, 300 is stored, and getLockType then reads LATCH. Every
                // other LockType throws.
                setMountDelay(getMountDelay());
                break;
            default:
                throw new IllegalArgumentException("Invalid LockType.");
        }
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

        int delay;

        if (configuration.lockType == 2) {
            delay = parameters.maxTimeUnlock;
        } else {
            int tempDelay = parameters.holdTimeUnlock;
            // Non-positive values and 65536 fall back to 3; otherwise integer division undoes the
            // scaling, so 250 reads back as 2.
            if (tempDelay > 0 && tempDelay != 65536) {
                tempDelay = tempDelay / 100;
                delay = tempDelay;
            } else {
                delay = 3;
            }
        }

        return delay;
    }

    @Override
    public void setMountType(MountType type) {
        switch (type) {
            case COUNTERCLOCKWISE:
                configuration.mountedRight = true;
                break;
            case CLOCKWISE:
                configuration.mountedRight = false;
                break;
            default:
                throw new IllegalArgumentException("Invalid mountType.");
        }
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

    /**
     * Reports false whatever soundEnabled holds; the sound state is exposed only through
     * getAudioVolume.
     */
    @Override
    public boolean isSoundEnabled() {
        return false;
    }

    @Override
    public ButtonAction getButtonAction() {
        return ButtonAction.DISABLED;
    }

    @Override
    public LockType getLockType() {
        int t = parameters.holdTimeUnlock;
        // Any holdTimeUnlock from 1 to 65535 reads as LATCH; zero, negatives and 65536 or more
        // read as NORMAL.
        boolean isLatch = t != -2 && t > 0 && t < 65536;

        return (isLatch) ? LockType.LATCH : LockType.NORMAL;
    }

    @Override
    public MountType getMountType() {
        return configuration.mountedRight ? MountType.COUNTERCLOCKWISE : MountType.CLOCKWISE;
    }

    @Override
    public int getFirmwareVersion() {
        return 1;
    }

}

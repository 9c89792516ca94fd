package app.device.lock;

import app.ble.gatt.settings.ConnectionTiming;
import common.enums.util.DeviceTypeCheck;

/**
 * Adapts a ConnectionTiming to DeviceControl. Every setter writes straight into the shared lock
 * object, so whoever holds getHandle() sees each change.
 */
public class LockStateAdapter implements DeviceControl {

    public ConnectionTiming lock;
    public int version;

    public LockStateAdapter(ConnectionTiming lock, int version) {
        this.lock = lock;
        this.version = version;
    }

    @Override
    public boolean isLedEnabled() {
        return lock.ledEnabled;
    }

    /**
     * Reports the version passed to the constructor, not a field of lock.
     */
    @Override
    public int getDeviceId() {
        return version;
    }

    @Override
    public int getLevel() {
        return lock.level;
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {
        // A null argument throws NullPointerException from the switch. The default branch is
        // reached only if AudioVolume gains a constant.
        switch (audioVolume) {
            case OFF:
                lock.audioVolume = ConnectionTiming.Volume.OFF;
                break;
            case LOW:
                lock.audioVolume = ConnectionTiming.Volume.LOW;
                break;
            case HIGH:
                lock.audioVolume = ConnectionTiming.Volume.HIGH;
                break;
            default:
                throw new IllegalArgumentException("Invalid AudioVolume.");
        }
    }

    @Override
    public AudioVolume getAudioVolume() {
        // Throws if lock.audioVolume holds a ConnectionTiming.Volume that has no AudioVolume
        // counterpart.
        switch (lock.audioVolume) {
            case OFF:
                return AudioVolume.OFF;
            case LOW:
                return AudioVolume.LOW;
            case HIGH:
                return AudioVolume.HIGH;
            default:
                throw new IllegalArgumentException("Invalid AudioVolume.");
        }
    }

    @Override
    public void setLevel(int level) {
        lock.level = level;
    }

    @Override
    public Object getHandle() {
        return lock;
    }

    @Override
    public int getDelay() {
        return lock.delay;
    }

    @Override
    public void setMountDelay(int delay) {
        lock.mountDelay = delay;
    }

    @Override
    public void setButtonAction(ButtonAction action) {
        switch (action) {
            case DISABLED:
                lock.buttonAction = ConnectionTiming.ButtonAction.DISABLED;
                break;
            case LOCK:
                lock.buttonAction = ConnectionTiming.ButtonAction.LOCK;
                break;
            case UNLOCK:
                lock.buttonAction = ConnectionTiming.ButtonAction.UNLOCK;
                break;
            case TOGGLE:
                lock.buttonAction = ConnectionTiming.ButtonAction.TOGGLE;
                break;
            default:
                throw new IllegalArgumentException("Invalid ButtonAction.");
        }

    }

    @Override
    public void setLockType(LockType type) {
        switch (type) {
            case NORMAL:
                lock.lockType = ConnectionTiming.LockType.NORMAL;
                break;
            case SPRING:
                lock.lockType = ConnectionTiming.LockType.SPRING;
                break;
            case LATCH:
                lock.lockType = ConnectionTiming.LockType.LATCH;
                break;
            case LATCH_PLUS:
                lock.lockType = ConnectionTiming.LockType.LATCH_PLUS;
                break;
            case SECURE:
                lock.lockType = ConnectionTiming.LockType.SECURE;
                break;
            default:
                throw new IllegalArgumentException("Invalid LockType.");
        }
    }

    @Override
    public void setVibrationEnabled(boolean enable) {
        lock.vibrationEnabled = enable;
    }

    @Override
    public boolean isVibrationEnabled() {
        return lock.vibrationEnabled;
    }

    @Override
    public int getMountDelay() {
        int delay = lock.mountDelay;
        // falls back to 3 when no delay is stored
        return delay == 0 ? 3 : delay;
    }

    /**
     * Stores 1 for CLOCKWISE and 2 for COUNTERCLOCKWISE. getMountType reads the value back through
     * DeviceTypeCheck.ordinal.
     */
    @Override
    public void setMountType(MountType type) {
        switch (type) {
            case CLOCKWISE:
                lock.mountType = 1;
                break;
            case COUNTERCLOCKWISE:
                lock.mountType = 2;
                break;
            default:
                throw new IllegalArgumentException("Invalid MountType.");
        }
    }

    @Override
    public void setDelay(int delay) {
        lock.delay = delay;
    }

    @Override
    public void setLedEnabled(boolean enable) {
        lock.ledEnabled = enable;
    }

    @Override
    public void setSoundEnabled(boolean enable) {
        lock.soundEnabled = enable;
    }

    @Override
    public boolean isSoundEnabled() {
        return lock.soundEnabled;
    }

    @Override
    public ButtonAction getButtonAction() {
        // Throws for any ConnectionTiming.ButtonAction outside the four mapped values.
        switch (lock.buttonAction) {
            case DISABLED:
                return ButtonAction.DISABLED;
            case LOCK:
                return ButtonAction.LOCK;
            case UNLOCK:
                return ButtonAction.UNLOCK;
            case TOGGLE:
                return ButtonAction.TOGGLE;
            default:
                throw new IllegalArgumentException("Invalid ButtonAction.");
        }
    }

    @Override
    public LockType getLockType() {
        // All five lock types map one to one; any other stored value throws.
        switch (lock.lockType) {
            case NORMAL:
                return LockType.NORMAL;
            case SPRING:
                return LockType.SPRING;
            case LATCH:
                return LockType.LATCH;
            case LATCH_PLUS:
                return LockType.LATCH_PLUS;
            case SECURE:
                return LockType.SECURE;
            default:
                throw new IllegalArgumentException("Invalid LockType.");
        }
    }

    @Override
    public MountType getMountType() {
        // Only results 0 and 1 map to a MountType; anything else throws.
        switch (DeviceTypeCheck.ordinal(lock.mountType)) {
            case 0:
                return MountType.CLOCKWISE;
            case 1:
                return MountType.COUNTERCLOCKWISE;
            default:
                throw new IllegalArgumentException("Invalid MountType.");
        }
    }

    /**
     * The constant 2 marks this adapter. LegacyLockAdapter reports 1 and NullLockAdapter reports
     * 3.
     */
    @Override
    public int getFirmwareVersion() {
        return 2;
    }
}

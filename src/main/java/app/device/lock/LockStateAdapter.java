/*
 * Maps DeviceControl onto a ConnectionTiming object held by reference, so each setter mutates that
 * object and getHandle returns it to the caller. Audio, button and lock enums are converted one to
 * one by name in both directions, and every switch throws IllegalArgumentException for a value it
 * does not map. Several settings live in fields whose names differ from the interface, as noted at
 * each accessor.
 */
package app.device.lock;

import app.lock.protocol2.ConnectionTiming;
import common.enums.util.DeviceTypeCheck;

public class LockStateAdapter implements DeviceControl {

    public ConnectionTiming lock;
    public int version;

    public LockStateAdapter(ConnectionTiming lock, int version) {
        this.lock = lock;
        this.version = version;
    }

    @Override
    public boolean isLedEnabled() {
        // LED state is kept in reedEnabled, the same field setLedEnabled writes.
        return lock.reedEnabled;
    }

    @Override
    public int getDeviceId() {
        // The id is the version passed to the constructor.
        return version;
    }

    @Override
    public int getLevel() {
        return lock.audioLevel;
    }

    @Override
    public void setAudioVolume(AudioVolume audioVolume) {
        // A null argument throws NullPointerException from the switch itself before any default
        // branch is reached; the same holds for every enum switch here.
        switch (audioVolume) {
            case OFF:
                lock.audio = ConnectionTiming.AudioMode.OFF;
                break;
            case LOW:
                lock.audio = ConnectionTiming.AudioMode.LOW;
                break;
            case HIGH:
                lock.audio = ConnectionTiming.AudioMode.HIGH;
                break;
            default:
                throw new IllegalArgumentException("Invalid AudioVolume.");
        }
    }

    @Override
    public AudioVolume getAudioVolume() {
        // Throws if lock.audio holds a ConnectionTiming.AudioMode that has no AudioVolume
        // counterpart.
        switch (lock.audio) {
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
        lock.audioLevel = level;
    }

    @Override
    public Object getHandle() {
        return lock;
    }

    @Override
    public int getDelay() {
        // getDelay and setDelay share audioDuration.
        return lock.audioDuration;
    }

    @Override
    public void setMountDelay(int delay) {
        // Stored as is in lockLevel; since getMountDelay maps 0 to 3, setMountDelay(0) followed by
        // getMountDelay() returns 3.
        lock.lockLevel = delay;
    }

    @Override
    public void setButtonAction(ButtonAction action) {
        switch (action) {
            case DISABLED:
                lock.button = ConnectionTiming.ButtonMode.DISABLED;
                break;
            case LOCK:
                lock.button = ConnectionTiming.ButtonMode.LOCK;
                break;
            case UNLOCK:
                lock.button = ConnectionTiming.ButtonMode.UNLOCK;
                break;
            case TOGGLE:
                lock.button = ConnectionTiming.ButtonMode.TOGGLE;
                break;
            default:
                throw new IllegalArgumentException("Invalid ButtonAction.");
        }

    }

    @Override
    public void setLockType(LockType type) {
        switch (type) {
            case NORMAL:
                lock.lock = ConnectionTiming.LockMode.NORMAL;
                break;
            case SPRING:
                lock.lock = ConnectionTiming.LockMode.SPRING;
                break;
            case LATCH:
                lock.lock = ConnectionTiming.LockMode.LATCH;
                break;
            case LATCH_PLUS:
                lock.lock = ConnectionTiming.LockMode.LATCH_PLUS;
                break;
            case SECURE:
                lock.lock = ConnectionTiming.LockMode.SECURE;
                break;
            default:
                throw new IllegalArgumentException("Invalid LockType.");
        }
    }

    @Override
    public void setVibrationEnabled(boolean enable) {
        // Vibration is kept in warnLight, which isVibrationEnabled reads back.
        lock.warnLight = enable;
    }

    @Override
    public boolean isVibrationEnabled() {
        return lock.warnLight;
    }

    @Override
    public int getMountDelay() {
        int delay = lock.lockLevel;
        // falls back to 3 when no delay is stored
        return delay == 0 ? 3 : delay;
    }

    @Override
    public void setMountType(MountType type) {
        switch (type) {
            case CLOCKWISE:
                // CLOCKWISE is written as direction 1 and COUNTERCLOCKWISE as 2; getMountType
                // reads these back through DeviceTypeCheck.ordinal.
                lock.direction = 1;
                break;
            case COUNTERCLOCKWISE:
                lock.direction = 2;
                break;
            default:
                throw new IllegalArgumentException("Invalid MountType.");
        }
    }

    @Override
    public void setDelay(int delay) {
        lock.audioDuration = delay;
    }

    @Override
    public void setLedEnabled(boolean enable) {
        lock.reedEnabled = enable;
    }

    @Override
    public void setSoundEnabled(boolean enable) {
        // Sound enable is warnSound, separate from the audio mode that setAudioVolume writes to
        // lock.audio.
        lock.warnSound = enable;
    }

    @Override
    public boolean isSoundEnabled() {
        return lock.warnSound;
    }

    @Override
    public ButtonAction getButtonAction() {
        // Throws for any ConnectionTiming.ButtonMode outside the four mapped values.
        switch (lock.button) {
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
        // All five LockType values are covered, so the default branch is reached only for a
        // LockMode without a match here.
        switch (lock.lock) {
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
        // Only ordinal results 0 and 1 map to a MountType; any other result throws.
        switch (DeviceTypeCheck.ordinal(lock.direction)) {
            case 0:
                return MountType.CLOCKWISE;
            case 1:
                return MountType.COUNTERCLOCKWISE;
            default:
                throw new IllegalArgumentException("Invalid MountType.");
        }
    }

    @Override
    public int getFirmwareVersion() {
        // A fixed 2, against 1 for LegacyLockAdapter and 3 for NullLockAdapter.
        return 2;
    }
}

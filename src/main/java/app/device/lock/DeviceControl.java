/*
 * Common contract for configuring a lock device: paired getters and setters for sound, LED,
 * vibration, delays, mount direction, button behaviour and lock type, plus an id, a firmware
 * number and a raw handle, with nested enums giving the value sets. LegacyLockAdapter,
 * LockStateAdapter and NullLockAdapter implement it over different backing objects, each
 * supporting a different subset.
 */
package app.device.lock;

public interface DeviceControl {
    boolean isLedEnabled();

    int getDeviceId();

    int getLevel();

    void setAudioVolume(AudioVolume audioVolume);

    AudioVolume getAudioVolume();

    void setLevel(int level);

    Object getHandle();

    int getDelay();

    void setMountDelay(int delay);


    void setVibrationEnabled(boolean enable);

    boolean isVibrationEnabled();

    int getMountDelay();

    void setDelay(int delay);

    void setLedEnabled(boolean enable);

    void setSoundEnabled(boolean enable);

    boolean isSoundEnabled();

    int getFirmwareVersion();

    enum MountType {
        CLOCKWISE,
        COUNTERCLOCKWISE
    }

    void setMountType(MountType clockwise);

    enum ButtonAction {
        DISABLED,
        LOCK,
        UNLOCK,
        TOGGLE
    }

    void setButtonAction(ButtonAction action);


    ButtonAction getButtonAction();

    enum AudioVolume {
        OFF, LOW, HIGH
    }

    /**
     * Only LockStateAdapter can store all five values; LegacyLockAdapter.setLockType throws for
     * any but NORMAL and LATCH.
     */
    enum LockType {
        NORMAL,
        SPRING,
        LATCH,
        LATCH_PLUS,
        SECURE
    }

    void setLockType(LockType lockType);

    LockType getLockType();

    MountType getMountType();
}

package app.client.core.activity.base;

import app.activity.base.LockableActivity;

/**
 * Base of the screens that edit an alarm sound. They are lockable activities that the pin lock
 * leaves alone (LockableActivity.isLockable), and show only dialogs.
 */
public abstract class BaseSoundSettingActivity extends LockableActivity {
}

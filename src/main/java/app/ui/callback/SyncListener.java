/*
 * Extends NavigationListener with two notices named for the start and the end of a sync.
 */
package app.ui.callback;

public interface SyncListener extends NavigationListener {
    void onSyncStarted();

    void onSyncFinished();
}

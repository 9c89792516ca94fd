/*
 * Runnable that records featureName as disabled for the user in the service's current session, by
 * passing the session's user id and the name to the data manager when run.
 */
package app.background.tasks;

import se.dravavia.tesapp.background.services.AppGcmListenerService;

public final class AddDisabledFeatureTask implements Runnable {

    public final AppGcmListenerService service;
    public final String featureName;

    public AddDisabledFeatureTask(AppGcmListenerService service, String featureName) {
        this.service = service;
        this.featureName = featureName;
    }

    @Override
    public void run() {
        service.dataManager.addDisabledFeature(service.userSession.getUserId(), featureName);
    }
}

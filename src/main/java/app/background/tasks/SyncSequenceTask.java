/*
 * Runnable that looks up a stored sequence number for the session user and featureName, then asks
 * the reference data loader for chat messages from that number, passing false as the last flag.
 */
package app.background.tasks;

import se.dravavia.tesapp.background.services.AppGcmListenerService;

public final class SyncSequenceTask implements Runnable {

    public final AppGcmListenerService service;
    public final String featureName;

    public SyncSequenceTask(AppGcmListenerService service, String featureName) {
        this.service = service;
        this.featureName = featureName;
    }

    @Override
    public void run() {
        int seqNumber = service.dataManager.getSeqNumberBetween(service.userSession.getUserId(), featureName);
        service.referenceDataLoader.requestChatMessages(service.userSession.getUserId(), featureName, seqNumber, false);
    }
}

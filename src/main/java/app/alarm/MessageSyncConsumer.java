/*
 * Success step of MessageFetcher.fetchMessages. It writes the fetched messages into the session
 * realm and, when at least one arrived, records activity and queues an UnreadMessageNotifier on
 * the data manager thread.
 */
package app.alarm;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class MessageSyncConsumer implements Consumer {
  public final MessageFetcher fetcher;

  public MessageSyncConsumer(MessageFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final void accept(Object messages) {
      MessageFetcher receiver = this.fetcher;
      List<MessageDto> dtos = (List<MessageDto>)messages;
      // A null list is skipped entirely. An empty list still opens and closes the realm but
      // records nothing and shows no notification.
      if (dtos != null) {
          io.realm.Realm realm = receiver.realmFactory.getSessionRealm();
          realm.b();
          // Map every fetched message and store it within one transaction
          Observable messages1 = Observable.fromIterable(dtos)
                  .map(MessageMapper.INSTANCE)
                  .map(msg -> realm.l0((io.realm.RealmModel) msg));
          // subscribe() is what runs the mapping chain; without it no message would be mapped or
          // handed to the realm.
          messages1.subscribe();


          realm.l();
          realm.close();
          if (dtos.size() > 0) {
              receiver.preferences.recordActivity();
              receiver.dataManager.runOnDataManagerThread(new UnreadMessageNotifier(receiver));
          }
      }
  }
}

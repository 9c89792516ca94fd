package app.alarm;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;

public final class MessageSyncConsumer implements f.a.y.d_2 {
  public final MessageFetcher fetcher;

  public MessageSyncConsumer(MessageFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final void a(Object messages) {
      MessageFetcher receiver = this.fetcher;
      List<MessageDto> dtos = (List<MessageDto>)messages;
      // A null list skips storage and notification entirely. An empty list still runs the realm
      // calls.
      if (dtos != null) {
          f.b.g2 realm = receiver.realmFactory.getSessionRealm();
          realm.b();
          // Map every fetched message and store it within one transaction
          f.a.m_2 messages1 = new f.a.z.e.e.r<MessageDto>(dtos)
                  .s(MessageMapper.INSTANCE)
                  .s(msg -> realm.l0(msg));
          messages1.x();


          realm.l();
          realm.close();
          // Only a non-empty fetch updates preferences and schedules the unread notification.
          if (dtos.size() > 0) {
              receiver.preferences.b();
              receiver.dataManager.runOnDataManagerThread(new UnreadMessageNotifier(receiver));
          }
      }
  }
}

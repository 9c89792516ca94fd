/*
 * Sets the held Message's read flag to the stored boolean during execute, so the same class can
 * mark a message read or unread.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Message;

public final class SetReadTransaction implements Realm.Transaction {
   public SetReadTransaction(Message message, boolean read) {
      this.message = message;
      this.read = read;
   }

   @Override
   public final void execute(Realm realm) {
      message.setRead(read);
   }

   public final Message message;
   public final boolean read;
}

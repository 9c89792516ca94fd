/*
 * Updates the unsent-messages dialog every time the Realm results of pending actions change.
 */
package app.client.core.unsent;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

public final class SentProgressListener implements RealmChangeListener<RealmResults<ActionDataImpl>> {
  public final UnsentMessagesDialog dialog;

  public SentProgressListener(UnsentMessagesDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Progress is the starting total minus the actions still pending; with a total of 5 and 2 left,
   * the bar and the label show 3 of 5. The first change switches the bar from indeterminate to
   * determinate, and once no actions remain the heading reads that all messages were sent.
   */
  @Override public final void onChange(RealmResults<ActionDataImpl> actionDataImpls) {
    dialog.progressBar.setIndeterminate(false);
    int index = (int) (dialog.total - dialog.unsentActions.size());
    dialog.progressBar.setProgress(index);
    dialog.progressBar.setSecondaryProgress(index);
    dialog.unsentMessagesText.setText(R.string.sending_messages);
    dialog.sendCountText.setText(
        dialog.dialogContext.getString(R.string.x_of_y, index, dialog.total));
    if (dialog.unsentActions.size() == 0) {
      dialog.unsentMessagesText.setText(R.string.all_messages_sent);
    }
  }
}

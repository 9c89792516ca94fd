package app.client.core.unsent;

import app.data.realm.k2;
import app.data.realm.w2;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

public final class SentProgressListener implements k2<w2<ActionDataImpl>> {
  public final UnsentMessagesDialog dialog;

  public SentProgressListener(UnsentMessagesDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Progress counts sent actions as the total minus those still unsent. Example: a total of 5 with
   * 2 left shows 3 of 5.
   */
  @Override public final void a(w2<ActionDataImpl> actionDataImpls) {
    dialog.progressBar.setIndeterminate(false);
    int index = (int) (dialog.total - dialog.unsentActions.size());
    dialog.progressBar.setProgress(index);
    dialog.progressBar.setSecondaryProgress(index);
    dialog.unsentMessagesText.setText(R.string.sending_messages);
    dialog.sendCountText.setText(
        dialog.dialogContext.getString(R.string.x_of_y, index, dialog.total));
    // When nothing is left, the final text replaces the sending text.
    if (dialog.unsentActions.size() == 0) {
      dialog.unsentMessagesText.setText(R.string.all_messages_sent);
    }
  }
}

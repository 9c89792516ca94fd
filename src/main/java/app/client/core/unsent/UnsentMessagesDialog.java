/*
 * Dialog that resends failed server requests and shows their progress. The constructor opens the
 * failed-request Realm, queries the pending actions for one department, builds the view and
 * registers SentProgressListener on those results. UnsentDismissListener releases them later, and
 * LogoutClickListener provides a logout button. The Realm and the results belong to this dialog
 * for its whole lifetime.
 */
package app.client.core.unsent;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.activity.base.BaseDrawerActivity;
import app.di.appcomponent.AppComponentImpl;
import app.dialog.DialogBuilder;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;
import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.ServerHandler;

public class UnsentMessagesDialog extends DialogBuilder {
  public final Context dialogContext;
  /**
   * Pending-action count captured once at construction; progress is measured as this total minus
   * the number still pending.
   */
  public final int total;
  public final ProgressBar progressBar;
  public final Host host;
  public final Realm realm;
  public final RealmResults<ActionDataImpl> unsentActions;
  public final RealmChangeListener<RealmResults<ActionDataImpl>> changeListener;
  public final TextView sendCountText;
  public final TextView unsentMessagesText;
  public ServerHandler serverHandler;

  /**
   * Empty marker type. LogoutClickListener casts the host to HostHolder to reach the activity, so
   * any host passed here needs that type.
   */
  public interface Host {
  }

  public UnsentMessagesDialog(BaseDrawerActivity activity, RealmFactory realmFactory, String departmentGuid,
      Host host) {
    super(activity);
    this.dialogContext = activity;
    this.host = host;
    realm = realmFactory.getFailedRequestDataRealm();
    unsentActions =
        RealmActionPersister.getActionDataQuery(realm, departmentGuid).j();
    total = (int) unsentActions.size();
    View contentView = View.inflate(activity, R.layout.dialog_unsent_messages, null);
    unsentMessagesText = (TextView) contentView.findViewById(R.id.unsent_messages);
    sendCountText = (TextView) contentView.findViewById(R.id.send_count);
    progressBar = (ProgressBar) contentView.findViewById(R.id.sent_progress);
    // The label starts at "0 of total" and the bar stays indeterminate until the first change
    // callback supplies real progress.
    sendCountText.setText(activity.getString(R.string.x_of_y, 0, total));
    progressBar.setMax(total);
    progressBar.setIndeterminate(true);
    changeListener = new SentProgressListener(this);
    unsentActions.g(changeListener, true);
    unsentActions.h.a(unsentActions, changeListener);

    setTitleRes(R.string.unsent_messages);
    this.contentView.addView(contentView);
    setDefaultCancel();
    setPrimaryButton(R.string.logout, new LogoutClickListener(this));

    // The listeners and views are all set up before show() and restoreFailed(), so changes caused
    // by resending reach a dialog that is already built.
    dismissListener = new UnsentDismissListener(this);
    serverHandler = ((AppComponentImpl) TESApp.appComponent).networkModule.getServerHandler();
    show();
    // Resend the requests that failed earlier; progress is reported through the change listener
    serverHandler.restoreFailed();
  }
}

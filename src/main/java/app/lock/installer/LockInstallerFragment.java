/*
 * A screen for installing and unregistering locks for one person. After the view is created, it
 * asks the presenter to load the person named by the person_id argument. The presenter then calls
 * back to show the lock list, switching between the list and an empty layout. The other callbacks
 * open dialogs: one to confirm unregistering, an admin reminder before updating, one to name a new
 * lock, and a cancellable search dialog. Each dialog is wired to a listener that calls back into
 * the presenter.
 */
package app.lock.installer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import io.realm.OrderedRealmCollection;

import java.util.List;

import app.presenter.camera.CameraFragment;
import app.ui.callback.LockInfoListener;
import app.dialog.DialogBuilder;
import app.ui.contract.LockInstallerContract;
import app.di.appcomponent.AppComponentImpl.SubComponentImpl.ScreenComponentImpl;
import app.contract.Marker;

import timber.log.Timber;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.views.TitleBar;

public class LockInstallerFragment
    extends CameraFragment<LockInstallerContract, LockInfoListener>
    implements LockInfoListener {
  private ListView listView;

  private View noLocksLayout;

  private View bottomAddLayout;

  private TitleBar titleBar;

  private LockInstallAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_lock_installer;
  }

  @Override
  public String getTitleText() {
    return "Lock Installer";
  }

  @Override
  public boolean isOptionsMenuEnabled() {
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The arguments must exist and carry person_id; with no arguments at all, getArguments()
    // returns null and this call throws.
    presenter2.loadPerson(getArguments().getString("person_id"));
  }

  @Override
  public void setUpView(View v, Bundle savedInstanceState) {
    listView = v.findViewById(R.id.list);

    // The adapter gets the same presenter so its row buttons can call it directly, which means
    // presenter2 must already be set here.
    adapter = new LockInstallAdapter(getActivity(), presenter2);
    listView.setAdapter(adapter);

    ImageView addView = v.findViewById(R.id.add);
    // Both add icons call onAddLock, so the list state and the empty state offer the same action.
    addView.setOnClickListener(new AddLockClickListener(this));

    ImageView addAgainView = v.findViewById(R.id.add_when_no_locks);
    addAgainView.setOnClickListener(new AddFirstLockClickListener(this));

    bottomAddLayout = v.findViewById(R.id.layout_bottom_add);
    noLocksLayout = v.findViewById(R.id.layout_no_locks);

    titleBar = v.findViewById(R.id.titlebar);
    titleBar.setOnClickListener(new TitleBarClickListener(this));
  }

  @Override
  public void injectComponent(Marker marker) {
    ScreenComponentImpl component = (ScreenComponentImpl) marker;
    session = component.subComponent.appComponent.dataStore.get();
    notifier = component.subComponent.appComponent.preferenceStore.get();
    settings = component.subComponent.appComponent.eventBus.get();
    tracker = component.subComponent.appComponent.appInfo.get();
    // The installer presenter comes from the screen component's nfcReaderRef provider and is cast
    // to the installer contract.
    presenter2 = (LockInstallerContract) component.nfcReaderRef.get();
    uiHandler = component.subComponent.accessPolicy.get();
  }

  @Override
  public void showLockInfos(List<LockInfo> lockInfos) {
    // The list must be an OrderedRealmCollection, or the cast throws ClassCastException.
    if (((OrderedRealmCollection<LockInfo>) lockInfos).size() > 0) {
      listView.setVisibility(View.VISIBLE);
      bottomAddLayout.setVisibility(View.VISIBLE);
      noLocksLayout.setVisibility(View.GONE);
      adapter.clear();
      adapter.addAll(lockInfos);
    } else {
      // With no locks the adapter is not cleared, so its old rows stay in it, hidden along with
      // the list.
      listView.setVisibility(View.GONE);
      bottomAddLayout.setVisibility(View.GONE);
      noLocksLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Opens the unregister confirmation. Its primary button passes this lock on to unregisterLock.
   */
  @Override
  public void showLockInfo(LockInfo lockInfo) {
    DialogBuilder builder = new DialogBuilder(getActivity());
    builder.setMessageRes(R.string.confirm_unregister);
    builder.setDefaultCancel();
    builder.setPrimaryButton(R.string.unregister_lock, new DeleteLockClickListener(this, lockInfo));
    builder.show();
  }

  /**
   * Shows the admin reminder. Proceeding calls registerExistingLock with the same lock.
   */
  @Override
  public void setLockInfo(LockInfo lockInfo) {
    DialogBuilder builder = new DialogBuilder(getActivity());
    builder.setTitleRes(R.string.reminder_title);
    builder.setMessageRes(R.string.enable_admin_reminder);
    builder.setDefaultCancel();
    builder.setPrimaryButton(R.string.proceed, new UpdateLockClickListener(this, lockInfo));
    builder.show();
  }

  /**
   * Builds the add lock dialog by inflating its form into the builder's content view. Create
   * passes the entered name, or the hint, to createLock, while Cancel only logs.
   */
  @Override
  public void hideLockInfo() {
    Object[] args = new Object[0];
    Timber.d("Showing add lock dialog", args);
    DialogBuilder builder = new DialogBuilder(getActivity());
    View dialogView = getActivity().getLayoutInflater()
        .inflate(R.layout.dialog_add_lock, builder.contentView, false);
    EditText nameInput = dialogView.findViewById(R.id.edit_lock_name);
    builder.setTitleRes(R.string.add_lock);
    builder.contentView.addView(dialogView);
    builder.setCancelButton(R.string.cancel, CancelAddLockClickListener.INSTANCE);
    builder.setPrimaryButton(R.string.create, new CreateLockClickListener(this, nameInput));
    builder.show();
  }

  /**
   * Called after a lock is removed, to show a success message.
   */
  @Override
  public void clearLockInfo() {
    showSuccessRes(R.string.lock_unregistered);
  }

  @Override
  public void setTitle(String title) {
    titleBar.setTitle(title);
  }

  /**
   * Opens a cancellable searching dialog through the host. Cancelling it stops the search through
   * cancelSearch.
   */
  @Override
  public void refreshLockInfo() {
    host.showCancellableDialog(R.string.lock_admin_searching, true,
        new LockDialogCancelListener(this));
  }
}

/*
 * Handles Create in the add lock dialog. It releases the fragment's host, then asks the presenter
 * to create a lock named by the input, or by the input's hint when the input is empty.
 */
package app.lock.installer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import timber.log.Timber;

public final class CreateLockClickListener implements View.OnClickListener {
  private final LockInstallerFragment presenter;
  private final EditText nameInput;

  public CreateLockClickListener(LockInstallerFragment presenter,
      EditText nameInput) {
    this.presenter = presenter;
    this.nameInput = nameInput;
  }

  public final void onClick(View v) {
    LockInstallerFragment fragment = this.presenter;
    EditText input = this.nameInput;
    Object[] args = new Object[0];
    Timber.d("Create pressed in add lock dialog", args);
    fragment.host.release();
    // When the field is empty, the name comes from the hint, so a hint must be set; a null hint
    // would make toString throw.
    String lockName = TextUtils.isEmpty(input.getText().toString()) ? input.getHint()
        .toString() : input.getText().toString();
    fragment.presenter2.createLock(lockName);
  }
}

/*
 * Builds the dialog for one action and chooses between an edit mode and a restore mode. An action
 * with an exception ID gets restore mode, and any other action gets edit mode. Each button is
 * wired to a small click listener that calls back through ActionListener. The inflated layout is
 * hidden unless the action is auto-journal and has no exception. A cancel button with no listener
 * is added in every case.
 */
package app.teltalor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.activity.base.BaseActivity;
import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Action;

public class EditActionDialog extends DialogBuilder {
    public final Action action;
    public BaseActivity dataManagerView;
    public final TextView directActionView;
    /**
     * Receives the delete, exception-edit, restore and track-edit callbacks. Each button listener
     * holds this dialog and reads this field when it is clicked.
     */
    public ActionListener listener;
    public View layoutView;

    public interface ActionListener {
        void onDelete(Action action);

        void onEdit(Action action);

        void onRemove(Action action);

        void onTrackEdit(Action action);
    }

    /**
     * z allows the remove button for unplanned actions. z2 allows the primary edit button, but
     * only edit mode uses it.
     */
    public EditActionDialog(BaseActivity baseActivity, Action action2, ActionListener actionListener, boolean z, boolean z2) {
        super(baseActivity);
        this.dataManagerView = baseActivity;
        this.listener = actionListener;
        this.action = action2;
        // The layout is inflated with contentView as the parent for layout params but is not
        // attached. It is added at the end of the constructor.
        this.layoutView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_edit_action, this.contentView, false);
        this.directActionView = (TextView) this.layoutView.findViewById(R.id.direct_action);
        // Only auto-journal actions show the direct-action label, and a click on it opens an
        // explanation.
        if (action2.isAutoJournal()) {
            this.directActionView.setVisibility(View.VISIBLE);
            this.directActionView.setOnClickListener(new DirectActionClickListener(baseActivity));
        }
        if (TextUtils.isEmpty(action2.getExceptionID())) {
            if (!action2.isAutoJournal()) {
                this.layoutView.setVisibility(View.GONE);
            }
            setupButtons(R.string.action_edit, action2, z, z2);
        } else {
            this.layoutView.setVisibility(View.GONE);
            setupButtons(R.string.action_restore, action2, z, true);
        }
        setTitle(action2.getName());
        setCancelButton(R.string.cancel, null);
        this.contentView.addView(this.layoutView);
    }

    /**
     * i selects the mode, either R.string.action_edit or R.string.action_restore. Any other value
     * sets only the remove button. The third button is set in either mode when z is true and the
     * action is not planned.
     */
    public final void setupButtons(int i, Action action2, boolean z, boolean z2) {
        if (z && !action2.isPlanned()) {
            setButton(this.thirdButton,
                    R.string.remove, new DeleteActionClickListener(this, action2), true);
        }
        if (i != R.string.action_edit) {
            if (i == R.string.action_restore) {
                hideSecondaryButton();
                setPrimaryButton(R.string.action_restore, new RemoveActionClickListener(this, action2));
            }
        } else {
            // The constructor reaches this branch only with an empty exception ID, so the
            // exception button appears. The hide branch serves other callers of this public
            // method.
            if (TextUtils.isEmpty(action2.getExceptionID())) {
                setSecondaryButton(R.string.exception, new EditActionClickListener(this, action2));
            } else {
                hideSecondaryButton();
            }
            // Without z2, edit mode sets no primary button.
            if (z2) {
                setPrimaryButton(R.string.action_edit, new TrackEditClickListener(this));
            }
        }
    }
}

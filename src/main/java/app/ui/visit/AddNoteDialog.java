package app.ui.visit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.activity.base.BaseActivity;
import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;

/**
 * A dialog in which the user writes a note and sends it.
 */
public class AddNoteDialog extends DialogBuilder {
    public BaseActivity activity;
    public NoteSendCallback callback;
    public View view;
    /**
     * Read by SendNoteListener when send is pressed.
     */
    public EditText messageField;

    /**
     * Callback of the dialog, used when the note is sent.
     */
    public interface NoteSendCallback {
    }

    /**
     * Creates the dialog.
     *
     * @param activity        A reference to the activity, both since the dialog creates views and
     *                        it also shows error messages using the activity.
     * @param noteSendCallback the callback used when the note is sent
     */
    public AddNoteDialog(BaseActivity activity, NoteSendCallback noteSendCallback) {
        super(activity);

        this.activity = activity;
        this.callback = noteSendCallback;

        // contentView supplies layout params only (attach is false). The view is added explicitly
        // below.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_note, contentView, false);
        messageField = view.findViewById(R.id.note_message);
        contentView.addView(view);

        setTitleRes(R.string.add_note);
        // Cancel has no listener of its own.
        setCancelButton(R.string.cancel, null);
        // SendNoteListener casts the callback, so it must be a VisitPresenter2.EmptyCallback.
        setPrimaryButton(R.string.send, new SendNoteListener(this));
    }
}

/*
 * Builds a dialog with one text field whose value is handed to a NoteListener when the sign button
 * is pressed. The constructor inflates the field into the builder's content view and sets the
 * title and cancel button. It picks input type and hint from the application settings: plain text
 * with a username hint when external login is on, otherwise masked password input with a password
 * hint.
 */
package app.lss.note;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.di.appcomponent.AppComponentImpl;
import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;

public class AddNoteDialog extends DialogBuilder {
	public NoteListener listener;

	public View noteRow;

	public EditText noteInput;

	public interface NoteListener {
		void onNoteEntered(String note);
	}

	public AddNoteDialog(Context context, NoteListener listener, int messageRes) {
		super(context);

		this.listener = listener;

		// Passing false keeps the row detached while still using contentView for layout params;
		// addView below attaches it.
		noteRow = LayoutInflater.from(context).inflate(R.layout.dialog_add_note, contentView, false);
		noteInput = noteRow.findViewById(R.id.note_message);

		ApplicationSettings settings = ((AppComponentImpl) TESApp.appComponent)
				.getApplicationSettings();

		int inputType =
				settings.isExternalLogin() ? InputType.TYPE_CLASS_TEXT
										   : ( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );

		noteInput.setInputType(inputType);
		noteInput.setHint(settings.isExternalLogin() ? R.string.enter_username : R.string.enter_password);

		contentView.addView(noteRow);
		setTitle(this.context.getString(messageRes));
		setCancelButton(R.string.cancel, null);

		// SearchSubmitListener reports the typed text first, then dismisses the dialog itself.
		setButton(primaryButton, R.string.sign, new SearchSubmitListener(), false);
	}

	private class SearchSubmitListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			listener.onNoteEntered(noteInput.getText().toString());
			dialog.dismiss();
		}
	}
}

/*
 * On click, hands the note text of AddNoteDialog to its listener exactly as typed, with no
 * trimming and no empty check.
 */
package app.lss.note;

import android.view.View;

public final class SearchSubmitListener implements View.OnClickListener {
	public final AddNoteDialog fragment;

	public SearchSubmitListener(AddNoteDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		AddNoteDialog noteDialog = this.fragment;
		noteDialog.listener.onNoteEntered(noteDialog.noteInput.getText().toString());
	}
}

/*
 * Turns each NoteDto into a new Note, copying id, time, text and personnel. The person id comes
 * from the constructor, so all notes of one request share it.
 */
package app.alarm;

import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.tesrest.model.generaldata.NoteDto;
import io.reactivex.functions.Function;

public final class NoteMapper implements Function {

  public final String personId;

  @Override public final Object apply(Object noteDto) {
    String noteOwnerId = this.personId;
    NoteDto dto = (NoteDto) noteDto;
    Note note = new Note();
    note.setPrimaryKey(dto.id);
    note.setPersonId(noteOwnerId);
    note.setTime(dto.time);
    note.setText(dto.text);
    note.setPersonnel(dto.personnel);
    return note;
  }

  public NoteMapper(String personId) {
    this.personId = personId;
  }
}

/*
 * Pairs one group object with a child list whose first entry is that same object.
 */
package app.ui.visit;

import java.util.ArrayList;

public class NoteGroup {
    public Object group;
    public ArrayList<Object> children = new ArrayList<>();
    public NoteGroup(Object group) {
        this.group = group;
        children.add(group);
    }
}

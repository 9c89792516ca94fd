/*
 * Index and count of a selection with an active flag; the three-argument form unboxes its Boolean,
 * so null throws.
 */
package app.schedule;

public class SelectionState {
    public boolean active = true;
    public int index = -1;
    public int count;

    public SelectionState(int index, int count) {
        active = true;
        this.index = index;
        this.count = count;
    }

    public SelectionState(Boolean active, int index, int count) {
        this.active = active;
        this.index = index;
        this.count = count;
    }
}

/*
 * Callback that receives a single changed boolean value; implementers decide what it means.
 */
package app.ui.feedback;

public interface BooleanListener {
    void onValueChanged(boolean value);
}

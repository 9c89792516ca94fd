/*
 * Callback that receives the Parameter a user picked from a list.
 */
package app.ui.feedback;

import se.dravavia.tesapp.data.models.Parameter;

public interface ParameterListener {
    void onParameterSelected(Parameter p);
}

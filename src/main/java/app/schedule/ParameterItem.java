/*
 * Copies a Parameter's id and text into a selectable row whose selected flag starts false.
 */
package app.schedule;

import se.dravavia.tesapp.data.models.Parameter;

public class ParameterItem {
    public final String id;
    public final String text;
    public boolean selected = false;

    public ParameterItem(Parameter parameter) {
        id = parameter.getId();
        text = parameter.getText();
    }
}

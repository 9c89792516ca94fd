/*
 * Copies a relative's name, description and phone numbers; removeAll drops every null or empty
 * number, leaving zero to two entries with the phone before the mobile.
 */
package app.schedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.dravavia.tesapp.data.models.Relative;

public class RelativeItem {
    public final String name;
    public final String description;
    public final List<String> phones;

    public RelativeItem(Relative relative) {
        name = relative.getName();
        description = relative.getDesc();

        phones = new ArrayList<>();
        phones.add(relative.getPhone());
        phones.add(relative.getMobile());

        phones.removeAll(Arrays.asList(new String[] { null, "" }));
    }
}

/*
 * A single callback that delivers a list of Presence models to a view.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.Presence;

public interface PresenceListener extends BaseListener {
    void showPresence(List<Presence> generalDataList);
}

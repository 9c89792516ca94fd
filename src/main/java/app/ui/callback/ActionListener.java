/*
 * Callback contract that hands a view its service groups together with their actions, and tells it
 * to redraw or empty that display.
 */
package app.ui.callback;

import java.util.List;

import app.schedule.ServiceGroup;

import se.dravavia.tesapp.data.models.Action;

public interface ActionListener extends BaseListener {
    void showActions(List<ServiceGroup> serviceGroups, List<Action> actionList);

    void refreshActions();

    void clearActions();
}

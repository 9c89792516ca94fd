/*
 * Callback contract for views showing PersonLock lists, with three no-argument notices named for
 * start, resume and pause, and a clear call.
 */
package app.ui.callback;

import java.util.List;

import app.schedule.PersonLock;

public interface ActivityListener extends BaseListener {

    void showActivities(List<PersonLock> locks);

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void showActivityList(List<PersonLock> locks);

    void clearActivities();
}

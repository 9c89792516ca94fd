/*
 * Forwards a click on the visit schedule footer button to presenter2.openVisitSchedule, which
 * passes the current person's ID to the router.
 */
package app.person;

import android.view.View;

public final class VisitScheduleClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public VisitScheduleClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.fragment.presenter2.openVisitSchedule();
    }
}

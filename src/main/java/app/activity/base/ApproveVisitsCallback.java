/*
 * Yes/no callback for the visit approval prompt: "no" opens timeline approval through the SIP
 * service, and "yes" runs the activity's approve-then-logout flow.
 */
package app.activity.base;

import app.ui.feedback.YesNoListener;

public class ApproveVisitsCallback implements YesNoListener
{
	public final BaseDrawerActivity activity;

	public ApproveVisitsCallback(BaseDrawerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onNo()
	{
		activity.sipService.showTimelineApproval();
	}

	@Override
	public void onYes()
	{
		activity.confirmVisitsThenLogout();
	}
}

/*
 * Holds the presenter so that RelativeClickListener can reach callRelative through the adapter's
 * listener.
 */
package app.person;

import app.ui.contract.PersonInfoContract;

public final class RelativeAdapterCallback implements RelativesAdapter.RelativeListener
{
    public final PersonInfoContract presenter;

    public RelativeAdapterCallback(PersonInfoContract presenter)
    {
        this.presenter = presenter;
    }
}

/*
 * Binds one relative to a row click; the adapter's listener is cast to RelativeAdapterCallback, so
 * any other listener type throws ClassCastException, and the relative goes to
 * presenter.callRelative.
 */
package app.person;

import android.view.View;

import app.schedule.RelativeItem;

public final class RelativeClickListener implements View.OnClickListener
{
    public final RelativesAdapter adapter;
    public final RelativeItem relative;

    public RelativeClickListener(RelativesAdapter relativesAdapter, RelativeItem relative)
    {
        this.adapter = relativesAdapter;
        this.relative = relative;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        ((RelativeAdapterCallback) this.adapter.listener).presenter.callRelative(this.relative);
    }
}

/*
 * Click handler for a timeline row. It reaches the presenter through the adapter's callback and
 * reports the row's current item with onItemClicked.
 */
package app.timeline;

import android.view.View;

import app.ui.presenter.ApproveView;

public final class VisitClickListener
    implements android.view.View.OnClickListener
{

    public VisitClickListener(TimelineAdapter.TimelineViewHolder timelineviewholder)
    {
        itemHolder = timelineviewholder;
    }

    /**
     * The cast to ApproveAdapterListenerFactory throws if the adapter holds a callback of any
     * other type.
     */
    @Override
    public final void onClick(View view)
    {
        ((ApproveView) ((ApproveAdapterListenerFactory) itemHolder.timelineAdapter.callback).presenter.presenter).onItemClicked(itemHolder.item);
    }

    public final TimelineAdapter.TimelineViewHolder itemHolder;
}

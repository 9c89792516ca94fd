package app.timeline;

import android.view.View;

import app.ui.contract.ApproveView;

/**
 * Click handler that opens the item bound to this view holder.
 */
public final class VisitClickListener
    implements android.view.View.OnClickListener
{

    public VisitClickListener(TimelineAdapter.TimelineViewHolder timelineviewholder)
    {
        itemHolder = timelineviewholder;
    }

    /**
     * The item is read at click time, so a rebound holder forwards its new item. The callback and
     * view casts must hold.
     */
    @Override
    public final void onClick(View view)
    {
        ((ApproveView) ((TimelineAdapterCallback) itemHolder.timelineAdapter.callback).owner.view).onVisitSelected(itemHolder.item);
    }

    public final TimelineAdapter.TimelineViewHolder itemHolder;
}

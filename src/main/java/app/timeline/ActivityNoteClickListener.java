/*
 * Click handler bound to one timeline row that toggles selection of that row's visit on the
 * presenter reached through the row's adapter.
 */
package app.timeline;

import android.view.View;

import app.ui.presenter.ApproveView;

public final class ActivityNoteClickListener
    implements android.view.View.OnClickListener
{

    public ActivityNoteClickListener(TimelineAdapter.TimelineViewHolder timelineviewholder)
    {
        itemHolder = timelineviewholder;
    }

    /**
     * The item is read from the holder at click time, so a rebound holder toggles its current
     * item's visit.
     */
    @Override
    public final void onClick(View view)
    {
        ((ApproveView) itemHolder.timelineAdapter.presenter.presenter).toggleSelection(itemHolder.item.visitId);
    }

    public final TimelineAdapter.TimelineViewHolder itemHolder;
}

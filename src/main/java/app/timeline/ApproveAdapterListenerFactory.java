/*
 * Holds a TimelineFragment so that it can be passed as a TimelineAdapter.TimelineCallback.
 */
package app.timeline;

public final class ApproveAdapterListenerFactory implements TimelineAdapter.TimelineCallback {
    public final TimelineFragment presenter;

    public ApproveAdapterListenerFactory(TimelineFragment presenter) {
        this.presenter = presenter;
    }
}

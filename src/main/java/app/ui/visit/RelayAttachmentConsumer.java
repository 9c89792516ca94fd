/*
 * RxJava consumer that treats each value as a PerformerRelay (any other type throws
 * ClassCastException) and asks the presenter to load its attachment, the id turned into text by
 * String.valueOf.
 */
package app.ui.visit;

import se.dravavia.tesapp.data.models.PerformerRelay;

public final class RelayAttachmentConsumer implements io.reactivex.functions.Consumer
{
    public final RelayAckPresenter attachmentView;

    public RelayAttachmentConsumer(RelayAckPresenter attachmentView) {
        this.attachmentView = attachmentView;
    }

    @Override
    public final void accept(Object value) {
        PerformerRelay model = (PerformerRelay) value;
        attachmentView.loadAttachment(String.valueOf(model.getAttachmentId()));
    }
}

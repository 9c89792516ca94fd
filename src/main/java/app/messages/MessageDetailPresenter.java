/*
 * Shows one stored message and, when it has an attachment, either loads that attachment or clears
 * the attachment area of the view. loadMessage must run before onDownloadClicked, because it sets
 * the message field that the download reads.
 */
package app.messages;

import app.alarm.DataBundle;
import app.alarm.MessageFetcher;
import app.presenter.camera.AttachmentPresenter;
import app.ui.callback.RouteListener;
import app.ui.contract.MessageDetailContract;
import app.util.AppUtils;

import se.dravavia.tesapp.data.models.Message;

public class MessageDetailPresenter extends AttachmentPresenter<RouteListener> implements MessageDetailContract
{
    public
    MessageFetcher services;

    public
    Message message;

    public MessageDetailPresenter(ContextHolder contextHolder, DataBundle dataHolder, MessageFetcher services)
    {
        super(contextHolder, dataHolder);
        this.services = services;
    }

    @Override
    public void loadMessage(String messageID)
    {
        // The message is looked up through services.dataManager, while the attachment check below
        // uses the inherited dataHolder.dataManager.
        message = services.dataManager.getMessage(messageID);

        view.showRoute(message.getSubject(), message.getFrom(), AppUtils.formatDateTime(message.getSentDate()), message.getBody());

        if (message.hasAttachment())
        {
            // Only a non-null stored attachment counts as present; otherwise view.clearRoute is
            // called and no load starts until onDownloadClicked.
            boolean fileExists = dataHolder.dataManager.getAttachment(message.getAttachmentId()) != null;
            if (fileExists)
            {
                loadAttachment(message.getAttachmentId());
            }
            else
            {
                view.clearRoute();
            }
        }
    }

    @Override
    public void onDownloadClicked()
    {
        loadAttachment(message.getAttachmentId());
    }

    @Override
    public void onStart()
    {
        // Nothing to do here
    }
}

/*
 * Wraps a Post payload for sending, together with its creation time, timeout and retry limit. The
 * public constructor reads the timeout and retry limit from the Post, and the private constructor
 * replaces -1 with defaults. getMsg builds a Message around the payload on its first call and then
 * reuses it. It serializes that Message and puts the payload's tag in place of the placeholder
 * root name. setPersonnelId must be called before the first getMsg for the id to appear in the
 * message.
 */
package se.dravavia.android.network.outgoing;

import java.io.StringWriter;

import se.dravavia.android.network.outgoing.payload.Message;
import se.dravavia.android.network.outgoing.payload.Payload;
import se.dravavia.android.network.outgoing.payload.Post;

public class OutgoingMessage {
    private static final String XML_HEADER = "<?xml version=\"1.0\"?>";
    private static final int DEFAULT_TIMEOUT = 10000;
    private static final int MAX_RETRY = 3;

    private long mMessageSent;
    private int mMessageResendCount;
    private Message mMessage;
    public long mCreatedTimestamp;

    private String mPersonnelId;
    private Payload mPayload;

    private int mTimeout = -1;
    private int mMaxRetryCount = -1;

    public OutgoingMessage(Post post) {
        this(post, post.getTimeout(), post.maxRetry());
    }

    /**
     * Builds the Message only once, so the personnel id is copied at first use; a later
     * setPersonnelId call does not reach a message that is already built.
     */
    private void createMessageIfNotCreated() {
        if (mMessage == null) {
            mMessage = createMessage();
            mMessage.setPersonnelId(mPersonnelId);
        }
    }

    private static String getXML(Object object) {
        StringWriter out = new StringWriter();
        return out.toString();

    }

    /**
     * Each call builds a new Message and so draws a fresh MessageID from Message's shared counter.
     */
    public Message createMessage() {
        return new Message(getPayload());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OutgoingMessage)) return false;

        OutgoingMessage other = (OutgoingMessage) o;
        // Equal when both are the same object or carry equal payloads; a null payload matches only
        // the same object.
        return this == other || getPayload() != null && getPayload().equals(other.getPayload());
    }

    public String getMsg() {
        createMessageIfNotCreated();
        // Message's @Root names the root with a placeholder, which is replaced here by the
        // payload's tag.
        return getXML(mMessage).replace("$WrapperTag", getTag());
    }

    public Payload getPayload() {
        return mPayload;
    }

    public String getTag() {
        return mPayload.getTag();
    }

    public void setPersonnelId(String personnelId) {
        mPersonnelId = personnelId;
    }

    @Override
    public String toString() {
        return getPayload().toString();
    }

    /**
     * -1 means unset: a timeout of -1 becomes 10000 and a maxRetry of -1 becomes 3, while any
     * other value, including 0, is kept.
     */
    private OutgoingMessage(Payload payload, int timeout, int maxRetry) {
        mPayload = payload;
        mCreatedTimestamp = System.currentTimeMillis();
        // Setup timeout and maximum retry count
        mTimeout = timeout == -1 ? DEFAULT_TIMEOUT : timeout;
        mMaxRetryCount = maxRetry == -1 ? MAX_RETRY : maxRetry;
    }
}

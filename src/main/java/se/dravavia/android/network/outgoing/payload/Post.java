package se.dravavia.android.network.outgoing.payload;

import org.simpleframework.xml.Root;

/**
 * A payload posted to the server. Its tag is the name of its {@link Root}; -1 for the timeout or
 * the retry count selects the message defaults.
 */
public class Post implements Payload {

    @Override
    public String getTag() {
        Root root = getClass().getAnnotation(Root.class);
        return root != null ? root.name() : getClass().getSimpleName();
    }

    public int getTimeout() {
        return -1;
    }

    public int maxRetry() {
        return -1;
    }
}

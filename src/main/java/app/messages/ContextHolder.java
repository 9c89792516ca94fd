/*
 * Holds one Android Context in a public, mutable field.
 */
package app.messages;

import android.content.Context;

public class ContextHolder
{
    public Context context;

    public ContextHolder(Context context)
    {
        this.context = context;
    }
}

package app.alarm;

/**
 * A shared action that does nothing, used where an action argument must be supplied.
 */
public final class NoOpAction implements f.a.y.a {

  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override public final void run() {}
}

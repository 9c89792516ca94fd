package f.b;

/**
 * Listener callback that receives the observed model together with its changes.
 */
public abstract interface t2<T extends o2>
{
  public abstract void a(T model, p1 changes);
}

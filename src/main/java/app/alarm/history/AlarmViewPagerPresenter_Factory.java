package app.alarm.history;

/**
 * The factory is shared, but each get() still returns a new presenter.
 */
public final class AlarmViewPagerPresenter_Factory implements e.a.b_2 {
  public static final AlarmViewPagerPresenter_Factory INSTANCE =
      new AlarmViewPagerPresenter_Factory();

  @Override
  public Object get() {
    return new AlarmViewPagerPresenter();
  }

}

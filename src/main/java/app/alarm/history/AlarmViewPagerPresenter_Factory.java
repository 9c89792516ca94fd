/*
 * Factory with one shared static instance. Each get() still returns a new AlarmViewPagerPresenter,
 * since the presenter needs no dependencies.
 */
package app.alarm.history;

import dagger.internal.Factory;

public final class AlarmViewPagerPresenter_Factory implements Factory {
  public static final AlarmViewPagerPresenter_Factory INSTANCE =
      new AlarmViewPagerPresenter_Factory();

  @Override
  public Object get() {
    return new AlarmViewPagerPresenter();
  }

}

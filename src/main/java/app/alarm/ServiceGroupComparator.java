/*
 * Orders service groups by title using String.compareTo, which compares UTF-16 code units. The
 * order is therefore case-sensitive, so "Zeta" sorts before "alpha".
 */
package app.alarm;

import app.schedule.ServiceGroup;

import java.util.Comparator;

public final class ServiceGroupComparator implements Comparator<ServiceGroup> {
  public static final ServiceGroupComparator INSTANCE = new ServiceGroupComparator();

  @Override public final int compare(ServiceGroup o1, ServiceGroup o2) {
    return o1.title.compareTo(o2.title);
  }
}

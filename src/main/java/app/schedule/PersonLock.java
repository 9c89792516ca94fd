/*
 * Pairs a person with one lock; equality compares only the lock, so two pairs with the same lock
 * and different persons are equal.
 */
package app.schedule;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class PersonLock {
    public Person person;
    public LockInfo lockInfo;

    public PersonLock(Person p, LockInfo info) {
        person = p;
        lockInfo = info;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PersonLock && lockInfo.equals(((PersonLock) other).lockInfo);
    }
}

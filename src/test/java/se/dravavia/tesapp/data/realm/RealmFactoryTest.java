package se.dravavia.tesapp.data.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.transactions.ReplacePersonsTransaction;
import app.data.transactions.SetReadTransaction;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import se.dravavia.tesapp.data.models.DetachedVisit;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.Visit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TESApp joins the build with the app shell
public class RealmFactoryTest {

    private Realm realm;

    @Before
    public void openSessionRealm() {
        Application application = RuntimeEnvironment.getApplication();
        Realm.init(application);
        realm = new RealmFactory(application).createOrRestoreSessionRealm(UUID.randomUUID() + ".realm");
    }

    @After
    public void closeSessionRealm() {
        realm.close();
    }

    private static Person person(String id, String name) {
        Person person = new Person();
        person.setID(id);
        person.setName(name);
        person.setZipCode("");
        person.setCity("");
        return person;
    }

    private static Visit visit(String id, Date start, boolean done, Person... persons) {
        Visit visit = new Visit(id);
        visit.setStartDate(start);
        visit.setDone(done);
        RealmList<Person> list = new RealmList<>();
        list.addAll(Arrays.asList(persons));
        visit.realmSet$Persons(list);
        return visit;
    }

    @Test
    public void personIsWrittenReadBackAndUpdatedByItsKey() {
        Person person = person("p1", "Anna Berg");
        Relative relative = new Relative();
        relative.setName("Karl Berg");
        relative.setPhone("555-0101");
        person.setRelatives(new RealmList<>(relative));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(person));

        Person stored = realm.where(Person.class).equalTo("ID", "p1", Case.SENSITIVE).findFirst();
        assertTrue(RealmObject.isManaged(stored));
        assertEquals("Anna Berg", stored.getName());
        assertEquals("555-0101", stored.getRelatives().get(0).getPhone());

        Person renamed = person("p1", "Anna Lind");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(renamed));

        assertEquals(1, realm.where(Person.class).count());
        assertEquals("Anna Lind", stored.getName());
        assertTrue("the person's relatives were replaced, not added to", stored.getRelatives().isEmpty());
        assertEquals(1, realm.where(Relative.class).isEmpty("persons").count());
    }

    @Test
    public void visitsAreQueriedThroughTheirPersonsAndSorted() {
        Person anna = person("p1", "Anna Berg");
        Person bo = person("p2", "Bo Ek");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(Arrays.asList(
                visit("v1", new Date(3000), true, anna),
                visit("v2", new Date(1000), true, anna, bo),
                visit("v3", new Date(2000), false, anna),
                visit("v4", new Date(4000), true, bo))));

        RealmResults<Visit> annasDoneVisits = realm.where(Visit.class)
                .equalTo("Persons.ID", "p1", Case.SENSITIVE)
                .equalTo("Done", Boolean.TRUE)
                .findAllSorted("StartDate", Sort.DESCENDING);

        assertEquals(Arrays.asList("v1", "v2"), idsOf(annasDoneVisits));
        assertEquals("Bo Ek", annasDoneVisits.get(1).getPersons().get(1).getName());

        Visit v4 = realm.where(Visit.class).equalTo("ID", "v4", Case.SENSITIVE).findFirst();
        realm.executeTransaction(new ReplacePersonsTransaction(v4, Arrays.asList(
                realm.where(Person.class).equalTo("ID", "p1", Case.SENSITIVE).findFirst())));

        assertEquals("the results follow the new link", Arrays.asList("v4", "v1", "v2"), idsOf(annasDoneVisits));
        assertEquals(1, realm.where(Visit.class).equalTo("Persons.ID", "p2", Case.SENSITIVE).count());
    }

    private static List<String> idsOf(RealmResults<Visit> visits) {
        List<String> ids = new ArrayList<>();
        for (Visit visit : visits) {
            ids.add(visit.getID());
        }
        return ids;
    }

    @Test
    public void readingAMessageReachesTheUnreadResultsAndTheirListener() {
        Message message = new Message();
        message.setId("m1");
        message.setSubject("Shift change");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(message));
        RealmResults<Message> unread = realm.where(Message.class).equalTo("Read", Boolean.FALSE).findAll();
        List<Integer> sizesSeen = new ArrayList<>();
        unread.addChangeListener(results -> sizesSeen.add(results.size()));
        assertEquals(1, unread.size());

        realm.executeTransaction(new SetReadTransaction(unread.first(), true));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, unread.size());
        assertEquals(Arrays.asList(0), sizesSeen);
    }

    @Test
    public void detachedCopyKeepsItsValuesAndBacksTheVisitUp() {
        Person anna = person("p1", "Anna Berg");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(visit("v1", new Date(1000), false, anna)));
        Visit visit = realm.where(Visit.class).findFirst();

        Visit copy = realm.copyFromRealm(visit);
        realm.executeTransaction(r -> visit.setName("Morning round"));

        assertFalse(RealmObject.isManaged(copy));
        assertEquals(null, copy.getName());
        assertEquals("Anna Berg", copy.getPersons().get(0).getName());

        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new DetachedVisit(copy)));
        DetachedVisit backup = realm.where(DetachedVisit.class).equalTo("ID", "v1", Case.SENSITIVE).findFirst();
        assertNotNull(backup);
        assertEquals(new Date(1000), backup.getStartDate());
        assertEquals(1, realm.where(Person.class).count());
    }
}

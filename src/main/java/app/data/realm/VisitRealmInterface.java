/*
 * Declares realmGet$ and realmSet$ accessor pairs for fourteen visit fields, ranging from plain
 * strings, ints, a boolean and a Date to links to other models: a Person, a CoWorkerInfo, a
 * NextPlannedVisitInfo and a list of ScheduledService.
 */
package app.data.realm;

import io.realm.RealmList;

import se.dravavia.tesapp.data.models.CoWorkerInfo;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduledService;

public interface VisitRealmInterface {
    /**
     * Typed as RealmList rather than List, so an implementation can return a Realm-backed list of
     * the linked ScheduledService objects.
     */
    RealmList<ScheduledService> realmGet$scheduledServiceList();
    void realmSet$scheduledServiceList(RealmList<ScheduledService> scheduledServiceList);
    String realmGet$departmentId();

    void realmSet$departmentId(String departmentId);

    /**
     * Object-typed accessors return and accept a linked model rather than an identifier.
     */
    Person realmGet$person();
    void realmSet$person(Person person);
    String realmGet$VisitID();
    void realmSet$VisitID(String VisitID);
    int realmGet$status();

    void realmSet$status(int status);

    int realmGet$Duration();

    void realmSet$Duration(int Duration);

    java.lang.String realmGet$VisitName();
    void realmSet$VisitName(java.lang.String VisitName);
    java.lang.String realmGet$Description();
    void realmSet$Description(java.lang.String Description);
    boolean realmGet$inactive();
    void realmSet$inactive(boolean inactive);
    java.util.Date realmGet$StartDateTime();
    void realmSet$StartDateTime(java.util.Date StartDateTime);
    CoWorkerInfo realmGet$CoWorker();
    void realmSet$CoWorker(CoWorkerInfo CoWorker);
    NextPlannedVisitInfo realmGet$NextPlannedVisit();
    void realmSet$NextPlannedVisit(NextPlannedVisitInfo NextPlannedVisit);
    java.lang.String realmGet$TravelMode();
    void realmSet$TravelMode(java.lang.String TravelMode);
    java.lang.String realmGet$Note();
    void realmSet$Note(java.lang.String Note);

}

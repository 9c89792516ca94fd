/*
 * Writes server data into the session Realm: lock info with its persons, firmware signatures,
 * parameters, and a department's person lists. Each method opens its own Realm from
 * RealmFactory.getSessionRealm(), does its writes between realm.b() and realm.l(), and closes that
 * Realm before returning. The two methods tied to a department look it up by guid first. When it
 * is absent, they close the Realm and return without writing anything.
 */
package app.sync;

import android.text.TextUtils;

import app.alarm2.NotificationHelper;
import app.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.List;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.generaldata.ItemDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;

/**
 * Stores data in realm.
 */
public class RealmDataWriter {
    public final RealmFactory realmFactory;
    public final NotificationHelper cache;

    public RealmDataWriter(RealmFactory realmFactory, NotificationHelper cache) {
        this.realmFactory = realmFactory;
        this.cache = cache;
    }

    /**
     * Queries Department on its "id" field and returns the p() result cast to Department. Both
     * callers check that result for null before writing.
     */
    public final Department findDepartment(Realm realm, String departmentGuid) {
        RealmQuery query = realm.where(Department.class);
        query.i("id", departmentGuid, 1);
        return (Department) query.p();
    }

    public void saveLockInfo(LockInfoReceivedData data, String departmentGuid) {
        Realm realm = realmFactory.getSessionRealm();

        Department dep = findDepartment(realm, departmentGuid);

        if (dep == null) {
            realm.close();
            return;
        }

        // The department check comes before b(), so the early return above needs only close().
        realm.b();
        // A null locks list still runs b() and l() with nothing written between them.
        if (data.locks != null) {
            for (LockDto lock : data.locks) {
                List<String> personIds = lock.personIds;
                RealmList<Person> realmPersons = new RealmList<>();
                // An empty id list leaves realmPersons empty. Otherwise one query gets an i()
                // condition per id with B() between each pair, and its j() result fills the list.
                // For example, ids [a, b, c] give i(a), B(), i(b), B(), i(c).
                if (personIds.size() >= 1) {
                    RealmQuery query = realm.where(Person.class);
                    query.i("ID", personIds.get(0), 1);
                    for (int i = 1; i < personIds.size(); i++) {
                        query.B();
                        query.i("ID", personIds.get(i), 1);
                    }
                    realmPersons.addAll(query.j());
                }

                // From here on the object that l0 returns is used, so the TBDN and firmware
                // version below are read from it rather than from the DTO.
                LockInfo lockInfo = realm.l0(AppUtils.toLockInfo(
                        lock, data.recommendedAce, data.recommendedBt,
                        data.recommendedMini, realmPersons, dep));

                TBDN tbdn = lockInfo.getTBDN();
                // A lock that has a TBDN gets that TBDN linked to the same department as the lock.
                if (tbdn != null) {
                    tbdn.setDepartment(dep);
                }

                final String recommendedFirmwareVersion = lockInfo.getRecommendedFirmwareVersion();
                // A signature row is written only when the stored lock has a recommended firmware
                // version and the DTO carries a non-empty signature. The row records the lock's
                // device address, that version and the signature.
                if (recommendedFirmwareVersion != null && !TextUtils.isEmpty(lock.signature)) {
                    final FirmwareSignature firmwareSignature = new FirmwareSignature();
                    firmwareSignature.setDeviceAddress(lockInfo.getDeviceAddress());
                    firmwareSignature.setFirmwareVersion(recommendedFirmwareVersion);
                    firmwareSignature.setSignature(lock.signature);
                    realm.l0(firmwareSignature);
                }
            }
        }
        realm.l();
        realm.close();
    }

    /**
     * Each item becomes a Parameter with the item's id and name and the given type, and an empty
     * list writes nothing. WorkTypesSaver writes the same Parameter model with the type
     * "WORKTYPELIST".
     */
    public void saveParameters(List<ItemDto> parameterList, String parameterType) {
        Realm realm = realmFactory.getSessionRealm();
        realm.b();
        for (ItemDto itemDto : parameterList) {
            Parameter parameter = new Parameter();
            parameter.setId(itemDto.id);
            parameter.setText(itemDto.name);
            parameter.setType(parameterType);

            realm.l0(parameter);
        }
        realm.l();
        realm.close();
    }

    public void saveDepartmentPersons(List<PersonDto> personDtos, String departmentGuid) {
        Realm realm = realmFactory.getSessionRealm();

        Department dep = findDepartment(realm, departmentGuid);
        if (dep == null) {
            realm.close();
            return;
        }

        realm.b();
        RealmList<Person> persons = dep.getPersons();
        RealmList<Person> inactives = dep.getInactives();
        // Both lists are emptied before refilling, so persons missing from personDtos drop off the
        // department. A null personDtos leaves the department with no persons and no inactives.
        persons.clear();
        inactives.clear();
        if (personDtos != null) {
            for (PersonDto personDto : personDtos) {
                Person person = realm.l0(AppUtils.toPerson(personDto));

                RealmList<Department> departments = person.getDepartments();
                // The contains checks keep a person sent twice from being listed twice. The
                // department is added to the person's own departments only when the person is
                // first added to persons here.
                if (!persons.contains(person)) {
                    persons.add(person);
                    departments.add(dep);
                }

                // Inactive persons stay in persons and are also added to inactives.
                if (person.isInactive() && !inactives.contains(person)) {
                    inactives.add(person);
                }
            }
        }
        realm.l();
        realm.close();
    }
}

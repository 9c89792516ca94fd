package io.realm;

import app.mmp.FailedMmpRequest;
import app.sync.AlarmConfigRecord;

import app.data.realm.a1;
import app.data.realm.a3;
import app.data.realm.b0;
import app.data.realm.b2;
import app.data.realm.c1;
import app.data.realm.c3;
import app.data.realm.c_2;
import app.data.realm.d2;
import app.data.realm.e0;
import app.data.realm.e3;
import app.data.realm.e_2;
import app.data.realm.f1;
import app.data.realm.g0;
import app.data.realm.g2;
import app.data.realm.g_2;
import app.data.realm.h1;
import app.data.realm.h3;
import app.data.realm.i_2;
import app.data.realm.j3;
import app.data.realm.k_2;
import app.data.realm.l1;
import app.data.realm.l3;
import app.data.realm.m0;
import app.data.realm.n1;
import app.data.realm.o0;
import app.data.realm.o2;
import app.data.realm.o3;
import app.data.realm.o_2;
import app.data.realm.q;
import app.data.realm.q2;
import app.data.realm.q3;
import app.data.realm.t0;
import app.data.realm.t1;
import app.data.realm.t3;
import app.data.realm.v;
import app.data.realm.v0;
import app.data.realm.v1;
import app.data.realm.v3;
import app.data.realm.x;
import app.data.realm.x1;
import app.data.realm.x2;
import app.data.realm.x3;
import app.data.realm.y0;
import app.data.realm.z;
import app.data.realm.z1;
import f.b.z3.l_2;
import f.b.z3.m_2;
import f.b.z3.n_2;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmForward;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.DetachedVisit;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * A RealmProxyMediator that aggregates all the module information of the model classes included in the schema.
 */
@io.realm.annotations.RealmModule
public class SessionSchemaModuleMediator extends m_2 {

    /**
     * The set of model classes this mediator accepts. Each dispatch method below tests the same 44
     * classes. A class added here also needs a branch in a, b, c, h and i and an entry in d, or
     * calls for it reach the final throw of e(clazz).
     */
    public static final Set<Class<? extends o2>> MODEL_CLASSES;
    static {
        // An initial capacity of 44 becomes a table of 64 buckets. At the default load factor of
        // 0.75 the resize threshold is 48, so the 44 adds never rehash.
        Set<Class<? extends o2>> modelClasses = new HashSet<Class<? extends o2>>(44);
        modelClasses.add(FailedMmpRequest.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LssShift.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ColleagueInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ChatMessage.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Presence.class);
        modelClasses.add(se.dravavia.tesapp.data.models.SessionUser.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Activity.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ChatMessageUnseen.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LockInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ServiceId.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LockHistory.class);
        modelClasses.add(se.dravavia.tesapp.data.models.TBDN.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Department.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Note.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Relative.class);
        modelClasses.add(se.dravavia.tesapp.data.models.PersonnelActivity.class);
        modelClasses.add(se.dravavia.tesapp.data.models.ScheduledService.class);
        modelClasses.add(se.dravavia.tesapp.data.models.StoredFeature.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Visit.class);
        modelClasses.add(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.FirmwareVersion.class);
        modelClasses.add(se.dravavia.tesapp.data.models.LssPlannedShift.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Alarm.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Attachment.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Service.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Message.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Person.class);
        modelClasses.add(se.dravavia.tesapp.data.models.DetachedVisit.class);
        modelClasses.add(se.dravavia.tesapp.data.models.CoWorkerInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.RealmModule.class);
        modelClasses.add(se.dravavia.tesapp.data.models.WorkShift.class);
        modelClasses.add(AlarmForward.class);
        modelClasses.add(se.dravavia.tesapp.data.models.FirmwareSignature.class);
        modelClasses.add(se.dravavia.tesapp.data.realm.LssWorkShift.class);
        modelClasses.add(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class);
        modelClasses.add(ScheduleVisit.class);
        modelClasses.add(PersonnelInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.AlarmSound.class);
        modelClasses.add(AlarmConfigRecord.class);
        modelClasses.add(PerformerRelay.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Parameter.class);
        modelClasses.add(RealmRole.class);
        modelClasses.add(Action.class);
        modelClasses.add(AlarmLogEntry.class);
        // Wrapped as unmodifiable so that the one instance handed out by f() cannot be changed by
        // callers. Any add or remove on it throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Dispatches obj to t() on the helper paired with its model class, passing realm, update and
     * cache through unchanged. The result is cast back to clazz, so a helper returning any other
     * type fails here with ClassCastException. A null obj throws NullPointerException at
     * getClass().
     */
    @Override
    public <E extends o2> E a(g2 realm, E obj, boolean update, Map<o2, l_2> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof l_2) ? obj.getClass().getSuperclass() : obj.getClass());

        // Branches follow the order of MODEL_CLASSES. The test is an exact equals on the class,
        // and each class appears once, so the order never changes which branch is taken, only how
        // many tests run. AlarmLogEntry, the last entry, is reached after 44 comparisons. A
        // subclass of a model class that is not an l_2 keeps its own class here and matches
        // nothing.
        if (clazz.equals(FailedMmpRequest.class)) {
            return clazz.cast(h1.t(realm, (FailedMmpRequest) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return clazz.cast(a1.t(realm, (LssShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(b0.t(realm, (ColleagueInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return clazz.cast(v.t(realm, (ChatMessage) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return clazz.cast(d2.t(realm, (Presence) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return clazz.cast(l3.t(realm, (SessionUser) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return clazz.cast(e_2.t(realm, (se.dravavia.tesapp.data.models.Activity) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(x.t(realm, (ChatMessageUnseen) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return clazz.cast(v0.t(realm, (LockInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return clazz.cast(h3.t(realm, (ServiceId) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return clazz.cast(t0.t(realm, (se.dravavia.tesapp.data.models.LockHistory) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return clazz.cast(t3.t(realm, (se.dravavia.tesapp.data.models.TBDN) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return clazz.cast(e0.t(realm, (se.dravavia.tesapp.data.models.Department) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return clazz.cast(n1.t(realm, (Note) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return clazz.cast(a3.t(realm, (Relative) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(z1.t(realm, (PersonnelActivity) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return clazz.cast(e3.t(realm, (se.dravavia.tesapp.data.models.ScheduledService) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return clazz.cast(o3.t(realm, (se.dravavia.tesapp.data.models.StoredFeature) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return clazz.cast(v3.t(realm, (Visit) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(l1.t(realm, (se.dravavia.tesapp.data.models.NextPlannedVisitInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(o0.t(realm, (se.dravavia.tesapp.data.models.FirmwareVersion) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return clazz.cast(y0.t(realm, (LssPlannedShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return clazz.cast(k_2.t(realm, (Alarm) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return clazz.cast(o_2.t(realm, (se.dravavia.tesapp.data.models.Attachment) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return clazz.cast(j3.t(realm, (se.dravavia.tesapp.data.models.Service) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return clazz.cast(f1.t(realm, (Message) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return clazz.cast(x1.t(realm, (se.dravavia.tesapp.data.models.Person) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return clazz.cast(g0.t(realm, (DetachedVisit) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(z.t(realm, (se.dravavia.tesapp.data.models.CoWorkerInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return clazz.cast(q2.t(realm, (se.dravavia.tesapp.data.models.RealmModule) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return clazz.cast(x3.t(realm, (WorkShift) obj, update, cache));
        } else if (clazz.equals(AlarmForward.class)) {
            return clazz.cast(g_2.t(realm, (AlarmForward) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return clazz.cast(m0.t(realm, (FirmwareSignature) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return clazz.cast(c1.t(realm, (LssWorkShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(f.b.a.t(realm, (ActionDataImpl) obj, update, cache));
        } else if (clazz.equals(ScheduleVisit.class)) {
            return clazz.cast(c3.t(realm, (ScheduleVisit) obj, update, cache));
        } else if (clazz.equals(PersonnelInfo.class)) {
            return clazz.cast(b2.t(realm, (PersonnelInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            // ActionDataImpl and AlarmSound dispatch to helpers in package f.b, namely f.b.a and
            // f.b.m_2, not app.data.realm. f.b.m_2 is a different class from the m_2 this class
            // extends, which comes from f.b.z3, so the fully qualified names here must be kept.
            return clazz.cast(f.b.m_2.t(realm, (se.dravavia.tesapp.data.models.AlarmSound) obj, update, cache));
        } else if (clazz.equals(AlarmConfigRecord.class)) {
            return clazz.cast(q3.t(realm, (AlarmConfigRecord) obj, update, cache));
        } else if (clazz.equals(PerformerRelay.class)) {
            return clazz.cast(v1.t(realm, (PerformerRelay) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return clazz.cast(t1.t(realm, (se.dravavia.tesapp.data.models.Parameter) obj, update, cache));
        } else if (clazz.equals(RealmRole.class)) {
            return clazz.cast(x2.t(realm, (RealmRole) obj, update, cache));
        } else if (clazz.equals(Action.class)) {
            return clazz.cast(c_2.t(realm, (Action) obj, update, cache));
        } else if (clazz.equals(AlarmLogEntry.class)) {
            return clazz.cast(i_2.t(realm, (AlarmLogEntry) obj, update, cache));
        } else {
            throw e(clazz);
        }
    }

    /**
     * Returns a new f.b.z3.c_2 built from schemaInfo for the paired helper of clazz. A null clazz
     * fails at requireNonNull with the given message rather than at the first equals.
     */
    @Override
    public f.b.z3.c_2 b(Class<? extends o2> clazz, OsSchemaInfo schemaInfo) {
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        if (clazz.equals(FailedMmpRequest.class)) {
            return new h1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return new a1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return new b0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return new v.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return new d2.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return new l3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return new e_2.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return new x.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return new v0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return new h3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return new t0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return new t3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return new e0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return new n1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return new a3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return new z1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return new e3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return new o3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return new v3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return new l1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return new o0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return new y0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return new k_2.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return new o_2.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return new j3.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return new f1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return new x1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return new g0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return new z.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return new q2.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return new x3.a(schemaInfo);
        } else if (clazz.equals(AlarmForward.class)) {
            return new g_2.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return new m0.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return new c1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            // For ActionDataImpl the nested class is a_2 rather than a. This is the only branch in
            // this method where the name differs from the pattern.
            return new f.b.a.a_2(schemaInfo);
        } else if (clazz.equals(ScheduleVisit.class)) {
            return new c3.a(schemaInfo);
        } else if (clazz.equals(PersonnelInfo.class)) {
            return new b2.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return new f.b.m_2.a(schemaInfo);
        } else if (clazz.equals(AlarmConfigRecord.class)) {
            return new q3.a(schemaInfo);
        } else if (clazz.equals(PerformerRelay.class)) {
            return new v1.a(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return new t1.a(schemaInfo);
        } else if (clazz.equals(RealmRole.class)) {
            return new x2.a(schemaInfo);
        } else if (clazz.equals(Action.class)) {
            return new c_2.a(schemaInfo);
        } else if (clazz.equals(AlarmLogEntry.class)) {
            return new i_2.a(schemaInfo);
        } else {
            throw e(clazz);
        }
    }

    /**
     * Builds a new map on each call, so a caller may change it without affecting other callers or
     * MODEL_CLASSES. Its keys are the same 44 classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends o2>, OsObjectSchemaInfo> d() {
        // A capacity of 44 rounds up to 64 buckets with a threshold of 48 at load factor 0.75, so
        // the 44 puts never resize the table.
        Map<Class<? extends o2>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends o2>, OsObjectSchemaInfo>(44);
        // Most entries read a_4 from the helper. This one reads e and the AlarmConfigRecord entry
        // reads i, so the field for a new entry cannot be taken from the pattern alone.
        infoMap.put(FailedMmpRequest.class, h1.e);
        infoMap.put(se.dravavia.tesapp.data.models.LssShift.class, a1.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.ColleagueInfo.class, b0.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.ChatMessage.class, v.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Presence.class, d2.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.SessionUser.class, l3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Activity.class, e_2.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.ChatMessageUnseen.class, x.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.LockInfo.class, v0.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.ServiceId.class, h3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.LockHistory.class, t0.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.TBDN.class, t3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Department.class, e0.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Note.class, n1.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Relative.class, a3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.PersonnelActivity.class, z1.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.ScheduledService.class, e3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.StoredFeature.class, o3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Visit.class, v3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class, l1.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.FirmwareVersion.class, o0.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.LssPlannedShift.class, y0.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Alarm.class, k_2.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Attachment.class, o_2.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Service.class, j3.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Message.class, f1.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Person.class, x1.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.DetachedVisit.class, g0.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.CoWorkerInfo.class, z.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.RealmModule.class, q2.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.WorkShift.class, x3.a_4);
        infoMap.put(AlarmForward.class, g_2.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.FirmwareSignature.class, m0.a_4);
        infoMap.put(se.dravavia.tesapp.data.realm.LssWorkShift.class, c1.a_4);
        infoMap.put(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class, f.b.a.a_4);
        infoMap.put(ScheduleVisit.class, c3.a_4);
        infoMap.put(PersonnelInfo.class, b2.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.AlarmSound.class, f.b.m_2.a_4);
        infoMap.put(AlarmConfigRecord.class, q3.i);
        infoMap.put(PerformerRelay.class, v1.a_4);
        infoMap.put(se.dravavia.tesapp.data.models.Parameter.class, t1.a_4);
        infoMap.put(RealmRole.class, x2.a_4);
        infoMap.put(Action.class, c_2.a_4);
        infoMap.put(AlarmLogEntry.class, i_2.a_4);
        return infoMap;
    }

    /**
     * Returns the same shared, unmodifiable set on every call rather than a copy.
     */
    @Override
    public Set<Class<? extends o2>> f() {
        return MODEL_CLASSES;
    }

    /**
     * Maps each model class to the name returned for it. There is no null check here, so a null
     * clazz throws NullPointerException at the first equals, without the message b() and i() give.
     */
    @Override
    public String h(Class<? extends o2> clazz) {
        if (clazz.equals(FailedMmpRequest.class)) {
            // The returned name differs from the Java class name here, and for AlarmConfigRecord,
            // which returns "StoredMessage". Renaming either Java class leaves these strings as
            // they are. Changing a string changes the name reported for that class.
            return "MmpRealmObject";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return "LssShift";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return "ColleagueInfo";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return "ChatMessage";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return "Presence";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return "SessionUser";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return "Activity";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return "ChatMessageUnseen";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return "LockInfo";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return "ServiceId";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return "LockHistory";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return "TBDN";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return "Department";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return "Note";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return "Relative";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return "PersonnelActivity";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return "ScheduledService";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return "StoredFeature";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return "Visit";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return "NextPlannedVisitInfo";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return "FirmwareVersion";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return "LssPlannedShift";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return "Alarm";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return "Attachment";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return "Service";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return "Message";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return "Person";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return "DetachedVisit";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return "CoWorkerInfo";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return "RealmModule";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return "WorkShift";
        } else if (clazz.equals(AlarmForward.class)) {
            return "AlarmForward";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return "FirmwareSignature";
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return "LssWorkShift";
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return "ActionDataImpl";
        } else if (clazz.equals(ScheduleVisit.class)) {
            return "ScheduleVisit";
        } else if (clazz.equals(PersonnelInfo.class)) {
            return "PersonnelInfo";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return "AlarmSound";
        } else if (clazz.equals(AlarmConfigRecord.class)) {
            return "StoredMessage";
        } else if (clazz.equals(PerformerRelay.class)) {
            return "PerformerRelay";
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return "Parameter";
        } else if (clazz.equals(RealmRole.class)) {
            return "RealmRole";
        } else if (clazz.equals(Action.class)) {
            return "Action";
        } else if (clazz.equals(AlarmLogEntry.class)) {
            return "AlarmLogEntry";
        } else {
            throw e(clazz);
        }
    }

    /**
     * Returns a new instance of the helper paired with clazz, made with its no-argument
     * constructor and cast to clazz.
     */
    @Override
    public <E extends o2> E i(Class<E> clazz, Object baseRealm, n_2 row, f.b.z3.c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final q.c_2 objectContext = q.f_3.get();
        try {
            // The context is filled before clazz is checked for null. The constructor in the
            // matching branch runs while the context holds the realm, row, column info, default
            // flag and excluded fields, and a() is called on it afterwards, so the constructor
            // call must stay between these two calls. A null clazz still passes through b() and,
            // in finally, a() before its NullPointerException leaves.
            objectContext.b((q) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
            if (clazz.equals(FailedMmpRequest.class)) {
                return clazz.cast(new h1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
                return clazz.cast(new a1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
                return clazz.cast(new b0());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
                return clazz.cast(new v());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
                return clazz.cast(new d2());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
                return clazz.cast(new l3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
                return clazz.cast(new e_2());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
                return clazz.cast(new x());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
                return clazz.cast(new v0());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
                return clazz.cast(new h3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
                return clazz.cast(new t0());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
                return clazz.cast(new t3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
                return clazz.cast(new e0());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
                return clazz.cast(new n1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
                return clazz.cast(new a3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
                return clazz.cast(new z1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
                return clazz.cast(new e3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
                return clazz.cast(new o3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
                return clazz.cast(new v3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
                return clazz.cast(new l1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
                return clazz.cast(new o0());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
                return clazz.cast(new y0());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
                return clazz.cast(new k_2());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
                return clazz.cast(new o_2());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
                return clazz.cast(new j3());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
                return clazz.cast(new f1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
                return clazz.cast(new x1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
                return clazz.cast(new g0());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
                return clazz.cast(new z());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
                return clazz.cast(new q2());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
                return clazz.cast(new x3());
            } else if (clazz.equals(AlarmForward.class)) {
                return clazz.cast(new g_2());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
                return clazz.cast(new m0());
            } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
                return clazz.cast(new c1());
            } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
                return clazz.cast(new f.b.a());
            } else if (clazz.equals(ScheduleVisit.class)) {
                return clazz.cast(new c3());
            } else if (clazz.equals(PersonnelInfo.class)) {
                return clazz.cast(new b2());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
                return clazz.cast(new f.b.m_2());
            } else if (clazz.equals(AlarmConfigRecord.class)) {
                return clazz.cast(new q3());
            } else if (clazz.equals(PerformerRelay.class)) {
                return clazz.cast(new v1());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
                return clazz.cast(new t1());
            } else if (clazz.equals(RealmRole.class)) {
                return clazz.cast(new x2());
            } else if (clazz.equals(Action.class)) {
                return clazz.cast(new c_2());
            } else if (clazz.equals(AlarmLogEntry.class)) {
                return clazz.cast(new i_2());
            } else {
                throw e(clazz);
            }
        } finally {
            // This runs in finally, so a() is called on the same context on every exit. That
            // includes a failed cast of baseRealm to q, a throwing constructor and a class that
            // matches no branch.
            objectContext.a();
        }
    }

    /**
     * Dispatches on the superclass of realmObject to u() on the paired helper. The result is cast
     * to that superclass, so the returned object is typed as the model class, not as the class of
     * realmObject.
     */
    @Override
    public <E extends o2> E c(E realmObject, int maxDepth, Map<o2, l_2.a<o2>> cache) {
        // Unlike a(), no instanceof test is made here; the direct superclass is always used. Only
        // an object whose immediate superclass is one of the listed model classes matches. An
        // instance of a model class itself has its own superclass compared instead, which matches
        // a branch only if that superclass is listed.
        @SuppressWarnings("unchecked") Class<E> superclass = (Class<E>) realmObject.getClass().getSuperclass();

        if (superclass.equals(FailedMmpRequest.class)) {
            // Every branch passes 0 as the starting value ahead of maxDepth and hands the caller's
            // cache through unchanged.
            return superclass.cast(h1.u((FailedMmpRequest) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return superclass.cast(a1.u((LssShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return superclass.cast(b0.u((ColleagueInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return superclass.cast(v.u((ChatMessage) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return superclass.cast(d2.u((Presence) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return superclass.cast(l3.u((SessionUser) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return superclass.cast(e_2.u((se.dravavia.tesapp.data.models.Activity) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return superclass.cast(x.u((ChatMessageUnseen) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return superclass.cast(v0.u((LockInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return superclass.cast(h3.u((ServiceId) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return superclass.cast(t0.u((se.dravavia.tesapp.data.models.LockHistory) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return superclass.cast(t3.u((se.dravavia.tesapp.data.models.TBDN) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return superclass.cast(e0.u((se.dravavia.tesapp.data.models.Department) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return superclass.cast(n1.u((Note) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return superclass.cast(a3.u((Relative) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return superclass.cast(z1.u((PersonnelActivity) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return superclass.cast(e3.u((se.dravavia.tesapp.data.models.ScheduledService) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return superclass.cast(o3.u((se.dravavia.tesapp.data.models.StoredFeature) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return superclass.cast(v3.u((Visit) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return superclass.cast(l1.u((se.dravavia.tesapp.data.models.NextPlannedVisitInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return superclass.cast(o0.u((se.dravavia.tesapp.data.models.FirmwareVersion) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return superclass.cast(y0.u((LssPlannedShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return superclass.cast(k_2.u((Alarm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return superclass.cast(o_2.u((se.dravavia.tesapp.data.models.Attachment) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return superclass.cast(j3.u((se.dravavia.tesapp.data.models.Service) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return superclass.cast(f1.u((Message) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return superclass.cast(x1.u((se.dravavia.tesapp.data.models.Person) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return superclass.cast(g0.u((DetachedVisit) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return superclass.cast(z.u((se.dravavia.tesapp.data.models.CoWorkerInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return superclass.cast(q2.u((se.dravavia.tesapp.data.models.RealmModule) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return superclass.cast(x3.u((WorkShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AlarmForward.class)) {
            return superclass.cast(g_2.u((AlarmForward) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return superclass.cast(m0.u((se.dravavia.tesapp.data.models.FirmwareSignature) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return superclass.cast(c1.u((LssWorkShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return superclass.cast(f.b.a.u((ActionDataImpl) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ScheduleVisit.class)) {
            return superclass.cast(c3.u((ScheduleVisit) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(PersonnelInfo.class)) {
            return superclass.cast(b2.u((PersonnelInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return superclass.cast(f.b.m_2.u((se.dravavia.tesapp.data.models.AlarmSound) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AlarmConfigRecord.class)) {
            return superclass.cast(q3.u((AlarmConfigRecord) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(PerformerRelay.class)) {
            return superclass.cast(v1.u((PerformerRelay) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return superclass.cast(t1.u((se.dravavia.tesapp.data.models.Parameter) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(RealmRole.class)) {
            return superclass.cast(x2.u((RealmRole) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Action.class)) {
            return superclass.cast(c_2.u((Action) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AlarmLogEntry.class)) {
            return superclass.cast(i_2.u((AlarmLogEntry) realmObject, 0, maxDepth, cache));
        } else {
            throw e(superclass);
        }
    }

    /**
     * Always returns true; the value does not depend on any state or argument.
     */
    @Override
    public boolean j() {
        return true;
    }

}

/*
 * Connects 44 model classes to their per-class helper classes and answers the Realm library's
 * per-class requests. For each class it can copy or update an object into a Realm, build column
 * metadata, supply the expected schema, report the stored class name, construct a proxy for a row,
 * and make a detached copy. Each per-class method is an if-else chain that tests the given Class
 * with equals against the same classes held in MODEL_CLASSES, so a lookup costs one comparison for
 * the first entry and 44 for the last. A class missing from a chain reaches the final throw of
 * e(clazz). The only shared state is MODEL_CLASSES, filled once in the static block and read-only
 * afterwards. newInstance also works through the object context taken from
 * BaseRealm.objectContext.
 */
package io.realm;

import app.mmp.FailedMmpRequest;
import app.sync.AlarmConfigRecord;

import app.data.realm.ActionDataImplRealmProxy;
import app.data.realm.ActionRealmProxy;
import app.data.realm.ActivityRealmProxy;
import app.data.realm.AlarmConfigRecordRealmProxy;
import app.data.realm.AlarmForwardRealmProxy;
import app.data.realm.AlarmProxy;
import app.data.realm.AttachmentRealmProxy;
import app.data.realm.ChatMessageProxy;
import app.data.realm.ChatMessageUnseenRealmProxy;
import app.data.realm.CoWorkerInfoRealmProxy;
import app.data.realm.ColleagueInfoRealmProxy;
import app.data.realm.DepartmentRealmProxy;
import app.data.realm.DetachedVisitRealmProxy;
import app.data.realm.FailedMmpRequestRealmProxy;
import app.data.realm.FirmwareSignatureRealmProxy;
import app.data.realm.FirmwareVersionRealmProxy;
import app.data.realm.LockHistoryRealmProxy;
import app.data.realm.LockInfoProxy;
import app.data.realm.LssPlannedShiftRealmProxy;
import app.data.realm.LssShiftRealmProxy;
import app.data.realm.LssWorkShiftRealmProxy;
import app.data.realm.MessageRealmProxy;
import app.data.realm.NextPlannedVisitInfoRealmProxy;
import app.data.realm.NoteRealmProxy;
import app.data.realm.PerformerRelayRealmProxy;
import app.data.realm.PersonRealmProxy;
import app.data.realm.PersonnelActivityRealmProxy;
import app.data.realm.PersonnelInfoRealmProxy;
import app.data.realm.PresenceProxy;
import app.data.realm.RealmModuleRealmProxy;
import app.data.realm.RealmRoleRealmProxy;
import app.data.realm.RelativeRealmProxy;
import app.data.realm.ScheduleVisitRealmProxy;
import app.data.realm.ScheduledServiceRealmProxy;
import app.data.realm.ServiceIdRealmProxy;
import app.data.realm.ServiceRealmProxy;
import app.data.realm.SessionUserRealmProxy;
import app.data.realm.StoredFeatureRealmProxy;
import app.data.realm.TBDNProxy;
import app.data.realm.VisitRealmProxy;
import app.data.realm.WorkShiftRealmProxy;
import f.b.AlarmLogEntryRealmProxy;
import f.b.AlarmSoundRealmProxy;
import f.b.ParameterRealmProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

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
public class SessionSchemaModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator accepts, and getModelClasses hands out this same
     * object. The set is wrapped as unmodifiable at the end of the static block, so an add or
     * remove through it throws UnsupportedOperationException. A class added to the schema also
     * needs a branch in each dispatch chain below; otherwise calls for it end in that chain's
     * final throw.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity 44 matches the 44 add calls that follow. At the default load factor
        // 0.75, a HashSet of this capacity rounds its table up to 64 buckets with a resize
        // threshold of 48, so all 44 entries fit without rehashing. Adding more than four further
        // classes would trigger one resize, which costs only time.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(44);
        // FailedMmpRequest comes from app.mmp, and AlarmConfigRecord further down comes from
        // app.sync, outside the models package. Both are still listed here and in every chain. A
        // duplicate add would be ignored by the set, but a duplicate branch in a chain could never
        // be reached, because the earlier equal test always wins.
        modelClasses.add(FailedMmpRequest.class);
        // Entries are written with the full package path even where the class is also imported.
        // The import and the path name the same type, so either form selects the same Class
        // object.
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
        // LssWorkShift lives in the data.realm package, and ActionDataImpl on the next line lives
        // in data.actionpersistence. The other model classes sit in data.models or in the two app
        // packages.
        modelClasses.add(se.dravavia.tesapp.data.realm.LssWorkShift.class);
        modelClasses.add(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class);
        // From here on most entries use the imported simple name. ScheduleVisit, PersonnelInfo,
        // PerformerRelay, RealmRole, Action and AlarmLogEntry resolve only through the imports at
        // the top of the file, so moving one of those classes means changing its import, not this
        // line.
        modelClasses.add(ScheduleVisit.class);
        modelClasses.add(PersonnelInfo.class);
        modelClasses.add(se.dravavia.tesapp.data.models.AlarmSound.class);
        modelClasses.add(AlarmConfigRecord.class);
        modelClasses.add(PerformerRelay.class);
        modelClasses.add(se.dravavia.tesapp.data.models.Parameter.class);
        modelClasses.add(RealmRole.class);
        modelClasses.add(Action.class);
        modelClasses.add(AlarmLogEntry.class);
        // Only the read-only view is published. The local HashSet goes out of scope after this
        // line, so no other reference to the backing set remains, and the contents stay fixed once
        // class initialisation has finished.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Dispatches obj to copyOrUpdate() on the helper paired with its model class, passing realm,
     * update and cache through unchanged. The result is cast back to clazz, so a helper returning
     * any other type fails here with ClassCastException. A null obj throws NullPointerException at
     * getClass().
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals on the exact Class, so a subclass of a listed model that is not a
        // RealmObjectProxy matches no branch and ends in the final throw. For example, with a
        // proxy whose direct superclass is WorkShift, clazz becomes WorkShift, 30 tests fail, and
        // the 31st calls WorkShiftRealmProxy.copyOrUpdate. A plain WorkShift made with new takes
        // the same branch, because its own class is WorkShift.
        if (clazz.equals(FailedMmpRequest.class)) {
            // The cast of obj to FailedMmpRequest cannot fail here. clazz equals that class and is
            // either obj's own class or, for a proxy, its direct superclass, so obj is assignable
            // to it.
            return clazz.cast(FailedMmpRequestRealmProxy.copyOrUpdate(realm, (FailedMmpRequest) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            // The condition names LssShift by its full path while the cast uses the imported name.
            // Both are the same type, so moving the model means keeping the import and the path in
            // step, or the test and the cast would name different classes.
            return clazz.cast(LssShiftRealmProxy.copyOrUpdate(realm, (LssShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(ColleagueInfoRealmProxy.copyOrUpdate(realm, (ColleagueInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            // ChatMessage, Presence, LockInfo, TBDN and Alarm pair with helpers whose names end in
            // Proxy rather than RealmProxy. The pairing is an explicit reference in each branch,
            // not a naming rule, so the helper written here is the one called.
            return clazz.cast(ChatMessageProxy.copyOrUpdate(realm, (ChatMessage) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return clazz.cast(PresenceProxy.copyOrUpdate(realm, (Presence) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return clazz.cast(SessionUserRealmProxy.copyOrUpdate(realm, (SessionUser) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            // Activity has no import in this file, so both the equals test and the cast spell out
            // the full path. Any new model without an import needs the same treatment in every
            // chain.
            return clazz.cast(ActivityRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Activity) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(ChatMessageUnseenRealmProxy.copyOrUpdate(realm, (ChatMessageUnseen) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return clazz.cast(LockInfoProxy.copyOrUpdate(realm, (LockInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return clazz.cast(ServiceIdRealmProxy.copyOrUpdate(realm, (ServiceId) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return clazz.cast(LockHistoryRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.LockHistory) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return clazz.cast(TBDNProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.TBDN) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return clazz.cast(DepartmentRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Department) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return clazz.cast(NoteRealmProxy.copyOrUpdate(realm, (Note) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return clazz.cast(RelativeRealmProxy.copyOrUpdate(realm, (Relative) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(PersonnelActivityRealmProxy.copyOrUpdate(realm, (PersonnelActivity) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return clazz.cast(ScheduledServiceRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.ScheduledService) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return clazz.cast(StoredFeatureRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.StoredFeature) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return clazz.cast(VisitRealmProxy.copyOrUpdate(realm, (Visit) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.NextPlannedVisitInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(FirmwareVersionRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.FirmwareVersion) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return clazz.cast(LssPlannedShiftRealmProxy.copyOrUpdate(realm, (LssPlannedShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return clazz.cast(AlarmProxy.copyOrUpdate(realm, (Alarm) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return clazz.cast(AttachmentRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Attachment) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return clazz.cast(ServiceRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Service) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return clazz.cast(MessageRealmProxy.copyOrUpdate(realm, (Message) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return clazz.cast(PersonRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Person) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return clazz.cast(DetachedVisitRealmProxy.copyOrUpdate(realm, (DetachedVisit) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(CoWorkerInfoRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.CoWorkerInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return clazz.cast(RealmModuleRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.RealmModule) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            // WorkShift is the 31st test in the chain. update and cache go to the helper exactly
            // as received, so whether an existing object is updated is left entirely to
            // WorkShiftRealmProxy.
            return clazz.cast(WorkShiftRealmProxy.copyOrUpdate(realm, (WorkShift) obj, update, cache));
        } else if (clazz.equals(AlarmForward.class)) {
            return clazz.cast(AlarmForwardRealmProxy.copyOrUpdate(realm, (AlarmForward) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return clazz.cast(FirmwareSignatureRealmProxy.copyOrUpdate(realm, (FirmwareSignature) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            // LssWorkShift is tested by its full data.realm path and cast through its import. A
            // model of the same simple name in data.models would be a different Class and would
            // not match this branch.
            return clazz.cast(LssWorkShiftRealmProxy.copyOrUpdate(realm, (LssWorkShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(ActionDataImplRealmProxy.copyOrUpdate(realm, (ActionDataImpl) obj, update, cache));
        } else if (clazz.equals(ScheduleVisit.class)) {
            return clazz.cast(ScheduleVisitRealmProxy.copyOrUpdate(realm, (ScheduleVisit) obj, update, cache));
        } else if (clazz.equals(PersonnelInfo.class)) {
            return clazz.cast(PersonnelInfoRealmProxy.copyOrUpdate(realm, (PersonnelInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            // AlarmSound, Parameter and AlarmLogEntry dispatch to helpers in package f.b (imported
            // above), not app.data.realm like the others.
            return clazz.cast(AlarmSoundRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.AlarmSound) obj, update, cache));
        } else if (clazz.equals(AlarmConfigRecord.class)) {
            // AlarmConfigRecord is matched and copied under its Java type here, although
            // getSimpleClassNameImpl reports it under a different stored name. This method never
            // consults that name.
            return clazz.cast(AlarmConfigRecordRealmProxy.copyOrUpdate(realm, (AlarmConfigRecord) obj, update, cache));
        } else if (clazz.equals(PerformerRelay.class)) {
            return clazz.cast(PerformerRelayRealmProxy.copyOrUpdate(realm, (PerformerRelay) obj, update, cache));
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return clazz.cast(ParameterRealmProxy.copyOrUpdate(realm, (se.dravavia.tesapp.data.models.Parameter) obj, update, cache));
        } else if (clazz.equals(RealmRole.class)) {
            return clazz.cast(RealmRoleRealmProxy.copyOrUpdate(realm, (RealmRole) obj, update, cache));
        } else if (clazz.equals(Action.class)) {
            return clazz.cast(ActionRealmProxy.copyOrUpdate(realm, (Action) obj, update, cache));
        } else if (clazz.equals(AlarmLogEntry.class)) {
            // AlarmLogEntry is the last of the 44 tests, so an AlarmLogEntry object first pays 43
            // failed equals calls. Each test is an exact class match, so reordering the branches
            // changes only how many comparisons run, never which branch is chosen.
            return clazz.cast(AlarmLogEntryRealmProxy.copyOrUpdate(realm, (AlarmLogEntry) obj, update, cache));
        } else {
            // Reached for any class outside the chain, including a non-proxy subclass of a listed
            // model. Whatever e(clazz) returns is thrown, and no helper is called for obj, so
            // realm and cache are left untouched by this method.
            throw e(clazz);
        }
    }

    /**
     * Returns a new column-info object on every call, built from schemaInfo by the nested
     * ColumnInfo class of the paired helper. Nothing is cached here, so two calls for the same
     * class give two distinct objects.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The null check runs before any equals test, so a null clazz fails with
        // NullPointerException carrying this message rather than failing inside the chain.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        if (clazz.equals(FailedMmpRequest.class)) {
            // schemaInfo is passed to each constructor unchanged and is not checked here.
            // FailedMmpRequest, stored under another name by getSimpleClassNameImpl, still has its
            // column info looked up by its Java class.
            return new FailedMmpRequestRealmProxy.FailedMmpRequestColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return new LssShiftRealmProxy.LssShiftColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return new ColleagueInfoRealmProxy.ColleagueInfoColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return new ChatMessageProxy.ChatMessageColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return new PresenceProxy.PresenceColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return new SessionUserRealmProxy.SessionUserColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return new ActivityRealmProxy.ActivityColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return new ChatMessageUnseenRealmProxy.ChatMessageUnseenColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return new LockInfoProxy.LockInfoColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return new ServiceIdRealmProxy.ServiceIdColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return new LockHistoryRealmProxy.LockHistoryColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return new TBDNProxy.TBDNColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return new DepartmentRealmProxy.DepartmentColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return new NoteRealmProxy.NoteColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return new RelativeRealmProxy.RelativeColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return new PersonnelActivityRealmProxy.PersonnelActivityColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return new ScheduledServiceRealmProxy.ScheduledServiceColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return new StoredFeatureRealmProxy.StoredFeatureColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return new VisitRealmProxy.VisitColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return new NextPlannedVisitInfoRealmProxy.NextPlannedVisitInfoColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return new FirmwareVersionRealmProxy.FirmwareVersionColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return new LssPlannedShiftRealmProxy.LssPlannedShiftColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return new AlarmProxy.AlarmColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return new AttachmentRealmProxy.AttachmentColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return new ServiceRealmProxy.ServiceColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return new MessageRealmProxy.MessageColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return new PersonRealmProxy.PersonColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return new DetachedVisitRealmProxy.DetachedVisitColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return new CoWorkerInfoRealmProxy.CoWorkerInfoColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return new RealmModuleRealmProxy.RealmModuleColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return new WorkShiftRealmProxy.WorkShiftColumnInfo(schemaInfo);
        } else if (clazz.equals(AlarmForward.class)) {
            return new AlarmForwardRealmProxy.AlarmForwardColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return new FirmwareSignatureRealmProxy.FirmwareSignatureColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return new LssWorkShiftRealmProxy.LssWorkShiftColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return new ActionDataImplRealmProxy.ActionDataImplColumnInfo(schemaInfo);
        } else if (clazz.equals(ScheduleVisit.class)) {
            return new ScheduleVisitRealmProxy.ScheduleVisitColumnInfo(schemaInfo);
        } else if (clazz.equals(PersonnelInfo.class)) {
            return new PersonnelInfoRealmProxy.PersonnelInfoColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            // The AlarmSound column info comes from the same f.b helper as its copy path. A model
            // must pair with the same helper class in every chain, so that its column info,
            // schema, proxy and copies all come from one place.
            return new AlarmSoundRealmProxy.AlarmSoundColumnInfo(schemaInfo);
        } else if (clazz.equals(AlarmConfigRecord.class)) {
            return new AlarmConfigRecordRealmProxy.AlarmConfigRecordColumnInfo(schemaInfo);
        } else if (clazz.equals(PerformerRelay.class)) {
            return new PerformerRelayRealmProxy.PerformerRelayColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return new ParameterRealmProxy.ParameterColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmRole.class)) {
            return new RealmRoleRealmProxy.RealmRoleColumnInfo(schemaInfo);
        } else if (clazz.equals(Action.class)) {
            return new ActionRealmProxy.ActionColumnInfo(schemaInfo);
        } else if (clazz.equals(AlarmLogEntry.class)) {
            return new AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo(schemaInfo);
        } else {
            // Unlike copyOrUpdate, this chain takes the class as given. A proxy class passed in is
            // not mapped to its superclass and ends in this throw.
            throw e(clazz);
        }
    }

    /**
     * Builds a fresh map on every call, so a caller may change the returned map without affecting
     * MODEL_CLASSES or any later call. Unlike getModelClasses, nothing returned here is shared
     * between callers.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity 44 matches the 44 puts below. At load factor 0.75 the table is sized to 64
        // buckets with threshold 48, so filling it causes no rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(44);
        // Most entries read expectedObjectSchemaInfo from the helper. ChatMessage, Presence,
        // ScheduledService and Visit read fields of other names, so the field for a new entry
        // cannot be taken from the pattern alone.
        infoMap.put(FailedMmpRequest.class, FailedMmpRequestRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.LssShift.class, LssShiftRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.ColleagueInfo.class, ColleagueInfoRealmProxy.expectedObjectSchemaInfo);
        // SCHEMA_INFO is read at the moment of the call. put stores whatever the field holds at
        // that moment, null included, because HashMap accepts null values.
        infoMap.put(se.dravavia.tesapp.data.models.ChatMessage.class, ChatMessageProxy.SCHEMA_INFO);
        infoMap.put(se.dravavia.tesapp.data.models.Presence.class, PresenceProxy.schemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.SessionUser.class, SessionUserRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Activity.class, ActivityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.ChatMessageUnseen.class, ChatMessageUnseenRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.LockInfo.class, LockInfoProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.ServiceId.class, ServiceIdRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.LockHistory.class, LockHistoryRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.TBDN.class, TBDNProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Department.class, DepartmentRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Note.class, NoteRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Relative.class, RelativeRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.PersonnelActivity.class, PersonnelActivityRealmProxy.expectedObjectSchemaInfo);
        // The keys match MODEL_CLASSES one for one, 44 in all, so any class from getModelClasses
        // has an entry here. A class added there without a put here would give null from get on
        // this map.
        infoMap.put(se.dravavia.tesapp.data.models.ScheduledService.class, ScheduledServiceRealmProxy.expectedSchema);
        infoMap.put(se.dravavia.tesapp.data.models.StoredFeature.class, StoredFeatureRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Visit.class, VisitRealmProxy.schemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class, NextPlannedVisitInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.FirmwareVersion.class, FirmwareVersionRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.LssPlannedShift.class, LssPlannedShiftRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Alarm.class, AlarmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Attachment.class, AttachmentRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Service.class, ServiceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Message.class, MessageRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Person.class, PersonRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.DetachedVisit.class, DetachedVisitRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.CoWorkerInfo.class, CoWorkerInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.RealmModule.class, RealmModuleRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.WorkShift.class, WorkShiftRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(AlarmForward.class, AlarmForwardRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.FirmwareSignature.class, FirmwareSignatureRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.realm.LssWorkShift.class, LssWorkShiftRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class, ActionDataImplRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(ScheduleVisit.class, ScheduleVisitRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PersonnelInfo.class, PersonnelInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.AlarmSound.class, AlarmSoundRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(AlarmConfigRecord.class, AlarmConfigRecordRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PerformerRelay.class, PerformerRelayRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.tesapp.data.models.Parameter.class, ParameterRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RealmRole.class, RealmRoleRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Action.class, ActionRealmProxy.expectedObjectSchemaInfo);
        // AlarmLogEntry is the 44th put. After it the map holds exactly one entry per class in
        // MODEL_CLASSES, each key the model class itself and never a proxy class.
        infoMap.put(AlarmLogEntry.class, AlarmLogEntryRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Every caller sees the same object,
     * and no allocation happens per call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the name under which each model is stored, which is not always the Java simple name.
     * FailedMmpRequest maps to MmpRealmObject and AlarmConfigRecord to StoredMessage, while the
     * other 42 return their own simple names. These two strings therefore cannot be derived from
     * the class and must be kept as written.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // No null check precedes this chain, so a null clazz throws NullPointerException at this
        // first equals call. It carries no message, unlike createColumnInfo and newInstance, which
        // check first.
        if (clazz.equals(FailedMmpRequest.class)) {
            // FailedMmpRequest is reported as MmpRealmObject, not as its Java simple name. Any
            // code comparing stored names against class names must allow for this.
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
            // The model named RealmModule here is the one in data.models. It is unrelated to the
            // annotation on this mediator, which is written with its full io.realm.annotations
            // path.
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
            // Only AlarmConfigRecord returns StoredMessage, and only FailedMmpRequest returns
            // MmpRealmObject. All 44 strings in this chain are distinct, so each stored name leads
            // back to exactly one model class.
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
            // A proxy class passed here is not mapped to its superclass, so it ends in this throw
            // rather than returning its model's name.
            throw e(clazz);
        }
    }

    /**
     * Creates a proxy for clazz with a no-argument constructor. The row, realm and column info do
     * not go to the constructor; they go only to objectContext.b, which is called before it.
     * objectContext.a is then called in the finally block, whether the branch returns or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Taken before the try, so the finally block always has it. If
        // BaseRealm.objectContext.get() itself throws, neither b nor a is called.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast here. A value that is not a BaseRealm
            // throws ClassCastException inside the try, so a is still called.
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The null check comes after b, so with a null clazz, b has already been called. The
            // NullPointerException then passes through the finally block, which still calls a.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
            if (clazz.equals(FailedMmpRequest.class)) {
                // Each branch builds its proxy with a no-argument constructor. baseRealm, row,
                // columnInfo, acceptDefaultValue and excludeFields reach nothing in this method
                // except the earlier call to b, so b must keep running before any constructor.
                return clazz.cast(new FailedMmpRequestRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
                return clazz.cast(new LssShiftRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
                return clazz.cast(new ColleagueInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
                return clazz.cast(new ChatMessageProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Presence.class)) {
                return clazz.cast(new PresenceProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
                return clazz.cast(new SessionUserRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Activity.class)) {
                return clazz.cast(new ActivityRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
                return clazz.cast(new ChatMessageUnseenRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
                return clazz.cast(new LockInfoProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
                return clazz.cast(new ServiceIdRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
                return clazz.cast(new LockHistoryRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
                return clazz.cast(new TBDNProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Department.class)) {
                return clazz.cast(new DepartmentRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Note.class)) {
                return clazz.cast(new NoteRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Relative.class)) {
                return clazz.cast(new RelativeRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
                return clazz.cast(new PersonnelActivityRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
                return clazz.cast(new ScheduledServiceRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
                return clazz.cast(new StoredFeatureRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Visit.class)) {
                return clazz.cast(new VisitRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
                return clazz.cast(new NextPlannedVisitInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
                return clazz.cast(new FirmwareVersionRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
                return clazz.cast(new LssPlannedShiftRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
                return clazz.cast(new AlarmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
                return clazz.cast(new AttachmentRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Service.class)) {
                return clazz.cast(new ServiceRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Message.class)) {
                return clazz.cast(new MessageRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Person.class)) {
                return clazz.cast(new PersonRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
                return clazz.cast(new DetachedVisitRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
                return clazz.cast(new CoWorkerInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
                return clazz.cast(new RealmModuleRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
                return clazz.cast(new WorkShiftRealmProxy());
            } else if (clazz.equals(AlarmForward.class)) {
                return clazz.cast(new AlarmForwardRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
                return clazz.cast(new FirmwareSignatureRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
                return clazz.cast(new LssWorkShiftRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
                return clazz.cast(new ActionDataImplRealmProxy());
            } else if (clazz.equals(ScheduleVisit.class)) {
                return clazz.cast(new ScheduleVisitRealmProxy());
            } else if (clazz.equals(PersonnelInfo.class)) {
                return clazz.cast(new PersonnelInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
                return clazz.cast(new AlarmSoundRealmProxy());
            } else if (clazz.equals(AlarmConfigRecord.class)) {
                return clazz.cast(new AlarmConfigRecordRealmProxy());
            } else if (clazz.equals(PerformerRelay.class)) {
                return clazz.cast(new PerformerRelayRealmProxy());
            } else if (clazz.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
                return clazz.cast(new ParameterRealmProxy());
            } else if (clazz.equals(RealmRole.class)) {
                return clazz.cast(new RealmRoleRealmProxy());
            } else if (clazz.equals(Action.class)) {
                return clazz.cast(new ActionRealmProxy());
            } else if (clazz.equals(AlarmLogEntry.class)) {
                return clazz.cast(new AlarmLogEntryRealmProxy());
            } else {
                // An unknown class throws from inside the try, so a is still called before the
                // exception leaves the method.
                throw e(clazz);
            }
        } finally {
            // Runs on every exit path: a normal return, the unknown-class throw, a failed
            // BaseRealm cast or the null check on clazz. Each call to b in this method is
            // therefore followed by a call to a.
            objectContext.a();
        }
    }

    /**
     * Dispatches on the superclass of realmObject to createDetachedCopy() on the paired helper. The
     * result is cast to that superclass, so the returned object is typed as the model class, not as
     * the class of realmObject.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no instanceof test here, unlike copyOrUpdate: the direct superclass is always
        // used. For a proxy whose parent is a model class, this selects that model. A plain model
        // instance dispatches on its own parent class, which matches only if that parent is itself
        // in the chain. A null realmObject throws NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<E> superclass = (Class<E>) realmObject.getClass().getSuperclass();

        // Every branch passes the literal 0 ahead of maxDepth, the same fixed value whatever the
        // caller supplied. maxDepth and cache go through unchanged, so any depth limit is applied
        // inside the helper.
        if (superclass.equals(FailedMmpRequest.class)) {
            return superclass.cast(FailedMmpRequestRealmProxy.createDetachedCopy((FailedMmpRequest) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LssShift.class)) {
            return superclass.cast(LssShiftRealmProxy.createDetachedCopy((LssShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ColleagueInfo.class)) {
            return superclass.cast(ColleagueInfoRealmProxy.createDetachedCopy((ColleagueInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ChatMessage.class)) {
            return superclass.cast(ChatMessageProxy.createDetachedCopy((ChatMessage) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Presence.class)) {
            return superclass.cast(PresenceProxy.createDetachedCopy((Presence) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.SessionUser.class)) {
            return superclass.cast(SessionUserRealmProxy.createDetachedCopy((SessionUser) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Activity.class)) {
            return superclass.cast(ActivityRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Activity) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ChatMessageUnseen.class)) {
            return superclass.cast(ChatMessageUnseenRealmProxy.createDetachedCopy((ChatMessageUnseen) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LockInfo.class)) {
            return superclass.cast(LockInfoProxy.createDetachedCopy((LockInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ServiceId.class)) {
            return superclass.cast(ServiceIdRealmProxy.createDetachedCopy((ServiceId) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LockHistory.class)) {
            return superclass.cast(LockHistoryRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.LockHistory) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.TBDN.class)) {
            return superclass.cast(TBDNProxy.createDetachedCopy((se.dravavia.tesapp.data.models.TBDN) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Department.class)) {
            return superclass.cast(DepartmentRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Department) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Note.class)) {
            return superclass.cast(NoteRealmProxy.createDetachedCopy((Note) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Relative.class)) {
            return superclass.cast(RelativeRealmProxy.createDetachedCopy((Relative) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.PersonnelActivity.class)) {
            return superclass.cast(PersonnelActivityRealmProxy.createDetachedCopy((PersonnelActivity) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.ScheduledService.class)) {
            return superclass.cast(ScheduledServiceRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.ScheduledService) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.StoredFeature.class)) {
            return superclass.cast(StoredFeatureRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.StoredFeature) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Visit.class)) {
            return superclass.cast(VisitRealmProxy.createDetachedCopy((Visit) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.NextPlannedVisitInfo.class)) {
            return superclass.cast(NextPlannedVisitInfoRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.NextPlannedVisitInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.FirmwareVersion.class)) {
            return superclass.cast(FirmwareVersionRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.FirmwareVersion) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.LssPlannedShift.class)) {
            return superclass.cast(LssPlannedShiftRealmProxy.createDetachedCopy((LssPlannedShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Alarm.class)) {
            return superclass.cast(AlarmProxy.createDetachedCopy((Alarm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Attachment.class)) {
            return superclass.cast(AttachmentRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Attachment) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Service.class)) {
            return superclass.cast(ServiceRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Service) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Message.class)) {
            return superclass.cast(MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Person.class)) {
            return superclass.cast(PersonRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Person) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.DetachedVisit.class)) {
            return superclass.cast(DetachedVisitRealmProxy.createDetachedCopy((DetachedVisit) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.CoWorkerInfo.class)) {
            return superclass.cast(CoWorkerInfoRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.CoWorkerInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.RealmModule.class)) {
            return superclass.cast(RealmModuleRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.RealmModule) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.WorkShift.class)) {
            return superclass.cast(WorkShiftRealmProxy.createDetachedCopy((WorkShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AlarmForward.class)) {
            return superclass.cast(AlarmForwardRealmProxy.createDetachedCopy((AlarmForward) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.FirmwareSignature.class)) {
            return superclass.cast(FirmwareSignatureRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.FirmwareSignature) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.realm.LssWorkShift.class)) {
            return superclass.cast(LssWorkShiftRealmProxy.createDetachedCopy((LssWorkShift) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.actionpersistence.ActionDataImpl.class)) {
            return superclass.cast(ActionDataImplRealmProxy.createDetachedCopy((ActionDataImpl) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ScheduleVisit.class)) {
            return superclass.cast(ScheduleVisitRealmProxy.createDetachedCopy((ScheduleVisit) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(PersonnelInfo.class)) {
            return superclass.cast(PersonnelInfoRealmProxy.createDetachedCopy((PersonnelInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.AlarmSound.class)) {
            return superclass.cast(AlarmSoundRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.AlarmSound) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AlarmConfigRecord.class)) {
            return superclass.cast(AlarmConfigRecordRealmProxy.createDetachedCopy((AlarmConfigRecord) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(PerformerRelay.class)) {
            return superclass.cast(PerformerRelayRealmProxy.createDetachedCopy((PerformerRelay) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(se.dravavia.tesapp.data.models.Parameter.class)) {
            return superclass.cast(ParameterRealmProxy.createDetachedCopy((se.dravavia.tesapp.data.models.Parameter) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(RealmRole.class)) {
            return superclass.cast(RealmRoleRealmProxy.createDetachedCopy((RealmRole) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Action.class)) {
            return superclass.cast(ActionRealmProxy.createDetachedCopy((Action) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AlarmLogEntry.class)) {
            return superclass.cast(AlarmLogEntryRealmProxy.createDetachedCopy((AlarmLogEntry) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for an object whose parent class is not listed, for instance a plain model
            // instance whose parent is not a model class. e receives the superclass, not
            // realmObject's own class.
            throw e(superclass);
        }
    }

    /**
     * Returns the constant true and reads no state, so the answer is the same for every instance
     * and every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}

package se.dravavia.tesapp.tesrest.tes;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import se.dravavia.tesapp.tesrest.annotation.Route;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.StartActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfoList;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CloseCameraSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.StreamInfo;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.IsExternalReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UnregisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.actiondata.phone.RegisterPhoneSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.PausePresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelaySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServicesReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.token.RegisterTokenSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StartWorkSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StopWorkSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmAcceptDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmForwardDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmLogDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AttachmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockSecretDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.NoteDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PerformerRelayDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.SchedulePingDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

/**
 * The server's REST interface. Every call carries a {@link Route}: a DM80-only session may make
 * only DM80 calls. Calls made in a session send its token in the Authorization header ("Bearer ..."),
 * and the department they concern in the Department header.
 */
public interface TesService {
    // Login and connection (no session)

    @Route(Route.Koala.DM80)
    @GET("api/version")
    Single<Integer> getDm80ApiVersion();

    @Route(Route.Koala.DM80)
    @GET("login/external")
    Observable<Response<IsExternalReceivedData>> isExternal();

    @Route(Route.Koala.DM80)
    @GET("connection/check")
    Observable<Response<CheckConnectionReceivedData>> checkConnection();

    @Route(Route.Koala.DM80)
    @GET("connection/ping")
    Observable<CheckConnectionReceivedData> ping();

    @Route(Route.Koala.DM80)
    @POST("phone/register")
    Observable<ResponseBody> registerPhone(@Body RegisterPhoneSentData data);

    @Route(Route.Koala.DM80)
    @POST("login")
    Observable<Response<LoginReceivedData>> login(@Body LoginSentData data);

    @Route(Route.Koala.DM80)
    @POST("login/admin")
    Observable<Response<LoginReceivedData>> adminLogin(@Body LoginSentData data);

    @Route(Route.Koala.DM80)
    @POST("logout")
    Observable<ResponseBody> logout(@Header("Authorization") String token);

    @Route(Route.Koala.DM80)
    @POST("password")
    Single<ChangePasswordReceivedData> changePassword(@Body ChangePasswordSentData data);

    // Pings

    @Route(Route.Koala.DM80)
    @GET("ping")
    Observable<ResponseBody> pingDm80(@Header("Authorization") String token);

    @Route(Route.Koala.DM80)
    @GET("ping/v2")
    Observable<CheckConnectionReceivedData> pingDm80v2(@Header("Authorization") String token);

    @Route(Route.Koala.DM80)
    @GET("ping/pushed")
    Observable<CheckConnectionReceivedData> pushedPing(@Header("Authorization") String token);

    @Route(Route.Koala.DM80)
    @GET("ping/scheduled")
    Observable<SchedulePingDto> scheduledPing(@Header("Authorization") String token);

    // Department and push token

    @Route(Route.Koala.DM80)
    @POST("department/register")
    Observable<ResponseBody> registerDepartment(@Header("Authorization") String token, @Body RegisterDepartmentSentData data);

    @Route(Route.Koala.DM80)
    @POST("department/register/v2")
    Observable<RegisterDepartmentDto> registerDepartmentV2(@Header("Authorization") String token, @Query("name") String departmentName, @Body RegisterDepartmentSentData data);

    @Route(Route.Koala.DM80)
    @POST("alarmdepartments")
    Observable<ResponseBody> registerAlarmDepartments(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Query("personnelId") String personnelId, @Body List<String> departmentIds);

    @Route(Route.Koala.DM80)
    @POST("token")
    Observable<ResponseBody> registerToken(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body RegisterTokenSentData data);

    // Alarms

    @Route(Route.Koala.DM80)
    @GET("alarms")
    Observable<List<AlarmDto>> getAlarms(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("alarms/all")
    Observable<List<AlarmDto>> getAllAlarms(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("alarms/reasons")
    Observable<ListItemsDto> getAlarmReasons(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("alarms/log")
    Observable<List<AlarmLogDto>> getAlarmLog(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/accept")
    Observable<AlarmAcceptDto> acceptAlarm(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("alarmId") String alarmId, @Body AlarmStatusSentData data);

    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/ack")
    Observable<ResponseBody> ackAlarm(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("alarmId") String alarmId, @Body AlarmStatusSentData data);

    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/reject")
    Observable<ResponseBody> rejectAlarm(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("alarmId") String alarmId, @Body AlarmStatusSentData data);

    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/callended")
    Observable<ResponseBody> callEnded(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("alarmId") String alarmId, @Body AlarmStatusSentData data);

    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/end")
    Observable<ResponseBody> endAlarm(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("alarmId") String alarmId, @Body AlarmSentData data);

    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/forward")
    Observable<ResponseBody> forwardAlarm(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("alarmId") String alarmId, @Body AlarmForwardDto data);

    @Route(Route.Koala.DM80)
    @POST("alarms/assistance")
    Observable<ResponseBody> reportAssistanceAlarm(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body AssistanceAlarmWithBeaconDto data);

    @Route(Route.Koala.DM80)
    @POST("alarms/emergency")
    Observable<ResponseBody> reportEmergencyAlarm(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body PersonalAlarmWithBeaconDto data);

    @Route(Route.Koala.DM80)
    @POST("beacons/battery")
    Observable<ResponseBody> reportBatteryStatus(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body List<BatteryStatusDto> data);

    @Route(Route.Koala.DM80)
    @GET("users/{userUuid}/alarmsound")
    Observable<AlarmSoundSettingsDto> getAlarmSoundSettings(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("userUuid") String userUuid);

    @Route(Route.Koala.DM80)
    @POST("users/{userUuid}/alarmsignal")
    Observable<ResponseBody> saveAlarmSignal(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("userUuid") String userUuid, @Query("alarmSignal") boolean alarmSignal);

    // Presence and RFID

    @Route(Route.Koala.DM80)
    @POST("presence/start")
    Observable<ResponseBody> startPresence(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StartPresenceSentData data);

    @Route(Route.Koala.DM80)
    @POST("presence/stop")
    Observable<ResponseBody> stopPresence(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StopPresenceSentData data);

    @Route(Route.Koala.DM80)
    @POST("presence/pause")
    Observable<ResponseBody> pausePresence(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body PausePresenceSentData data);

    @Route(Route.Koala.DM80)
    @POST("rfid")
    Observable<ResponseBody> registerRfid(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body RegisterRfidSentData data);

    // Persons, locks and cameras

    @Route(Route.Koala.DM80)
    @GET("persons")
    Observable<List<PersonDto>> getPersonInfo(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("locks")
    Observable<LockInfoReceivedData> getLockInfo(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("locks/{deviceAddress}/secret")
    Observable<LockSecretDto> getLockSecret(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("deviceAddress") String deviceAddress);

    @Route(Route.Koala.DM80)
    @POST("locks/register")
    Observable<ResponseBody> registerLock(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body RegisterLockSentData data);

    @Route(Route.Koala.DM80)
    @POST("locks/unregister")
    Observable<ResponseBody> unregisterLock(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body UnregisterLockSentData data);

    @Route(Route.Koala.DM80)
    @POST("locks/event")
    Observable<ResponseBody> lockEvent(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body LockEventSentData data);

    @Route(Route.Koala.DM80)
    @POST("locks/upgrade")
    Observable<ResponseBody> upgradeLock(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body UpgradeLockSentData data);

    @Route(Route.Koala.DM80)
    @GET("firmware/{version}")
    Observable<FirmwareVersionDto> getFirmware(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("version") String version);

    @Route(Route.Koala.DM80)
    @GET("persons/{personId}/cameras")
    Observable<CameraInfoList> getCameraInfoList(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("personId") String personId);

    @Route(Route.Koala.DM80)
    @GET("persons/{personId}/cameras/{mac}/stream")
    Observable<StreamInfo> getStreamInfo(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("personId") String personId, @Path("mac") String mac);

    @Route(Route.Koala.DM80)
    @POST("cameras/close")
    Observable<ResponseBody> closeCamera(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body CloseCameraSentData data);

    // Colleagues, chat and messages

    @Route(Route.Koala.DM80)
    @GET("colleagues")
    Observable<List<ColleagueDto>> getColleagues(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("colleagues/all")
    Observable<List<ColleagueDto>> getAllColleagues(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("colleagues/admin")
    Observable<List<ColleagueDto>> getAdminColleagues(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.DM80)
    @GET("chat")
    Observable<List<ChatMessageDto>> getChatMessages(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Query("userId") String userId, @Query("colleagueId") String colleagueId, @Query("seq") int seq, @Query("onlyUnseen") boolean onlyUnseen);

    @Route(Route.Koala.DM80)
    @POST("chat")
    Observable<ResponseBody> sendChatMessage(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body ChatMessageDto data);

    @Route(Route.Koala.DM80)
    @POST("chat/seen")
    Observable<ResponseBody> sendSeenChatMessage(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Query("userId") String userId, @Query("colleagueId") String colleagueId);

    @Route(Route.Koala.DM80)
    @GET("messages")
    Observable<List<MessageDto>> getMessages(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Query("from") String fromDate);

    @Route(Route.Koala.DM80)
    @POST("messages/{messageId}/read")
    Observable<ResponseBody> messageRead(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("messageId") String messageId);

    @Route(Route.Koala.DM80)
    @GET("attachments/{attachmentId}")
    Observable<AttachmentDto> getAttachment(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("attachmentId") String attachmentId);

    // Planning: lists, schedules and visits

    @Route(Route.Koala.TES)
    @GET("services")
    Observable<ServicesReceivedData> getServices(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @GET("lists/visitnames")
    Observable<ListItemsDto> getVisitNames(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @GET("lists/cancelreasons")
    Observable<ListItemsDto> getCancelledReasons(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @GET("lists/rejectreasons")
    Observable<ListItemsDto> getRejectedReasons(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @GET("lists/activitytypes")
    Observable<ListItemsDto> getActivityTypes(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @GET("schedule")
    Observable<PersonnelSchedule> getSchedule(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @GET("colleagues/{colleagueId}/schedule")
    Observable<PersonnelSchedule> getColleagueSchedule(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("colleagueId") String colleagueId, @Query("from") String from, @Query("to") String to);

    @Route(Route.Koala.TES)
    @GET("colleagues/{colleagueId}/visits")
    Observable<List<VisitReceivedData>> getColleagueVisitHistory(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("colleagueId") String colleagueId, @Query("from") String from, @Query("to") String to);

    @Route(Route.Koala.TES)
    @GET("persons/{personId}/schedule")
    Observable<List<PatientScheduleDto>> getPatientSchedule(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("personId") String personId, @Query("from") String from, @Query("to") String to);

    @Route(Route.Koala.TES)
    @GET("visits/history")
    Observable<List<VisitReceivedData>> getVisitHistory(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @POST("visits/start")
    Observable<ResponseBody> startVisit(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StartVisitSentData data);

    @Route(Route.Koala.TES)
    @POST("visits/end")
    Observable<ResponseBody> endVisit(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body EndVisitSentData data);

    @Route(Route.Koala.TES)
    @POST("visits/undo")
    Observable<ResponseBody> undoVisit(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StartVisitSentData data);

    @Route(Route.Koala.TES)
    @POST("visits/reject")
    Observable<ResponseBody> rejectVisit(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body NonFinishedVisitSentData data);

    @Route(Route.Koala.TES)
    @POST("visits/cancel")
    Observable<ResponseBody> cancelVisit(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body NonFinishedVisitSentData data);

    @Route(Route.Koala.TES)
    @POST("visits/update")
    Observable<ResponseBody> updateVisit(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body UpdateVisitSentData data);

    @Route(Route.Koala.TES)
    @POST("visits/approve")
    Observable<ApproveVisitReceivedData> approveVisits(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body ApproveVisitSentData data);

    @Route(Route.Koala.TES)
    @GET("persons/{personId}/notes")
    Observable<List<NoteDto>> getCustomerNotes(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("personId") String personId);

    @Route(Route.Koala.TES)
    @POST("persons/{personId}/notes")
    Observable<ResponseBody> postNote(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("personId") String personId, @Body PostNoteSentData data);

    @Route(Route.Koala.TES)
    @GET("persons/{personId}/relay")
    Observable<PerformerRelayDto> getRelay(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("personId") String personId);

    @Route(Route.Koala.TES)
    @POST("relays")
    Observable<ResponseBody> postRelay(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body RelaySentData data);

    @Route(Route.Koala.TES)
    @POST("relays/{relayId}/ack")
    Observable<ResponseBody> relayAck(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Path("relayId") long relayId, @Query("time") String time);

    // Planning: activities, time stamping and LSS

    @Route(Route.Koala.TES)
    @POST("activities/start")
    Observable<ResponseBody> startActivity(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StartActivitySentData data);

    @Route(Route.Koala.TES)
    @POST("activities/end")
    Observable<ResponseBody> endActivity(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body EndActivitySentData data);

    @Route(Route.Koala.TES)
    @POST("work/start")
    Observable<ResponseBody> startWork(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StartWorkSentData data);

    @Route(Route.Koala.TES)
    @POST("work/stop")
    Observable<ResponseBody> stopWork(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StopWorkSentData data);

    @Route(Route.Koala.TES)
    @GET("lss/worktypes")
    Observable<LssWorkTypesListDto> getLssWorkTypes(@Header("Authorization") String token, @Header("Department") String departmentGuid);

    @Route(Route.Koala.TES)
    @POST("lss/start")
    Observable<ResponseBody> startAssistance(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body StartAssistanceSentData data);

    @Route(Route.Koala.TES)
    @POST("lss/end")
    Observable<ResponseBody> endAssistance(@Header("Authorization") String token, @Header("Department") String departmentGuid, @Body EndAssistanceSentData data);
}

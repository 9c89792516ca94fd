/*
 * Turns a batch of incoming alarm DTOs into stored alarms, revoke timers, sound or vibration, and
 * an alarm screen. handleAlarms first revokes matching unhandled alarms and silences alarms whose
 * step changed. It then writes every DTO, with its person and locks, to the session realm, and
 * arms a revoke broadcast for each alarm not already tracked in RevokeTimers. Only newly armed
 * alarms are sounded, and at the end AlarmActivity is opened through launchAlarmActivity. The
 * inCall flag is kept current by a telephony listener and a SIP listener registered in the
 * constructor, and it can stop that final launch.
 */
package app.alarm3;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Iterator;

import java.util.List;
import java.util.Objects;

import app.ui.feedback.VibrationHelper;
import shared.code.util.outline.Outlines;
import app.renvedor.PermissionDelegate;
import app.alarm.ModuleAccessChecker;
import app.alarm2.ActivityTracker;
import app.alarm2.AlarmPlayer;
import app.alarm2.NotificationHelper;
import app.session.SessionUserPrefs;
import app.sync.DeviceScreenChecker;
import app.sync.RealmDataWriter;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.background.receivers.AlarmRevokeReceiver;
import se.dravavia.tesapp.background.receivers.ForwardAlarmRevokeReceiver;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;

import sip.client.CallStateListener;
import sip.client.SipClientManager;
import timber.log.Timber;
import io.reactivex.Observable;

public class AlarmNotifier implements AlarmHandler {
	public final DataManager dataManager;

	public final RealmDataWriter realmWriter;

	public final RevokeTimers revokeTimers;

	public final AlarmPlayer soundPlayer;

	public final Context context;

	public final ModuleAccessChecker activityLauncher;

	public final ActivityTracker activityTracker;

	public final SessionUserPrefs sessionManager;

	public final NotificationHelper notificationBuilder;

	public final DeviceScreenChecker screenChecker;

	/**
	 * Keeps registerPhoneStateListener from adding the telephony listener more than once per
	 * instance; stays false if the permission is missing or listen throws.
	 */
	public boolean phoneListenersRegistered;
	/**
	 * True while a cellular call rings or is off-hook, or while a SIP call is connected; false
	 * after idle or SIP call end. Whichever listener fires last decides the value.
	 */
	public boolean inCall;
	/**
	 * Built only on Android 12 (API 31) and up; null on older versions, where callStateListener is
	 * used instead.
	 */
	public final CallStateCallback telephonyCallback;

	/**
	 * Combines TelephonyCallback with its CallStateListener interface so that one anonymous
	 * subclass can be passed to registerTelephonyCallback.
	 */
	public abstract static class CallStateCallback
			extends TelephonyCallback
			implements TelephonyCallback.CallStateListener {
	}

	/**
	 * Phone listener (Used up to and including Android 11).
	 */
	public final PhoneCallListener callStateListener = new PhoneCallListener();

	public AlarmNotifier(
			DataManager dataManager,
			RealmDataWriter realm,
			RevokeTimers revokeTimers,
			AlarmPlayer soundPlayer,
			Context context,
			ModuleAccessChecker activityLauncher,
			ActivityTracker activityTracker,
			SessionUserPrefs sessionManager,
			NotificationHelper notificationBuilder,
			DeviceScreenChecker screenChecker) {
		this.dataManager = dataManager;
		this.realmWriter = realm;
		this.revokeTimers = revokeTimers;
		this.soundPlayer = soundPlayer;
		this.context = context;
		this.activityLauncher = activityLauncher;
		this.activityTracker = activityTracker;
		this.sessionManager = sessionManager;
		phoneListenersRegistered = false;

		this.telephonyCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new CallStateCallback() {
			/**
			 * Used on Android 12 and up
			 */
			@Override
			public void onCallStateChanged(int state) {
				// Ringing and off-hook both count as being in a call, so an incoming call that has
				// not been answered yet already suppresses the department launch in handleAlarms.
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					inCall = true;
				}
				if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
					inCall = true;
				}
				if (state == TelephonyManager.CALL_STATE_IDLE) {
					inCall = false;
				}
			}
		} : null;

		// Without READ_PHONE_STATE on API 31+, no telephony listener is registered, and inCall
		// then changes only through the SIP callbacks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Android 12 or higher
			if (PermissionDelegate.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				registerPhoneStateListener(context);
			} else {
				Timber.e("Missing READ_PHONE_STATE permission. Cannot register CallStateListener.");
			}
		} else {
			// Below Android 12
			registerPhoneStateListener(context);
		}

		// Adding ForegroundCallbacks makes SIP call connect and end events write the same inCall
		// flag as cellular calls.
		SipClientManager sipClientManager = TESApp.createSipClient(context);
		sipClientManager.listeners.add(new ForegroundCallbacks());

		this.notificationBuilder = notificationBuilder;
		this.screenChecker = screenChecker;
	}

	/**
	 * Schedule an alarm revoke.
	 */
	@Override
	public void scheduleRevoke(Alarm alarm) {
		// Targets ForwardAlarmRevokeReceiver and is not recorded in pendingRevokes, so
		// cancelRevokeTimer, which rebuilds only AlarmRevokeReceiver intents from that map, cannot
		// cancel this broadcast.
		Intent intent = new Intent(context, ForwardAlarmRevokeReceiver.class);
		intent.putExtra("AlarmNumber", alarm.getID());

		// Request codes cycle through 0..29999 and the counter is shared with handleAlarms; for
		// example, a counter at 30000 resets to 0, this call uses 0 and leaves 1.
		if (revokeTimers.requestCode >= 30000) revokeTimers.requestCode = 0;
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, revokeTimers.requestCode++, intent,
				PendingIntent.FLAG_IMMUTABLE);
		// The revoke timeout is in seconds: 60 gives 60 * 1000L = 60000 ms past the elapsed
		// realtime, a clock that keeps counting in deep sleep, and the alarm wakes the device when
		// it fires.
		revokeTimers.alarmManager.setExact(
				AlarmManager.ELAPSED_REALTIME_WAKEUP,
				alarm.getRevokeTimeout() * 1000L + SystemClock.elapsedRealtime(),
				pendingIntent
		);
	}

	/**
	 * Receive a list with alarms and process them.
	 */
	@Override
	public void handleAlarms(
			List<? extends AlarmDto> alarms,
			String source) {
		Objects.requireNonNull(alarms, "source is null");
		// Collects the alarmId of every incoming DTO in input order; each ID is then passed to the
		// unhandled-alarm query before that query is run.
		final List<String> revokedIds = (List<String>) Observable.fromIterable(alarms)
				.map(AlarmIdSelector.INSTANCE)
				.toList()
				.blockingGet();

		// Mark the queried unhandled alarms as revoked and stop their sounds and revoke timers
		final RealmQuery<Alarm> unhandledQuery = dataManager.getAlarms(AlarmStatus.Unhandled).b();
		for (String id : revokedIds) {
			unhandledQuery.A("ID", id, 1);
		}
		final RealmResults<Alarm> existingRevokedAlarm = unhandledQuery.j();
		final Iterator<Alarm> alarmExistsIterator = existingRevokedAlarm.iterator();
		while (alarmExistsIterator.hasNext()) {
			Alarm alarm = (Alarm) alarmExistsIterator.next();
			dataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
			soundPlayer.stopIfCurrent(alarm.getID());
			// Cancelling removes the ID from pendingRevokes, so if the same ID is in this batch,
			// the loop further down arms a new timer and sounds it again.
			revokeTimers.cancelRevokeTimer(context, alarm.getID());
		}

		for (AlarmDto alarmDto : alarms) {
			// Step 0 DTOs skip this check. For example, a stored alarm at step 1 that arrives at
			// step 2 is silenced and its timer entry cleared, so it is re-armed and re-sounded
			// below.
			if (alarmDto.currentStep != 0) {
				String id = alarmDto.alarmId;
				Alarm existingAlarm = dataManager.getAlarm(id);
				if (existingAlarm != null) {
					if (existingAlarm.getCurrentStep() != alarmDto.currentStep) {
						/* There is an existing alarm with the same id but the step has changed so
						 * stop the sound of that alarm and remove the revoke timer for it */
						soundPlayer.stopIfCurrent(existingAlarm.getID());
						revokeTimers.cancelRevokeTimer(context, existingAlarm.getID());
					}
				}
			}
		}

		// Save alarms in local realm db
		final Realm realm = realmWriter.realmFactory.getSessionRealm();
		realm.b();
		for (AlarmDto a : alarms) {
			Person person = null;

			PersonDto personInfo = a.personInfo;
			// A person is stored only when personInfo and its id are both present; otherwise the
			// alarm is saved with a null person and its locks are ignored.
			if (personInfo != null && personInfo.id != null) {
				person = realm.l0(AppUtils.toPerson(personInfo));
				List<LockDto> locks = personInfo.locks;
				if (locks != null) {
					for (LockDto lockInfo : locks) {
						// Each lock gets its own one-element list holding the person object
						// returned by l0.
						RealmList<Person> persons = new RealmList<>();
						persons.add(person);
						realm.l0(AppUtils.toLockInfo(lockInfo, null, null, null, persons, null));
					}
				}
			}
			// Stamped with the source string and the current wall-clock milliseconds; the priority
			// and revokeTimeout defaults are filled only in the loop below, after this object is
			// built.
			Alarm alarm = new Alarm(a,
					person,
					source,
					System.currentTimeMillis());

			realm.l0(alarm);
		}
		realm.l();
		realm.close();

		// An empty batch ends here: nothing is sounded and no activity is launched.
		if (alarms.size() > 0) {


			boolean emergencyAlarmFound = false;
			for (AlarmDto a : alarms) {

				// If no priority is given use 4 as default
				if (a.priority == null) a.priority = 4;
				// use 60 sec as default
				if (a.revokeTimeout == null) a.revokeTimeout = 60;

				String alarmId = a.alarmId;
				int revokeTimeout = a.revokeTimeout;
				boolean alarmActive;
				// An ID already in pendingRevokes has a live timer, so it gets no new timer and no
				// sound; only newly armed alarms alert.
				if (!revokeTimers.pendingRevokes.containsKey(alarmId)) {
					Timber.d("%d , Activate revoke timer for %s, revoke time out is %d sec"
							, System.currentTimeMillis(), alarmId, revokeTimeout);

					if (revokeTimers.requestCode >= 30000) revokeTimers.requestCode = 0;
					// The code is stored per alarm so that cancelRevokeTimer can rebuild a
					// matching PendingIntent later.
					int requestCode = revokeTimers.requestCode++;

					// Save the request code used for this alarm so that its revoke timer can be cancelled
					revokeTimers.pendingRevokes.put(alarmId, requestCode);

					Intent intent = new Intent(context, AlarmRevokeReceiver.class);
					intent.putExtra("AlarmNumber", alarmId);

					PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
							PendingIntent.FLAG_IMMUTABLE
					);

					// With the default revokeTimeout of 60, the broadcast fires 60 * 1000 = 60000
					// ms from now.
					revokeTimers.alarmManager.setExact(
							AlarmManager.ELAPSED_REALTIME_WAKEUP,
							SystemClock.elapsedRealtime() + revokeTimeout * 1000,
							pendingIntent);
					alarmActive = true;
				} else {
					alarmActive = false;
				}

				if (alarmActive) {
					int priority = a.priority;
					boolean voiceAlarm = a.voiceAlarm;
					Timber.Tree logger = Timber.asTree();
					logger.d("Alarm sound for priority %s requested", priority);
					// Priority 0 plays the emergency sound for 120000 ms at the player's max
					// volume and vibrates LONG_PATTERN, repeating from index 0; continue skips the
					// normal sound path.
					if (priority == 0) {
						logger.wtf("Emergency alarm received!!");
						soundPlayer.play(AlarmPlayer.soundUriPrefix + "2131755008", 120000,
								soundPlayer.maxVolume, true, alarmId, 1);
						((Vibrator) soundPlayer.context.getSystemService(Context.VIBRATOR_SERVICE))
								.vibrate(VibrationHelper.LONG_PATTERN, 0);
						continue;
					}
					// A persistent player skips sound and vibration for all non-emergency alarms.
					if (!soundPlayer.persistent) {
						Realm appRealm = soundPlayer.dataManager.getAppRealm();
						RealmQuery userQuery = Outlines.newQuery(appRealm, appRealm, SessionUser.class);
						// If no session user matches the stored username, the alarm is treated as
						// muted, so it can only vibrate.
						userQuery.i("identifier", soundPlayer.settings.getUsername(), 1);
						SessionUser user = (SessionUser) userQuery.p();
						boolean alarmVolumeMuted;
						if (user != null) {
							alarmVolumeMuted = user.isAlarmVolumeMuted();
						} else {
							logger.e("Could not access the local user (user is null) so can't deduce if alarm volume is muted.");
							alarmVolumeMuted = true;
						}
						appRealm.close();
						logger.d("Alarm muted %s", alarmVolumeMuted);

						Realm sessionRealm = soundPlayer.dataManager.getSessionRealm();
						RealmQuery soundQuery = Outlines.newQuery(sessionRealm, sessionRealm, AlarmSound.class);
						// Picks the AlarmSound configured for this priority; with none found, the
						// alarm gets neither sound nor vibration.
						soundQuery.h("priority", priority);
						AlarmSound sound = (AlarmSound) soundQuery.p();
						if (sound != null) {
							// Only a sound of higher priority replaces the one playing
							if (!alarmVolumeMuted && sound.isSound() && soundPlayer.isSoundAvailable(sound)
									&& (soundPlayer.mediaPlayer == null || priority < soundPlayer.currentPriority)) {
								// Recorded even when the volume is 0 and nothing ends up playing.
								soundPlayer.currentPriority = priority;
								int volume = sound.getVolume();
								if (volume > 0) {
									// The preference is in seconds, default 10, giving 10 * 1000 =
									// 10000 ms; voice and technical alarms use separate keys.
									int beepSeconds = voiceAlarm
											? soundPlayer.settings.mPreferences.getInt("beepVoiceAlarm", 10)
											: soundPlayer.settings.mPreferences.getInt("beepTechnicalAlarm", 10);
									soundPlayer.play(sound.getUri(), beepSeconds * 1000, volume, false, alarmId, 1);
								}
							}
							// Vibration stands in when sound is muted, at zero volume or
							// unavailable, and is added when the sound is flagged for vibration,
							// even if it also played.
							if (alarmVolumeMuted || sound.getVolume() == 0 || sound.isVibration()
									|| !soundPlayer.isSoundAvailable(sound)) {
								VibrationHelper.vibratePattern(soundPlayer.context, VibrationHelper.ALARM_PATTERN);
							}
						}
						sessionRealm.close();
					}
				}
			}

			// Start activity
			List<String> ids = (List<String>) Observable.fromIterable(alarms)
					.filter(EmergencyAlarmPredicate.INSTANCE)
					.map(AlarmIdMapper.INSTANCE)
					.toList()
					.blockingGet();


			// Any DTO flagged isAccent sets emergencyAlarmFound, which blocks the immediate launch
			// below.
			for (AlarmDto a : alarms) {
				if (a.isAccent) {
					emergencyAlarmFound = true;
					break;
				}
			}

			// Is there any emergency alarm, if so go directly to activity
			if (ids.size() > 0 && !emergencyAlarmFound) {
				launchAlarmActivity(ids, true);
				return; // Stop here, if there are an emergency alarm
			}

			// If a department is set and no call is active, launch activity
			if (!sessionManager.getDepartmentGuid().isEmpty() && !inCall) {
				launchAlarmActivity(ids, true);
			}
		}
	}


	/**
	 * Register to listen for phone calls.
	 *
	 * @param context the context
	 */
	public void registerPhoneStateListener(Context context) {
		// Makes repeat calls harmless; an earlier failed attempt leaves the flag false, so a later
		// call can retry.
		if (phoneListenersRegistered) {
			Timber.w("Phone state listeners already registered.");
			return;
		}
		TelephonyManager telephonyManager = (TelephonyManager)
				context.getSystemService(Context.TELEPHONY_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)  // Android 12
		{
			if (PermissionDelegate.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				// Callbacks run on the context's main executor, so inCall is written from the main
				// thread.
				telephonyManager.registerTelephonyCallback(
						context.getMainExecutor(),
						telephonyCallback);
				Timber.d("Phone state listeners registered.");
				phoneListenersRegistered = true;
			} else {
				Timber.e("Missing READ_PHONE_STATE permission. Cannot register CallStateListener.");
			}
		} else {
			// Registration below Android 12; any exception is logged and leaves
			// phoneListenersRegistered false.
			try {
				//noinspection deprecation
				telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
				Timber.d("Registered telephony callback.");
				phoneListenersRegistered = true;
			} catch (Exception e) {
				Timber.e("Could not register telephony callback", e);
			}
		}
	}

	/**
	 * isEmergency goes into the emergency extra; both calls in handleAlarms pass true.
	 */
	public final void launchAlarmActivity(List<String> alarmIds, boolean isEmergency) {
		Intent alarmIntent = new Intent(context, AlarmActivity.class);
		alarmIntent.putExtra("emergency", isEmergency);
		// The IDs are sent as a String array under alarm_ids; an empty list gives an empty array.
		alarmIntent.putExtra("alarm_ids", alarmIds
				.toArray(new String[alarmIds.size()]));

		// The drawer is disabled unless hasOnlyModule reports that the Alarm module is the only
		// one.
		if (!activityLauncher.hasOnlyModule(se.dravavia.android.network.incoming.responses.login.Module.Alarm)) {
			alarmIntent.putExtra("disable_drawer", true);
		}

		// Show the alarm through a full screen notification instead of starting the activity directly
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !soundPlayer.inApp
				|| Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && screenChecker.isScreenLocked()) {
			alarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			Notification.Builder builder = notificationBuilder.createNotification(alarmIntent,
					context.getString(R.string.alarm), false, true);
			NotificationManager notificationManager = (NotificationManager)
					notificationBuilder.context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				// The fixed ID 95 makes a newer alarm notification replace the previous one rather
				// than stack.
				notificationManager.notify(95, builder.build());
			}
		} else {
			Activity mainActivity = activityTracker.currentActivity;
			// With no tracked activity, the application starts the intent, and starting an
			// activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
			if (mainActivity == null) {
				// We need to start this activity from another task
				alarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				activityTracker.app.startActivity(alarmIntent);
			} else {
				mainActivity.startActivity(alarmIntent);
			}
		}
	}

	/**
	 * Counterpart of telephonyCallback below Android 12, with the same mapping from call state to
	 * inCall; incomingNumber is unused.
	 */
	public class PhoneCallListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				inCall = true;
			}
			if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
				// phone call connected/in conversation
				inCall = true;
			}
			if (state == TelephonyManager.CALL_STATE_IDLE) {
				inCall = false;
			}
		}
	}

	/**
	 * An incoming SIP call that is still ringing leaves inCall unchanged; only connect sets it and
	 * end clears it.
	 */
	public class ForegroundCallbacks implements CallStateListener {

		@Override
		public void onCallEnded() {
			inCall = false;
		}

		@Override
		public void onIncomingCall() {
		}

		@Override
		public void onCallConnected() {
			inCall = true;
		}
	}

}

/*
 * Static helpers for the app, grouped as argument checks, date arithmetic and formatting,
 * DTO-to-model conversion, lock code mappings, Android view and dialog helpers, and session and
 * reporting hooks. The class keeps no state of its own. The only shared state it reaches is the
 * static components on TESApp, and only the connection and session reporting methods use them.
 * Several helpers build on each other: formatElapsed goes through minutesBetween and
 * formatDurationText, which can fall back to formatDateTime and formatTime. toLockInfo delegates
 * its key block to toTbdn, and toScheduleVisit builds its person with toPerson. The require
 * methods route their exceptions through throwTrimmed so the reported stack starts at the caller.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.activity.base.LockableActivity;
import app.alarm.ModuleAccessChecker;
import app.dialog.DialogBuilder;
import common.enums.util.DeviceTypeCheck;
import app.lock.ble.LockManager;
import app.mmp.MmpEvent;
import app.mmp.MmpSendTask;
import app.session.SessionUserPrefs;
import app.ui.adapter.ParameterAdapter;
import app.ui.feedback.ParameterItemClickListener;
import app.ui.feedback.ParameterListener;

import io.realm.RealmList;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.CoWorkerInfo;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ScheduledService;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.VisitStatusUtil;
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException;
import se.dravavia.tesapp.tesrest.NoConnectionsException;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.PerformedActionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.CoWorkerDto;
import se.dravavia.tesapp.tesrest.model.generaldata.NextPlannedVisitDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.model.generaldata.RelativeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ScheduledServiceDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ShiftDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ShiftTypeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.TBDNDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Holds only static methods and is declared final, so it is never subclassed.
 */
public final class AppUtils {

    /**
     * Returns the value unchanged when it is true, so a caller can check and assign in one
     * expression. On false, throwTrimmed always throws, so the return is never reached in that
     * case.
     */
    public static boolean requireTrue(boolean value, String valueName) {
        if (!value) {
            throwTrimmed(new IllegalStateException(valueName + " must be true"));
        }
        return value;
    }

    /**
     * Returns the same reference when it is non-null, which lets a caller write field =
     * requireNotNull(arg, "arg"). On null it throws a NullPointerException whose message names the
     * value.
     */
    public static <T> T requireNotNull(T value, String valueName) {
        if (value == null) {
            throwTrimmed(new NullPointerException(valueName + " must not be null"));
        }
        return value;
    }

    /**
     * Treats both null and zero length as empty. A string of spaces has length above zero and
     * passes; use isBlank when whitespace-only input must also be rejected.
     */
    public static <T extends CharSequence> T requireNotEmpty(T value, String valueName) {
        if (value == null || value.length() == 0) {
            throwTrimmed(new IllegalArgumentException(valueName + " must not be empty"));
        }
        return value;
    }

    public static boolean isBlank(String value) {
        // trim drops leading and trailing characters up to and including the space character, so "
        // " and "\t" are blank and " a " is not.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isSuccessCode(int code) {
        // Checks the HTTP 2xx range with an exclusive upper bound: 200 and 299 pass, 300 does not.
        return code >= 200 && code < 300;
    }

    public static boolean isInformationalCode(int code) {
        // Covers the 1xx band, 100 through 199.
        return code >= 100 && code < 200;
    }

    public static boolean isBetweenInclusive(Date date, Date start, Date end) {
        // Returns false when any of the three dates is null instead of throwing. Both ends count
        // as inside, so a date equal to start or end gives true.
        return date != null && start != null && end != null
                && date.getTime() >= start.getTime()
                && date.getTime() <= end.getTime();
    }

    public static boolean isBetweenExclusive(Date date, Date start, Date end) {
        // Same null handling as the inclusive version, but a date exactly equal to start or end
        // gives false.
        return date != null && start != null && end != null
                && date.getTime() > start.getTime()
                && date.getTime() < end.getTime();
    }

    public static boolean isSameDay(Date day1, Date day2) {
        // Both calendars use the device's default time zone. Two instants count as one day when
        // the year and day-of-year fields match in that zone, not when they fall within 24 hours
        // of each other.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(day1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(day2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        // Compares against the current instant, so the result for a given date changes once local
        // midnight passes.
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    public static Date addHours(Date date, int value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // For add, Calendar.HOUR moves the time by whole hours just as HOUR_OF_DAY does, and it
        // rolls over into the next day or month as needed.
        cal.add(Calendar.HOUR, value);
        return cal.getTime();
    }

    public static Date addMinutes(Date date, int minutes) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, minutes);
        return cal.getTime();
    }

    public static int minutesBetween(Date d1, Date d2) {
        // Divides the millisecond difference by 60000 as a float and rounds, so 90 seconds gives 2
        // and 89 seconds gives 1. The result is negative when d2 is before d1.
        return Math.round((d2.getTime() - d1.getTime()) / (60.f * 1000.f));
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... values) {
        // Copies into a new ArrayList because Arrays.asList alone is fixed-size. The returned list
        // can therefore be added to and removed from.
        return new ArrayList<T>(Arrays.asList(values));
    }

    public static String capitalize(String val) {
        // Only the first character is upper-cased, using the default locale, and the rest is left
        // as it is: "hello world" becomes "Hello world".
        return val.length() > 0 ? val.substring(0, 1).toUpperCase() + val.substring(1) : "";
    }

    public static String[] splitTrimmed(String input, char delim) {
        // Trimming first means leading and trailing whitespace never yields an empty first or last
        // part.
        input = input.trim();
        if (input.length() == 0) {
            return new String[0];
        } else {
            int length = input.length();
            // Starts at one part and adds one for each delimiter except one in the final position,
            // because a trailing delimiter does not open a new part. For "a,b," this counts 2.
            int split = 1;

            int start;
            int end;
            for(start = 0; start < length; ++start) {
                if (delim == input.charAt(start) && start != length - 1) {
                    ++split;
                }
            }

            String[] result = new String[split];
            // The counter is reused as the write index into result, and end marks where the
            // current part begins.
            split = 0;
            end = 0;

            for(start = 0; start < length; ++start) {
                if (delim == input.charAt(start)) {
                    // Each part is trimmed on its own, so "a , b" gives "a" and "b". Two
                    // delimiters in a row give an empty string, and so does a leading delimiter:
                    // ",a" gives "" and "a".
                    result[split] = input.substring(end, start).trim();
                    // The next part starts just after the delimiter. Trace "a, b ,c": parts "a"
                    // and "b" are stored here with end moving to 2 and then 5.
                    end = start + 1;
                    ++split;
                }
            }

            // A trailing delimiter does not start another part
            if (length != 1 && end == length) {
                --split;
            } else {
                // Stores the text after the last delimiter. For "a, b ,c" that is "c", which fills
                // the third slot counted in the first loop.
                result[split] = input.substring(end, length).trim();
            }

            return result;
        }
    }

    public static SimpleDateFormat newDateFormat(String format) {
        // Uses a fixed US locale so digits and field text do not change with the device language,
        // and returns a new instance on each call because SimpleDateFormat is not safe to share
        // between threads.
        return new SimpleDateFormat(format, Locale.US);
    }

    public static String formatDayLabel(Date date, Context context) {

        if (AppUtils.isToday(date)) {
            // Today is shown as a localized word rather than as a date.
            return context.getResources().getString(R.string.today);
        } else {
            // Other days use the default locale so the weekday abbreviation matches the user's
            // language, for example "Mon 03/06" in English.
            return new SimpleDateFormat("EEE dd/MM", Locale.getDefault()).format(date);
        }
    }

    public static String formatDayMonth(Date date) {
        return newDateFormat("dd/MM").format(date);
    }

    public static String formatElapsed(Date startTime, String minText) {
        // Elapsed time is measured from startTime up to the moment of the call, rounded to whole
        // minutes by minutesBetween.
        Date date = new Date(startTime.getTime());

        Calendar calWoke = Calendar.getInstance();
        calWoke.setTime(date);

        Calendar calNow = Calendar.getInstance();
        Date now = calNow.getTime();
        int minutesBetween = minutesBetween(calWoke.getTime(), now);
        return formatDurationText(startTime, minText, startTime.getTime(), minutesBetween);
    }

    /**
     * Output rules: zero or negative minutes give minText; 1 to 59 give for example "45 min". From
     * 60 up, a start time that is today shows whole hours, so 135 minutes gives "2 h" because
     * integer division drops the rest. An older start shows its date and time with the space
     * turned into a line break.
     */
    public static String formatDurationText(Date startTime, String minText, long time, int minutesBetween) {
        StringBuilder sb = new StringBuilder();
        long hours = minutesBetween / 60;
        if (minutesBetween <= 0) {
            sb.append(minText);
        } else if (minutesBetween < 60) {
            sb.append(minutesBetween).append(" min");
        } else {
            // The today check runs on the raw millisecond value passed in as time, not on
            // startTime itself.
            boolean isToday = DateUtils.isToday(time);
            if (isToday) {
                sb.append(hours).append(" h");
            } else {
                // formatDateTime returns "dd/MM HH:mm" plus a tab for days other than today, so
                // the replace yields the date on one line and the time on the next.
                sb.append(formatDateTime(startTime).replace(" ", "\n"));
            }
        }
        return sb.toString();
    }

    public static String formatTimeWithTab(Date time) {
        // Null gives an empty string with no tab, so a caller joining columns gets nothing rather
        // than a stray separator.
        return time != null ? newDateFormat("HH:mm").format(time) + "\t" : "";
    }

    public static String formatTime(Date time) {
        return time != null ? newDateFormat("HH:mm").format(time) : "";
    }

    public static Calendar parseTimeOfDay(String timeString) {
        // clear resets every field, so the result carries only an hour and minute on the epoch
        // date in the default time zone. Read it with get(HOUR_OF_DAY) rather than as an absolute
        // time.
        Calendar cal = Calendar.getInstance();
        cal.clear();

        // HH:mm or just HH
        if (timeString.contains(":")) {
            // "7:30" becomes 07:30 and any segment after the minutes is ignored. A non-numeric
            // part throws NumberFormatException out of this method.
            String[] times = timeString.split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(times[1]));
        } else {
            // Input without a colon is taken as an hour only, so "9" becomes 09:00.
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeString));
        }

        return cal;
    }

    public static Date now() {
        return Calendar.getInstance().getTime();
    }

    public static String formatDateTime(Date date) {
        // Null gives an empty string. A date today gives only "HH:mm" and any other day gives
        // "dd/MM HH:mm", both followed by a tab.
        return date == null
                ? ""
                : (isToday(date))
                ? formatTime(date) + "\t"
                : newDateFormat("dd/MM HH:mm").format(date) + "\t";
    }

    /**
     * Sets a ListView's height to the sum of all its rows so it can sit inside a scrolling parent
     * without scrolling itself. Every row view is built on each call, so the cost grows with the
     * adapter size.
     */
    public static void fitListViewHeight(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }

        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        ViewGroup.LayoutParams params;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter inflate a fresh view, so no recycled
            // view is changed while measuring.
            View listItem = adapter.getView(i, null, listView);
            if (listItem instanceof ViewGroup) {
                // Rows that are view groups get wrap-content params so their measure does not
                // depend on params meant for another parent.
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // A measure spec of 0 means unspecified in both directions, so each row reports the
            // height it wants.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. Example: three rows of 40 px, top and bottom
        // padding of 8 px and 1 px dividers give 16 + 120 + 2 = 138 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Shows a title and message from string resources with one OK button that only closes the
     * dialog. The dismiss listener is used only when one is given.
     */
    public static void showAlertDialog(Context context, int title, int message, DialogInterface.OnDismissListener onDismiss) {
        Timber.i("Show Alert Dialog with Title: %s", context.getString(title));

        DialogBuilder  alertDialog = new DialogBuilder(context);

        alertDialog.setTitle(alertDialog.context.getString(title));
        alertDialog.setMessage(alertDialog.context.getString(message));

        alertDialog.setCancelButton(R.string.ok, null);

        if (onDismiss != null) {
            alertDialog.dismissListener = onDismiss;
        }

        alertDialog.show();
    }

    public static void showParameterDialog(Context context, int title, List<Parameter> params, ParameterListener listener) {
        Timber.i("Show Parameter Dialog with Title: %s", context.getString(title));

        // The adapter is also handed to the click listener, so that listener works on the same
        // parameter list the dialog shows.
        ParameterAdapter parameterAdapter = new ParameterAdapter(context, params);

        DialogBuilder dialog = new DialogBuilder(context);

        dialog.setTitle(dialog.context.getString(title));
        dialog.setDefaultCancel();

        // The -1 passes no preselected row. The click listener gets the dialog as well as the
        // ParameterListener, so the result can be delivered when a row is chosen.
        dialog.setList(parameterAdapter, -1, new ParameterItemClickListener(parameterAdapter, listener, dialog));
        dialog.show();
    }

    /**
     * Remove the current method from the stack trace of the exception, to
     * make the trace point to the caller of the current method.
     */
    public static void throwTrimmed(RuntimeException exc) throws RuntimeException {
        StackTraceElement[] fullStack = exc.getStackTrace();
        // The exception was built in the calling require method, so its top frame is that method.
        // Copying from index 1 onward drops that frame and leaves the trace starting at the code
        // that passed the bad value.
        StackTraceElement[] trimmedStack = new StackTraceElement[fullStack.length - 1];
        System.arraycopy(fullStack, 1, trimmedStack, 0, trimmedStack.length);
        exc.setStackTrace(trimmedStack);
        throw exc;
    }

    /**
     * Copies every field of the chat DTO one to one into a new model. No field is converted or
     * given a default.
     */
    public static ChatMessage toChatMessage(ChatMessageDto c) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFromPersonnelId(c.fromPersonnelId);
        chatMessage.setToPersonnelId(c.toPersonnelId);
        chatMessage.setMessageBody(c.messageBody);
        chatMessage.setId(c.id);
        chatMessage.setSequenceNumber(c.sequenceNumber);
        chatMessage.setTime(c.time);
        chatMessage.setSeen(c.seen);
        return chatMessage;
    }

    /**
     * Builds a lock model from the lock DTO plus data the DTO does not hold: the people and
     * department it belongs to, and the recommended firmware version for each lock family.
     */
    public static LockInfo toLockInfo(se.dravavia.tesapp.tesrest.model.generaldata.LockDto l, String aceFirmwareVersion, String btFirmwareVersion, String miniFirmwareVersion, RealmList<Person> persons, Department department) {
        LockInfo lockInfo = new LockInfo();

        // The device address is stored upper-cased, which toTbdn also does for its address.
        lockInfo.setDeviceAddress(l.deviceAddress.toUpperCase());
        lockInfo.setSerialNumber(l.serialNumber);
        lockInfo.setDeviceName(l.deviceName != null ? l.deviceName : "");
        lockInfo.setDeviceType(l.deviceType);
        lockInfo.setDescription(l.description != null ? l.description : "");

        String locationString = "";
        // The location comes from the lock itself when it has one. If not, the first person's
        // address is used, and if that is also missing the location is an empty string.
        if (!TextUtils.isEmpty(l.location)) {
            locationString = l.location;
        } else if (!persons.isEmpty()) {
            if (!TextUtils.isEmpty(persons.get(0).getAddress())) {
                locationString = persons.get(0).getAddress();
            }
        }

        lockInfo.setLocation(locationString);

        // Moves between two separate enum types by constant name, so each battery status name on
        // the DTO must also exist in LockDto.BatteryStatus, or valueOf throws
        // IllegalArgumentException.
        lockInfo.setBattStatus(LockDto.BatteryStatus.valueOf(l.battStatus.toString()));
        lockInfo.setBattLevel(l.battLevel);
        lockInfo.setBattLowLevel(l.battLowLevel);
        // A lock without key data keeps a null TBDN instead of an empty object.
        lockInfo.setTBDN(l.tbdn != null ? AppUtils.toTbdn(l.tbdn) : null);
        lockInfo.setInstallationType(l.installationType);
        lockInfo.setInstalledFirmwareVersion(l.firmwareVersion != null ? l.firmwareVersion : "");

        lockInfo.setDepartment(department);
        lockInfo.setPersons(persons);

        // The checks run in the order mini, Ace, then Bluetooth, and only the first match sets the
        // recommended version. A lock of none of these types keeps whatever default LockInfo has.
        if (l.isMiniLock()) {
            lockInfo.setRecommendedFirmwareVersion(miniFirmwareVersion != null ? miniFirmwareVersion : "");
        } else if (l.isAceLock()) {
            lockInfo.setRecommendedFirmwareVersion(aceFirmwareVersion != null ? aceFirmwareVersion : "");
        } else if (l.isBtLock()) {
            lockInfo.setRecommendedFirmwareVersion(btFirmwareVersion != null ? btFirmwareVersion : "");
        }

        return lockInfo;
    }

    public static Person toPerson(PersonDto p) {
        Person person = new Person();

        person.setID(p.id);
        person.setSSN(p.ssn);

        // Joins the alarm codes with ", " and then drops the final separator, so ["12", "34"]
        // becomes "12, 34". An empty or null list gives an empty string.
        StringBuilder alarmCode = new StringBuilder();
        if (p.alarmCodes != null) {
            for (String code : p.alarmCodes) {
                alarmCode.append(code).append(", ");
            }
            if (alarmCode.length() > 0) {
                alarmCode.setLength(alarmCode.length() - 2);
            }
        }
        person.setAlarmCode(alarmCode.toString());
        // First and last names are trimmed before they are joined, so stray spaces from the server
        // do not reach the display name.
        person.setName(p.firstName.trim() + " " + p.lastName.trim());
        person.setFirstName(p.firstName.trim());
        person.setLastName(p.lastName.trim());
        person.setPhoneNo(p.phoneNo);
        person.setMobilePhone(p.mobilePhone);
        person.setCallbackNumber(p.callbackNumber);
        person.setHealthInformation(p.healthInformation);
        person.setAddress(p.address != null ? p.address : "");
        person.setZipCode(p.zipCode != null ? p.zipCode : "");
        person.setCity(p.city != null ? p.city : "");
        person.setDoorCode(p.doorCode != null ? p.doorCode : "");
        person.setKeyInfo(p.keyInfo != null ? p.keyInfo : "");
        person.setRouteDescription(p.routeDescription);
        person.setRFID(p.rfid);
        person.setHasNotes(p.hasNotes);
        person.setHasRelay(p.hasRelay);
        person.setInactive(p.isInactive);
        person.setHasCamera(p.hasCamera);
        // The DTO flag is inverted: showAllServices true means the person does not show only
        // granted services.
        person.setShowOnlyGrantedServices(!p.showAllServices);

        // Each nested list stays null when the DTO list is null and becomes an empty RealmList
        // when the DTO list is empty, so a null list is not the same as no entries.
        RealmList<Relative> relatives = null;
        if (p.relatives != null) {
            relatives = new RealmList<>();
            for (RelativeDto r : p.relatives) {
                Relative relative = new Relative();
                relative.setName(r.name);
                relative.setDesc(r.desc);
                relative.setPhone(r.phone);
                relative.setMobile(r.mobile);
                relatives.add(relative);
            }
        }
        person.setRelatives(relatives);

        RealmList<ServiceId> serviceIds = null;
        if (p.grantedServices != null) {
            serviceIds = new RealmList<>();
            for (String service : p.grantedServices) {
                ServiceId serviceId = new ServiceId(service);
                serviceIds.add(serviceId);
            }
        }
        person.setGrantedServices(serviceIds);
        person.setRFIDSecond(p.rfid2);

        RealmList<LssPlannedShift> plannedShifts = null;
        if (p.lssSchedule != null) {
            plannedShifts = new RealmList<>();
            for (ShiftTypeDto type : p.lssSchedule) {
                // Shifts are grouped by type on the DTO and flattened here, each shift taking its
                // group's type string.
                for (ShiftDto shift : type.shifts) {
                    try {
                        String shiftType = type.type;
                        LssPlannedShift item = new LssPlannedShift();

                        // The Z pattern reads numeric zone offsets such as +0100. A new formatter
                        // is made per shift and it uses the default locale.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

                        item.setFrom(format.parse(shift.from));
                        item.setTo(format.parse(shift.to));
                        item.setType(shiftType);

                        plannedShifts.add(item);
                    } catch (ParseException exception) {
                        // Only the shift whose date fails to parse is dropped. The loop goes on,
                        // so the other shifts are still added.
                        Timber.e(exception, "Could not add LssPlannedShift because of incorrect date format");
                    }
                }
            }
        }
        person.setLssSchedule(plannedShifts);
        return person;
    }

    public static PersonnelActivity toPersonnelActivity(ActivityDto a) {
        PersonnelActivity activity = new PersonnelActivity();
        activity.setActivityName(a.name);
        activity.setDescription(a.description);
        activity.setStartDateTime(a.startTime);
        activity.setDuration(a.duration);
        activity.setTravelMode(a.travelMode);
        activity.setActivityID(a.id);
        activity.setInstanceID(a.instanceID);
        activity.setInfo(a.info);
        return activity;
    }

    /**
     * Builds a visit model from its DTO. A null nested DTO gives a null nested model, and each one
     * found is copied into a new model object.
     */
    public static ScheduleVisit toScheduleVisit(VisitDto v) {
        ScheduleVisit visit = new ScheduleVisit();

        // The person is converted with toPerson, so every rule there on trimming, defaults and
        // null lists also holds for visits.
        visit.setPerson(v.person != null ? AppUtils.toPerson(v.person) : null);
        visit.setVisitName(v.visitName);
        visit.setDepartmentId(v.departmentGuid);
        visit.setDescription(v.description);
        visit.setStartDateTime(v.startDateTime);
        visit.setDuration(v.duration);
        visit.setVisitID(v.visitID);
        visit.setNote(v.note);
        visit.setTravelMode(v.travelMode);

        NextPlannedVisitInfo nextPlannedVisitInfo = null;

        NextPlannedVisitDto nextPlannedVisit = v.nextPlannedVisit;
        if (nextPlannedVisit != null) {
            nextPlannedVisitInfo = new NextPlannedVisitInfo();
            nextPlannedVisitInfo.setDateTime(nextPlannedVisit.dateTime);
            nextPlannedVisitInfo.setVisitName(nextPlannedVisit.visitName);
            nextPlannedVisitInfo.setPersonnel(nextPlannedVisit.personnel);
        }

        visit.setNextPlannedVisit(nextPlannedVisitInfo);

        CoWorkerInfo coWorkerInfo = null;
        CoWorkerDto coWorker = v.coWorker;
        if (coWorker != null) {
            coWorkerInfo = new CoWorkerInfo();
            coWorkerInfo.setDateTime(coWorker.dateTime);
            coWorkerInfo.setPersonnel(coWorker.personnel);
            coWorkerInfo.setPhone(coWorker.phone);
            coWorkerInfo.setMainVisit(coWorker.mainVisit);
        }

        visit.setCoWorker(coWorkerInfo);

        RealmList<ScheduledService> services = null;
        if (v.serviceList != null) {
            services = new RealmList<>();

            for (ScheduledServiceDto dto : v.serviceList) {
                ScheduledService scheduledService = new ScheduledService();
                scheduledService.setType(dto.type);
                scheduledService.setSubType(dto.subType);
                scheduledService.setServiceID(dto.serviceID);
                scheduledService.setServiceName(dto.serviceName);
                scheduledService.setAutoJournal(dto.autoJournal);
                // A missing item count becomes 0, so a null Integer is never unboxed into the
                // model.
                scheduledService.setItemCount(dto.itemCount == null ? 0 : dto.itemCount);
                services.add(scheduledService);
            }
        }

        visit.setScheduledServiceList(services);
        visit.setInactive(v.personInactive);
        visit.setStatus(v.status);

        return visit;
    }

    public static TBDN toTbdn(TBDNDto tbdnDto) {
        TBDN tbdn = new TBDN();
        // Fields are copied as they are except the address, which is upper-cased to match the
        // device addresses stored by toLockInfo.
        tbdn.setKey(tbdnDto.tbdnk);
        tbdn.setAddress(tbdnDto.address.toUpperCase());
        tbdn.setValidFromSeconds(tbdnDto.validFromSeconds);
        tbdn.setValidUntilSeconds(tbdnDto.validUntilSeconds);
        return tbdn;
    }

    /**
     * Turns the user's action selections into request DTOs, one per action and in the same order.
     */
    public static List<ActionDto> toActionDtos(List<Action> actions) {
        List<ActionDto> actionDtos = new LinkedList<>();
        for (Action action : actions) {
            ActionDto actionDto = new ActionDto();
            actionDto.serviceTypeID = action.getServiceID();
            actionDto.done = action.isDone();
            actionDto.exceptionID = action.getExceptionID();

            // Count and time are sent only for a manually selected action that has no exception
            // ID. Within that case only positive values are set, so a count of 0 leaves the DTO's
            // default in place.
            if (TextUtils.isEmpty(actionDto.exceptionID) && action.isManualSelection()) {
                if (action.getCount() > 0) {
                    actionDto.count = action.getCount();
                }
                if (action.getTime() > 0) {
                    actionDto.time = action.getTime();
                }
            }

            actionDtos.add(actionDto);
        }
        return actionDtos;
    }

    public static Intent createSessionErrorIntent(Context context, Throwable error) {
        // NEW_TASK together with CLEAR_TASK makes the login screen the only activity in a fresh
        // task, so Back cannot return to the session that failed.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("throw_out", true);
        String errorMsg;
        if (error instanceof MultipleUsersLoggedInException) {
            errorMsg = context.getString(R.string.another_user_logged_in, ((MultipleUsersLoggedInException) error).getPhoneNumber());
        } else {
            // Chooses the message by exception type: IllegalStateException gives the invalid
            // shutdown text, NoConnectionsException gives the no connections text, and any other
            // error gives the invalid session text.
            int errorId = (error instanceof IllegalStateException) ? R.string.alert_invalid_shut_down : (error instanceof NoConnectionsException) ? R.string.no_connections : R.string.ALERT_ERROR_INVALID_SESSION;
            errorMsg = context.getString(errorId);
        }
        intent.putExtra("session_error_message", errorMsg);

        return intent;
    }

    public static void logActionError(BaseAction action, Throwable error) {
        // The action is described only through its toString, so the log shows whatever that method
        // returns.
        Timber.e(error, "Error when executing " + action.toString());
    }

    /**
     * Builds an Action for each performed action from the history data. All of them are marked
     * unplanned, and the done flag finally set is the one in the received data.
     */
    public static List<Action> toActions(List<PerformedActionReceivedData> visitActions) {
        List<Action> actions = new ArrayList<>();

        for (PerformedActionReceivedData pAction : visitActions) {
            Action action = new Action();
            action.setActionID(pAction.actionID);
            action.setName(pAction.serviceTypeName);
            action.setCount(pAction.count);
            action.setDone(true);
            action.setPlanned(false);
            action.setServiceID(pAction.serviceTypeID);
            action.setTime(pAction.time);
            // An action with a count of 0 is treated as time-based, so its time field carries the
            // amount.
            action.setTimeSelection(pAction.count == 0);
            action.setDone(pAction.done);
            actions.add(action);
        }

        return actions;
    }

    public static Visit applyVisitData(VisitReceivedData vData, Visit visit, List<Action> actions) throws ParseException {
        // Copies the actions into a new RealmList before setting them, so the visit never holds
        // the caller's list object.
        RealmList<Action> forcedList = new RealmList<>();
        forcedList.addAll(actions);
        visit.setActions(forcedList);
        visit.setEndDate(vData.actualStopTime);
        visit.setExceptionId(vData.exceptionId);
        visit.setExceptionReason(vData.exceptionText);
        // The done flag is derived from the status through VisitStatusUtil, and the raw status is
        // stored as well.
        visit.setDone(VisitStatusUtil.getDoneFromStatus(vData.status));
        visit.setStatus(vData.status);
        visit.setIsPlanned(false);
        visit.setName(vData.name);
        visit.setStartDate(vData.actualStartTime);
        visit.setApproved(vData.approved);
        visit.setAttested(vData.locked);
        visit.setDepartment(vData.departmentId);
        // The same Visit instance that was passed in is changed in place and returned.
        return visit;
    }

    public static int toLockOperationCode(LockManager.LockAction operation) {
        // Uses the enum's declaration position, so the first three LockAction constants map to
        // codes 1, 2 and 3. Reordering the enum changes the codes, and any later constant throws.
        switch (operation.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                throw new IllegalArgumentException("Invalid lock operation for AceLock.");
        }
    }

    public static short toBatteryCode(int battState) {
        // Maps the ordinal that DeviceTypeCheck.ordinal gives for the state to a code of the same
        // value, 0 through 12. Anything outside that range throws IllegalArgumentException.
        switch (DeviceTypeCheck.ordinal(battState)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            default:
                throw new IllegalArgumentException("Invalid Ace battery state, cannot cast to LockMessage.BatteryCode.");
        }
    }

    public static short toAceBatteryCode(int battState) {
        // Accepts only ordinals 0 through 3 and returns each one unchanged. Any other value
        // throws.
        switch (DeviceTypeCheck.ordinal(battState)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                throw new IllegalArgumentException("Invalid Ace battery state, cannot cast to LockMessage.BatteryCode.");
        }
    }

    public static short toLockEvent(int aceAction) {
        // The two accepted ordinals are swapped: 0 becomes event 1 and 1 becomes event 0. Any
        // other value throws.
        switch (DeviceTypeCheck.ordinal(aceAction)) {
            case 0:
                return 1;
            case 1:
                return 0;
            default:
                throw new IllegalArgumentException("Invalid Ace action, cannot cast to LockMessage.LockEvent.");
        }
    }

    public static String insertColons(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstLoop = true;
        // Puts a colon before each even index except the first, so "A1B2C3" becomes "A1:B2:C3".
        // With odd length the last character stands alone, so "ABC" becomes "AB:C", and an empty
        // string gives "".
        for (int i = 0; i < string.length(); i++) {
            if (i % 2 == 0 && !firstLoop) {
                stringBuilder.append(":");
            }
            firstLoop = false;
            stringBuilder.append(string.charAt(i));
        }
        Object[] args1 = new Object[]{stringBuilder.toString()};
        Timber.d("Colons inserted: %s", args1);
        return stringBuilder.toString();
    }

    /**
     * Picks the first screen after login from the modules and roles. The checks run in order and
     * the first match wins, so a user who matches both the ActionReg and LSS rules gets
     * MainActivity.
     */
    public static Class getStartActivityClass(ModuleAccessChecker accessChecker) {
        Class cls = null;
        if (accessChecker.hasModule(Module.ActionReg) && accessChecker.hasRole(Role.Performer) || (accessChecker.hasModule(Module.ActionReg) && accessChecker.hasRole(Role.RegisterRfid)) || (accessChecker.hasModule(Module.Planning) && accessChecker.hasRole(Role.Performer))) {
            cls = MainActivity.class;
        } else if (accessChecker.hasModule(Module.Lock) && !accessChecker.hasModule(Module.LSS) && accessChecker.hasRole(Role.Performer) || (accessChecker.hasModule(Module.Lock) && !accessChecker.hasModule(Module.LSS) && accessChecker.hasRole(Role.LockInstall))) {
            cls = MainActivity.class;
        } else if ((accessChecker.hasModule(Module.LSS) && accessChecker.hasRole(Role.LSSPerformer)) || (accessChecker.hasModule(Module.LSS) && accessChecker.hasRole(Role.RegisterRfid))) {
            cls = LssActivity.class;
        } else if (accessChecker.hasAlarmModule()) {
            // Alarm access is checked last. When no rule matches, the method returns null, and
            // callers must handle that.
            return AlarmActivity.class;
        }
        return cls;
    }

    public static void logoutViaActivity(LockableActivity activity, Intent intent) {
        Timber.d("LogoutAssistant called, logging out via activity; %s", activity);

        // Clears the whole task so the target screen opens with no activity behind it, and the
        // logout extra tells that screen why it was opened.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("logout", true);
        activity.startActivity(intent);

        Intent intent1 = new Intent();
        // After the new screen has been started, a broadcast with the action finish_activity goes
        // out for any receivers registered for that action.
        intent1.setAction("finish_activity");
        activity.sendBroadcast(intent1);
    }

    public static void sendConnectionStates(Context context, MmpEvent mmpEvent) {
        List<ConnectionState> connectionStateArrayList = new ArrayList<>();
        // With no connections the list stays empty and the event is still sent, so a logged-out
        // state does not stop the report.
        try {
            connectionStateArrayList = TESApp.restComponent.getServerHandler().getDataForAllConnections();
        } catch (NoConnectionsException e) {
            Timber.i(e, "probably because we are logged out");
        }

        (new Handler(context.getMainLooper())).post(new MmpSendTask(context, mmpEvent, connectionStateArrayList));
    }

    public static void reportSessionToCrashlytics(SessionUserPrefs prefs) {

        // Crashlytics
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // Crashlytics custom keys are attached to later crash reports, so department, roles and
        // modules for the current session show up there.
        instance.setCustomKey("Department", prefs.getDepartmentName());
        instance.setCustomKey("Roles", prefs.getRoles().toString());
        instance.setCustomKey("Modules", prefs.getModules().toString());

        Timber.d("Session has roles: %s", prefs.getRoles());
        Timber.d("Session has modules: %s", prefs.getModules());

        // The personnel ID is also set under the "&uid" field of the session tracker.
        TESApp.sessionStore.tracker.set("&uid", prefs.getPersonnelId());
    }

    public static void reportSettingsToCrashlytics(ApplicationSettings settings) {

        // Crashlytics
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // Adds the server addresses and the phone's name and number to crash reports.
        instance.setCustomKey("Address", settings.getFullPrimaryAddress());
        instance.setCustomKey("Secondary Address", settings.getFullSecondaryAddress());
        instance.setCustomKey("Phone Name", settings.getPhoneName());
        instance.setCustomKey("Phone Number", settings.getPhoneNumber());
    }

    /**
     * Makes the view visible. The name only describes what the call does.
     */
    public static final void makeVisible(View makeVisible) {
        makeVisible.setVisibility(View.VISIBLE);
    }

    public static final void makeGone(View makeGone) {
        makeGone.setVisibility(View.GONE);
    }

    public static void setBatteryIcon(LockDto.BatteryStatus battStatus, ImageView batteryImage, int deviceType) {

        // A new map is built on each call and filled with one icon per battery status for the
        // given device type.
        HashMap<LockDto.BatteryStatus, Integer> images = new HashMap<>();

        // Icon set chosen by device type code
        switch (deviceType) {
            case 516:
                images.put(LockDto.BatteryStatus.Unknown, R.drawable.ic_list_lock_gate_unknown);
                images.put(LockDto.BatteryStatus.Critical, R.drawable.ic_list_lock_gate_warning);
                images.put(LockDto.BatteryStatus.Low, R.drawable.ic_list_lock_gate_low);
                images.put(LockDto.BatteryStatus.OK, R.drawable.ic_list_lock_gate);
                break;
            case 354:
                images.put(LockDto.BatteryStatus.Unknown, R.drawable.ic_list_lock_med_unknown);
                images.put(LockDto.BatteryStatus.Critical, R.drawable.ic_list_lock_med_warning);
                images.put(LockDto.BatteryStatus.Low, R.drawable.ic_list_lock_med_low);
                images.put(LockDto.BatteryStatus.OK, R.drawable.ic_list_lock_med);
                break;
            case 236:
                images.put(LockDto.BatteryStatus.Unknown, R.drawable.ic_list_lock_unknown);
                images.put(LockDto.BatteryStatus.Critical, R.drawable.ic_list_lock_warning);
                images.put(LockDto.BatteryStatus.Low, R.drawable.ic_list_lock_low);
                images.put(LockDto.BatteryStatus.OK, R.drawable.ic_list_lock);
                break;
        }

        // Relies on BatteryStatus declaration order: positions 1, 2 and 3 show the Low, Unknown
        // and Critical icons, and every other position, including 0, shows the OK icon. Reordering
        // the enum changes which icon appears.
        switch (battStatus.ordinal()) {
            case 1:
                batteryImage.setImageResource(images.get(LockDto.BatteryStatus.Low));
                makeVisible(batteryImage);
                break;
            case 2:
                batteryImage.setImageResource(images.get(LockDto.BatteryStatus.Unknown));
                makeVisible(batteryImage);
                break;
            case 3:
                batteryImage.setImageResource(images.get(LockDto.BatteryStatus.Critical));
                makeVisible(batteryImage);
                break;
            default:
                batteryImage.setImageResource(images.get(LockDto.BatteryStatus.OK));
                makeVisible(batteryImage);
                break;
        }
    }
}

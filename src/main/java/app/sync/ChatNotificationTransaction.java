/*
 * Realm transaction that stores newly received chat messages and notifies about senders whose
 * unseen count changed. It first queries ChatMessage rows with Id below 0 and calls j and c on
 * those results, then passes each converted DTO to realm.l0. Next it counts the matching unseen
 * messages per sender and writes a ChatMessageUnseen row only where the count differs from the
 * stored one. For changed senders it uses the writer's NotificationHelper: it drops the colleague
 * matching activeTag, may reload the colleague list instead of notifying, and otherwise posts a
 * notification with a shared or per-sender id.
 */
package app.sync;

import android.app.Notification;
import android.content.Intent;
import android.media.RingtoneManager;

import app.alarm2.NotificationHelper;
import app.colleagues.ui.ColleaguesFragment;
import app.colleagues.ui.ColleaguesViewCallback;
import app.colleagues.ui.LoadColleaguesTask;
import app.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;

import shared.code.util.outline.Outlines;

public final class ChatNotificationTransaction implements Realm.Transaction {
    public final RealmDataWriter writer;
    /**
     * Each element is a ChatMessageDto, converted with AppUtils.toChatMessage before it is
     * written.
     */
    public final List messages;
    /**
     * Compared against FromPersonnelId in the unseen query; the caller passes the session's
     * personnel code.
     */
    public final String personnelCode;

    public ChatNotificationTransaction(RealmDataWriter realmDataWriter, List list, String str) {
        this.writer = realmDataWriter;
        this.messages = list;
        this.personnelCode = str;
    }

    @Override
    public final void execute(Realm realm) {
        RealmDataWriter realmDataWriter = this.writer;
        List list = this.messages;
        String str = this.personnelCode;
        realm.d();
        RealmObjectSchema schema;
        TableQuery query;
        if (!RealmQuery.s(ChatMessage.class)) {
            schema = null;
            query = null;
        } else {
            // Builds a native TableQuery over the ChatMessage table from the schema's table
            // handle.
            schema = realm.n.f(ChatMessage.class);
            Table table = schema.e;
            long nativeWhere = table.nativeWhere(table.h);
            query = new TableQuery(table.i, table, nativeWhere);
        }
        realm.d();
        // Restricts the query to rows whose INTEGER Id column is less than 0, using the field
        // descriptor's column keys and table pointers.
        io.realm.internal.fields.FieldDescriptor idField = schema.h("Id", RealmFieldType.INTEGER);
        long[] columnKeys = idField.d();
        long[] tablePointers = idField.e();
        query.nativeLess(query.g, columnKeys, tablePointers, 0);
        query.h = false;
        realm.d();
        // Because these results are built and handled before the inserts below, they cover only
        // rows stored before this transaction.
        OsResults osResults = new OsResults(realm.j, query, null, null);
        RealmResults results = new RealmResults<>(realm, osResults, ChatMessage.class);
        results.j();
        results.c();
        // Each message is written inside this same transaction, so the unseen query below already
        // sees it.
        for (ChatMessageDto chatMessageDto : (List<ChatMessageDto>) list) {
            realm.l0(AppUtils.toChatMessage(chatMessageDto));
        }
        // Filters FromPersonnelId against the given personnel code with mode 1, and Seen equal to
        // false.
        RealmQuery unseenQuery = Outlines.newQuery(realm, realm, ChatMessage.class);
        unseenQuery.A("FromPersonnelId", str, 1);
        unseenQuery.g("Seen", Boolean.FALSE);
        RealmResults unseenMessages = unseenQuery.j();
        // Count unseen messages per sender
        Map hashMap = new HashMap();
        Iterator it = unseenMessages.iterator();
        while (it.hasNext()) {
            ChatMessage chatMessage = (ChatMessage) it.next();
            Integer num = (Integer) hashMap.get(chatMessage.getFromPersonnelId());
            // A sender's first message starts at 1 and each later one adds 1; for example, three
            // results from sender A give A mapped to 3.
            if (num == null) {
                hashMap.put(chatMessage.getFromPersonnelId(), Integer.valueOf(1));
            } else {
                hashMap.put(chatMessage.getFromPersonnelId(), Integer.valueOf(num.intValue() + 1));
            }
        }
        // Collects only senders whose count changed, so a repeated sync with the same unseen
        // messages raises no notification.
        Map hashMap2 = new HashMap();
        for (String sender : (Set<String>) hashMap.keySet()) {
            RealmQuery senderQuery = Outlines.newQuery(realm, realm, ChatMessageUnseen.class);
            senderQuery.i("FromPersonnelId", sender, 1);
            ChatMessageUnseen unseen = (ChatMessageUnseen) senderQuery.p();
            Integer num2 = (Integer) hashMap.get(sender);
            // A stored row with the same count means nothing new for this sender. A missing row or
            // a different count writes a fresh row with the new count.
            if (unseen != null && unseen.getCount() == num2.intValue()) {
                continue;
            }
            realm.l0(new ChatMessageUnseen(sender, num2.intValue()));
            hashMap2.put(sender, num2);
        }
        // Nothing further happens when no sender's count changed.
        if (!hashMap2.isEmpty()) {
            NotificationHelper notificationHelper = realmDataWriter.cache;
            List arrayList = new ArrayList();
            for (String code : (Set<String>) hashMap2.keySet()) {
                RealmQuery colleagueQuery = Outlines.newQuery(realm, realm, ColleagueInfo.class);
                colleagueQuery.i("PersonnelCode", code, 1);
                // A sender with no ColleagueInfo row is left out, so arrayList can be shorter than
                // hashMap2.
                ColleagueInfo colleague = (ColleagueInfo) colleagueQuery.p();
                if (colleague != null) {
                    arrayList.add(colleague);
                }
            }
            int i = 0;
            // When activeTag is set, the colleague with that personnel code is removed, and i
            // records the removal; at most one entry is removed.
            if (notificationHelper.activeTag != null) {
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    if (((ColleagueInfo) arrayList.get(i2)).getPersonnelCode().equals(notificationHelper.activeTag)) {
                        arrayList.remove(i2);
                        i = 1;
                        break;
                    }
                }
            }
            // i ends 0, meaning post a notification, when no alert is pending and either
            // colleagues remain or none was removed. Otherwise the colleague list is reloaded on
            // the UI thread if a listener exists, and nothing is posted. For example, a single
            // sender whose chat is open, with no pending alert, leaves the list empty with i at 1,
            // so no notification is posted.
            if (!notificationHelper.hasPendingAlert && (!arrayList.isEmpty() || i == 0)) {
                i = 0;
            } else {
                if (notificationHelper.listener != null) {
                    // The listener is cast to ColleaguesViewCallback, and its fragment's activity
                    // runs LoadColleaguesTask on the UI thread.
                    final ColleaguesFragment colleaguesFragment = ((ColleaguesViewCallback) notificationHelper.listener).fragment;
                    colleaguesFragment.getActivity().runOnUiThread(new LoadColleaguesTask(colleaguesFragment));
                }
                i = 1;
            }
            if (i == 0) {
                Intent intent = new Intent(notificationHelper.context, AppUtils.getStartActivityClass(notificationHelper.appSettings));
                intent.putExtra("NOTIFICATION_TO_COLLEAGUE", true);
                intent.setFlags(603979776);
                String string;
                // With no named colleague, a generic chat text is used and no sender extra is put.
                if (arrayList.isEmpty()) {
                    string = notificationHelper.getString2(R.string.chat_notification_text);
                } else {
                    string = "";
                    // Joins the colleague names with commas and no spaces, with no comma after the
                    // last; i is reused as the loop index here.
                    for (i = 0; i < arrayList.size(); i++) {
                        ColleagueInfo colleagueInfo = (ColleagueInfo) arrayList.get(i);
                        string = Outlines.builderOf(string).append(colleagueInfo.getName()).toString();
                        if (i != arrayList.size() - 1) {
                            string = Outlines.concat(string, ",");
                        }
                    }
                    // Quantity is the number of colleagues named. "Ann,Bo" gives 2
                    // and "Ann" gives 1.
                    string = notificationHelper.context.getResources().getQuantityString(R.plurals.chat_notification_text, arrayList.size(), new Object[]{string});
                    // The sender extra holds a personnel code only when there is exactly one
                    // colleague; with several it is put as null.
                    String personnelCode = arrayList.size() == 1 ? ((ColleagueInfo) arrayList.get(0)).getPersonnelCode() : null;
                    intent.putExtra("NOTIFICATION_FROM_A_COLLEAGUE", personnelCode);
                }
                // The notification cancels itself when tapped, uses priority 1 and takes its sound
                // from RingtoneManager's default URI.
                Notification build = notificationHelper.buildNotification(intent, string, false, false).setAutoCancel(true).setPriority(1).setSound(RingtoneManager.getDefaultUri(2)).build();
                // Id 90 is shared; a single sender gets its own id from 91 upwards
                int i3 = 90;
                if (arrayList.isEmpty() || arrayList.size() > 1) {
                    // Notifications with no name or several names always reuse id 90, so each one
                    // replaces the last. The null key it adds also counts toward the map size used
                    // below.
                    notificationHelper.notificationIds.put(null, Integer.valueOf(90));
                } else {
                    String personnelCode2 = ((ColleagueInfo) arrayList.get(0)).getPersonnelCode();
                    Integer num3 = (Integer) notificationHelper.notificationIds.get(personnelCode2);
                    if (num3 != null) {
                        i3 = num3.intValue();
                    } else {
                        // A new single-sender id is the map size plus 91; for example, with only
                        // the null key stored, the first sender gets 92. The id is kept, so later
                        // messages from that sender update the same notification.
                        i3 = notificationHelper.notificationIds.size() + 91;
                        notificationHelper.notificationIds.put(personnelCode2, Integer.valueOf(i3));
                    }
                }
                notificationHelper.notificationManager.notify(i3, build);
            }
        }
    }
}

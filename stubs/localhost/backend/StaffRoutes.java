// Part of the backend stand-in (see Backend): colleagues, chat between them, messages to the staff
// and the files attached to messages and relays.
package localhost.backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * What the staff tell each other.
 */
final class StaffRoutes {

    private final CareHome home;

    StaffRoutes(CareHome home) {
        this.home = home;
    }

    void addTo(Router router) {
        router.dm80("GET", "colleagues", call -> colleagues(call, call.department().guid, false));
        router.dm80("GET", "colleagues/all", call -> colleagues(call, null, false));
        router.dm80("GET", "colleagues/admin", call -> colleagues(call, call.department().guid, true));
        router.dm80("GET", "chat", this::chat);
        router.dm80("POST", "chat", this::sendChat);
        router.dm80("POST", "chat/seen", this::chatSeen);
        router.dm80("GET", "messages", this::messages);
        router.dm80("POST", "messages/{messageId}/read", this::messageRead);
        router.dm80("GET", "attachments/{attachmentId}", this::attachment);
    }

    /**
     * The staff of a department (all departments when none is given), with what each is doing;
     * the user is left out except in the administrator's overview.
     */
    private Object colleagues(Call call, String department, boolean withSelf) {
        List<Object> colleagues = new ArrayList<>();
        for (CareHome.Staff staff : home.data.staff) {
            if (staff.disabled || staff == call.user() && !withSelf) {
                continue;
            }
            for (CareHome.Membership membership : staff.departments) {
                if (department == null || membership.guid.equals(department)) {
                    Map<String, Object> colleague = Json.obj("personnelCode", staff.id, "name", staff.name,
                            "phone", staff.phone, "departmentUuid", membership.guid,
                            "departmentName", home.department(membership.guid).name);
                    colleague.putAll(home.presence(staff));
                    colleagues.add(colleague);
                    break;
                }
            }
        }
        return colleagues;
    }

    // Chat

    private Object chatDto(CareHome.Chat chat) {
        return Json.obj("id", chat.id, "sequenceNumber", chat.id, "fromPersonnelId", chat.from,
                "toPersonnelId", chat.to, "toPersonPhoneNumber", chat.toPhone, "time", chat.time,
                "messageBody", chat.body, "seen", chat.seen);
    }

    /**
     * The user's messages with a colleague (with everyone when none is given) after a sequence
     * number; only unseen ones sent to the user if asked.
     */
    private Object chat(Call call) {
        String me = call.user().id;
        String colleague = call.query("colleagueId");
        int after = call.query("seq") != null ? Integer.parseInt(call.query("seq")) : 0;
        boolean onlyUnseen = Boolean.parseBoolean(call.query("onlyUnseen"));
        List<Object> messages = new ArrayList<>();
        for (CareHome.Chat chat : home.data.chat) {
            boolean toMe = chat.to.equals(me) && (colleague == null || chat.from.equals(colleague));
            boolean fromMe = chat.from.equals(me) && (colleague == null || chat.to.equals(colleague));
            if ((toMe || fromMe && !onlyUnseen) && chat.id > after && !(onlyUnseen && chat.seen)) {
                messages.add(chatDto(chat));
            }
        }
        return messages;
    }

    /**
     * Keeps a message from the user and pushes ChatMassage (so the name is spelt) to the receiver,
     * naming the sender.
     */
    private Object sendChat(Call call) {
        JsonObject body = call.json();
        CareHome.Staff receiver = home.knownStaff(Json.str(body, "toPersonnelId"));
        String text = Json.str(body, "messageBody");
        if (text == null || text.isEmpty()) {
            throw new Refusal(400, "BadRequest", "An empty message");
        }
        CareHome.Chat chat = new CareHome.Chat();
        chat.id = home.newChatId();
        chat.from = call.user().id;
        chat.to = receiver.id;
        chat.toPhone = receiver.phone;
        chat.body = text;
        Date time = Json.date(body, "time");
        chat.time = time != null ? time : new Date();
        home.data.chat.add(chat);
        home.push(receiver, CareHome.pushData("ChatMassage", "extraData", chat.from));
        return chatDto(chat);
    }

    private Object chatSeen(Call call) {
        String me = call.user().id;
        String colleague = call.query("colleagueId");
        for (CareHome.Chat chat : home.data.chat) {
            if (chat.to.equals(me) && (colleague == null || chat.from.equals(colleague))) {
                chat.seen = true;
            }
        }
        return Json.obj("status", "OK");
    }

    // Messages

    /**
     * Messages to the user or to the department, from a date on.
     */
    private Object messages(Call call) {
        String me = call.user().id;
        String department = call.department().guid;
        Date from = Json.parseDate(call.query("from"));
        List<Object> messages = new ArrayList<>();
        for (CareHome.Message message : home.data.messages) {
            boolean forMe = me.equals(message.to) || message.to == null && department.equals(message.department);
            if (forMe && (from == null || !message.date.before(from))) {
                messages.add(Json.obj("guid", message.guid, "read", message.readBy.contains(me), "date", message.date,
                        "from", message.from, "subject", message.subject, "body", message.body,
                        "attachmentId", message.attachmentId,
                        "attachmentType", message.attachment != null ? message.attachment.contentType : null));
            }
        }
        return messages;
    }

    private Object messageRead(Call call) {
        String id = call.param("messageId");
        for (CareHome.Message message : home.data.messages) {
            if (message.guid.equals(id)) {
                message.readBy.add(call.user().id);
                return Json.obj("status", "OK");
            }
        }
        throw Refusal.notFound("message", id);
    }

    private Object attachment(Call call) {
        String id = call.param("attachmentId");
        CareHome.StoredFile file = home.files.get(id);
        if (file == null) {
            throw Refusal.notFound("attachment", id);
        }
        return Json.obj("contentType", file.contentType, "data", Base64.getEncoder().encodeToString(file.bytes),
                "md5", md5(file.bytes), "length", file.bytes.length);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

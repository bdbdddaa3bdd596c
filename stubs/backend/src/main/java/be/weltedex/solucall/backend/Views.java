// Stand-in for the app's backend: the JSON shapes it answers with, keyed as the app's models (@SerializedName) read them.
package be.weltedex.solucall.backend;

import be.weltedex.solucall.backend.State.Action;
import be.weltedex.solucall.backend.State.Call;
import be.weltedex.solucall.backend.State.ChatMessage;
import be.weltedex.solucall.backend.State.Conversation;
import be.weltedex.solucall.backend.State.FormField;
import be.weltedex.solucall.backend.State.History;
import be.weltedex.solucall.backend.State.Note;
import be.weltedex.solucall.backend.State.Role;
import be.weltedex.solucall.backend.State.Send;
import be.weltedex.solucall.backend.State.SocialMessage;
import be.weltedex.solucall.backend.State.StoredFile;
import be.weltedex.solucall.backend.State.TypeCall;
import be.weltedex.solucall.backend.State.User;
import be.weltedex.solucall.backend.State.UserStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.TreeMap;

/**
 * Builds the response objects (plain maps and lists) from the state for one viewer. Every java.util.Date is written as
 * {@link #DATE_PATTERN} in the server's default time zone.
 */
final class Views {

    /** The one format of every Date field the app parses. */
    static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** The permission groups of a role, all present in every answer (empty lists where the role has none). */
    static final List<String> PERMISSION_GROUPS = Arrays.asList("auth", "company", "dashboard", "employees", "history", "login",
            "memos", "pendingtodo", "subscriptions", "callagents", "channel", "companysubscription", "employee", "incomingcall",
            "memo", "phone", "productivitylevel", "role", "sector", "status", "subscription", "taxation", "typecall", "user");

    static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(date(d)))
            .create();

    private final State state;
    /** "http://localhost:port" without a trailing slash. */
    private final String origin;

    Views(State state, String origin) {
        this.state = state;
        this.origin = origin;
    }

    static String date(Date d) { return d == null ? null : new SimpleDateFormat(DATE_PATTERN).format(d); }

    static String format(Date d, String pattern) { return d == null ? null : new SimpleDateFormat(pattern).format(d); }

    /** Absolute URL of a path under the uploads folder. */
    String uploadUrl(String path) {
        if (path == null || path.isEmpty()) return "";
        StringJoiner j = new StringJoiner("/");
        for (String part : path.split("/")) j.add(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        return uploadsBase() + "/" + j;
    }

    /** Base of the uploads (the todo detail's filePath). */
    String uploadsBase() { return origin + "/uploads"; }

    // ---- users -----------------------------------------------------------------------------------------------

    Map<String, Object> user(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        int status = parseStatus(u.availability);
        m.put("id", u.id);
        m.put("name", u.name());
        m.put("first_name", u.firstName);
        m.put("last_name", u.lastName);
        m.put("email", u.email);
        m.put("email_tmp", null);
        m.put("company_id", u.companyId);
        m.put("photo", uploadUrl(u.photo));
        m.put("avatar", uploadUrl(u.photo));
        m.put("role_id", u.roleId);
        m.put("role", role(state.role(u.roleId)));
        m.put("external_role_id", null);
        m.put("external_role", null);
        m.put("availability", String.valueOf(status));
        m.put("status_id", status);
        m.put("status", status);
        m.put("prev_status", null);
        m.put("last_change_status", null);
        m.put("user_status", userStatus(state.status(status)));
        m.put("forward_to", new ArrayList<>(u.forwardTo));
        m.put("gender", u.gender);
        m.put("internal_NR", u.internalNr);
        m.put("gsm_number", u.gsmNumber);
        m.put("phone", u.phone);
        m.put("phone_id", null);
        m.put("functions", u.functions);
        m.put("department", u.department);
        m.put("description", u.description);
        m.put("birthday", u.birthday);
        m.put("address", null);
        m.put("alias", u.alias);
        m.put("api_token", null);
        m.put("reminder_email", u.reminderEmail);
        m.put("reminder_app", u.reminderApp);
        m.put("reminder_website", u.reminderWebsite);
        m.put("finish_confirmation", u.finishConfirmation);
        m.put("is_admin", u.isAdmin);
        m.put("is_super_admin", 0);
        m.put("is_verified", 1);
        m.put("active", u.active);
        m.put("login_able", 1);
        m.put("logged_time", 0);
        m.put("productivity_time", 0);
        m.put("remaining_time", 0);
        m.put("productivity_id", null);
        m.put("last_login", null);
        m.put("last_logged_calculate", null);
        m.put("last_productivity_calculate", null);
        m.put("locale", null);
        m.put("timezone", null);
        m.put("fb_id", null);
        m.put("fb_token", null);
        m.put("gg_id", null);
        m.put("gg_token", null);
        m.put("tw_id", null);
        m.put("tw_token", null);
        m.put("created_at", u.createdAt);
        m.put("updated_at", u.updatedAt);
        m.put("deleted_at", null);
        return m;
    }

    static int parseStatus(String availability) {
        try {
            return availability == null ? 0 : Integer.parseInt(availability.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Map<String, Object> role(Role r) {
        if (r == null) return null;
        Map<String, Object> permission = new LinkedHashMap<>();
        for (String group : PERMISSION_GROUPS) permission.put(group, new ArrayList<>(r.permission.getOrDefault(group, List.of())));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("name", r.name);
        m.put("description", r.description);
        m.put("type", r.type);
        m.put("active", r.active);
        m.put("is_super_user", r.isSuperUser);
        m.put("permission", permission);
        m.put("created_at", date(r.createdAt));
        m.put("updated_at", date(r.createdAt));
        return m;
    }

    Map<String, Object> userStatus(UserStatus s) {
        if (s == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", s.name);
        m.put("color", s.color);
        m.put("description", s.description);
        m.put("type", s.type);
        m.put("time_alert", s.timeAlert);
        m.put("is_default", s.isDefault);
        m.put("created_at", "");
        m.put("updated_at", "");
        return m;
    }

    /** UserResponse: the token, the user and their colleagues. */
    Map<String, Object> userResponse(String token, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("user", user(u));
        List<Object> employees = new ArrayList<>();
        for (User c : state.colleagues(u)) employees.add(user(c));
        m.put("employees", employees);
        return m;
    }

    // ---- reference data --------------------------------------------------------------------------------------

    Map<String, Object> typeCall(TypeCall t) {
        if (t == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("company_id", t.companyId);
        m.put("type_call", t.typeCall);
        m.put("description", t.description);
        m.put("default", t.isDefault);
        m.put("receive_to", t.receiveTo);
        m.put("instruction", t.instruction);
        m.put("second_window", null);
        m.put("created_at", date(t.createdAt));
        m.put("updated_at", date(t.createdAt));
        m.put("deleted_at", null);
        return m;
    }

    Map<String, Object> channel(State.Channel c) {
        if (c == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("description", c.description);
        return m;
    }

    Map<String, Object> company(State.Company c) {
        if (c == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        return m;
    }

    Map<String, Object> file(StoredFile f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("file_mime", f.mime);
        m.put("file_name", f.path.substring(f.path.lastIndexOf('/') + 1));
        m.put("file_original_name", f.originalName);
        m.put("file_path", uploadUrl(f.path));
        m.put("file_size", f.size);
        return m;
    }

    List<Object> files(List<Integer> ids) {
        List<Object> out = new ArrayList<>();
        for (Integer id : ids) {
            StoredFile f = state.file(id);
            if (f != null) out.add(file(f));
        }
        return out;
    }

    // ---- todos -----------------------------------------------------------------------------------------------

    /** The incoming call as TodoDetail, with its type (0 pending, 1 sent, 2 archived) as seen by the viewer. */
    Map<String, Object> todoDetail(Call c, User viewer) {
        Map<String, Object> m = callFields(c);
        m.put("type", c.isFinished() ? 2 : c.assigneeIds.contains(viewer.id) ? 0 : 1);
        m.put("outgoing_email", c.outgoingEmail == null ? null : action(c.outgoingEmail));
        m.put("incoming_email", c.incomingEmail == null ? null : action(c.incomingEmail));
        return m;
    }

    /** The incoming call as IncomingCall (list rows and history). */
    Map<String, Object> incomingCall(Call c) {
        Map<String, Object> m = callFields(c);
        m.put("company", company(state.company(c.companyId)));
        return m;
    }

    private Map<String, Object> callFields(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        int lastAction = 0;
        for (History h : state.histories) if (h.callId == c.id) lastAction = h.action;
        long start = c.createdAt.getTime();
        m.put("id", c.id);
        m.put("company_id", c.companyId);
        m.put("channel_id", c.channelId);
        m.put("type_call_id", c.typeCallId);
        m.put("type_call", typeCall(state.typeCall(c.typeCallId)));
        m.put("last_type_call", c.typeCallId);
        m.put("caller", c.caller);
        m.put("clip_info", c.clipInfo);
        m.put("title_label", c.titleLabel);
        m.put("status", c.isFinished() ? 1 : 0);
        m.put("action", lastAction);
        m.put("date", format(c.createdAt, "yyyy-MM-dd"));
        m.put("send_to", joinIds(c.assigneeIds));
        m.put("user_id", !c.assigneeIds.isEmpty() ? c.assigneeIds.get(0) : c.finishedBy != null ? c.finishedBy : 0);
        m.put("has_to_solucall", c.hasToSolucall);
        m.put("is_picked_up", 1);
        m.put("ref_memo", null);
        m.put("incoming_call_time_start", date(new Date(start - c.waitTime * 1000L)));
        m.put("incoming_call_time_end", date(new Date(start + 120_000L)));
        m.put("wait_time", c.waitTime);
        m.put("wait_time_start", date(new Date(start - c.waitTime * 1000L)));
        m.put("wait_time_end", date(c.createdAt));
        m.put("wait_time_status", 0);
        m.put("counter_status", 0);
        m.put("counter_time", 0);
        m.put("created_at", date(c.createdAt));
        m.put("updated_at", date(c.updatedAt));
        return m;
    }

    static String joinIds(List<Integer> ids) {
        StringJoiner j = new StringJoiner(",");
        for (Integer id : ids) j.add(String.valueOf(id));
        return j.toString();
    }

    String userName(Integer id) {
        User u = state.userById(id);
        return u == null ? state.switchboardName : u.name();
    }

    /** Names of a send's recipients, or the switchboard. */
    String recipients(Send s) {
        if (s.toUserIds.isEmpty()) return state.switchboardName;
        StringJoiner j = new StringJoiner(", ");
        for (Integer id : s.toUserIds) j.add(userName(id));
        return j.toString();
    }

    /** A row of the todo lists (Todo): the send, its call, and the time shown (send time, or finish time in the archive). */
    Map<String, Object> todoRow(Send s, Call c, Date shownTime) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("incoming_call_id", c.id);
        TypeCall t = state.typeCall(c.typeCallId);
        m.put("type_call", t == null ? "" : t.typeCall);
        m.put("clip_info", c.clipInfo);
        m.put("date_and_hour", shownTime);
        m.put("send_to", recipients(s));
        m.put("sent_by", userName(s.fromUserId));
        m.put("request_by", c.caller);
        m.put("archived_by", c.isFinished() ? userName(c.finishedBy) : "");
        Map<String, Object> alias = null;
        if (s.fromUserId == null) {
            alias = new LinkedHashMap<>();
            alias.put("alias", c.callAgent);
        }
        m.put("alias_agent", alias);
        m.put("channel", channel(state.channel(c.channelId)));
        m.put("incoming_call", incomingCall(c));
        return m;
    }

    List<Object> formFields(Call c, List<FormField> fields, boolean custom) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (FormField f : fields) {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            m.put("field", f.field);
            m.put("type", f.type);
            m.put("value", f.value);
            if (custom) {
                m.put("id", c.id * 100 + i);
                m.put("call_id", c.id);
                m.put("type_call_id", c.typeCallId);
                m.put("attribute_type_id", i);
                m.put("created_at", date(c.createdAt));
                m.put("updated_at", date(c.createdAt));
            }
            out.add(m);
        }
        return out;
    }

    Map<String, Object> note(Note n) {
        User u = state.userById(n.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("call_id", n.callId);
        m.put("call_agent", u == null ? "" : u.name());
        m.put("call_agent_id", n.userId);
        m.put("note", n.note);
        m.put("created_at", n.createdAt);
        m.put("date", format(n.createdAt, "dd/MM/yyyy"));
        m.put("hour", format(n.createdAt, "HH:mm"));
        m.put("updated_at", date(n.createdAt));
        m.put("show_time", 1);
        m.put("type", 0);
        m.put("user", u == null ? null : user(u));
        return m;
    }

    /** An outgoing action or e-mail; to and cc are strings holding a JSON array of strings. */
    Map<String, Object> action(Action a) {
        User u = state.userById(a.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("call_id", a.callId);
        m.put("type", a.type);
        m.put("phone_number", a.phoneNumber);
        m.put("call_agent", a.callAgent);
        m.put("time_local", format(a.createdAt, "HH:mm"));
        m.put("created_at", a.createdAt);
        m.put("updated_at", date(a.createdAt));
        m.put("user_id", a.userId);
        m.put("user", u == null ? null : user(u));
        m.put("subject", a.subject);
        m.put("from", a.from);
        m.put("to", a.to == null ? null : GSON.toJson(a.to));
        m.put("cc", a.cc == null ? null : GSON.toJson(a.cc));
        m.put("message", a.message);
        m.put("media", files(a.mediaIds));
        return m;
    }

    Map<String, Object> history(History h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("call_id", h.callId);
        m.put("action", h.action);
        m.put("action_ame", h.action >= 0 && h.action < State.HISTORY_ACTIONS.length ? State.HISTORY_ACTIONS[h.action] : "");
        m.put("from", h.fromUserId == null ? 0 : h.fromUserId);
        m.put("from_user", userName(h.fromUserId));
        boolean hasTarget = h.action == State.RECEIVED || h.action == State.SENT_TO_COLLEAGUE || h.action == State.SENT_TO_SWITCHBOARD;
        m.put("to", h.toUserId == null ? 0 : h.toUserId);
        m.put("to_user", hasTarget ? userName(h.toUserId) : "");
        m.put("created_at", h.createdAt);
        m.put("updated_at", h.createdAt);
        return m;
    }

    Map<String, Object> sendTo(Send s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("call_id", s.callId);
        m.put("type", s.mode);
        m.put("user_from", s.fromUserId == null ? 0 : s.fromUserId);
        m.put("user_to", new ArrayList<>(s.toUserIds));
        m.put("created_at", date(s.createdAt));
        m.put("updated_at", date(s.createdAt));
        return m;
    }

    /**
     * The call's social chats as the app's IncomingMessageAdapter reads them: {"incomingChats": [{"0": [messages]}, ...],
     * one group a day keyed by its index, oldest first, "currentKey": index of the newest day}; null when the call has none.
     */
    Map<String, Object> chatSocials(Call c) {
        if (c.socialMessages.isEmpty()) return null;
        TreeMap<String, List<Object>> days = new TreeMap<>();
        List<SocialMessage> sorted = new ArrayList<>(c.socialMessages);
        sorted.sort((a, b) -> a.createdAt.compareTo(b.createdAt));
        for (SocialMessage s : sorted) days.computeIfAbsent(format(s.createdAt, "yyyy-MM-dd"), k -> new ArrayList<>()).add(socialMessage(c, s));
        List<Object> chats = new ArrayList<>();
        for (List<Object> messages : days.values()) chats.add(Map.of(String.valueOf(chats.size()), messages));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("incomingChats", chats);
        m.put("currentKey", chats.size() - 1);
        return m;
    }

    private Map<String, Object> socialMessage(Call c, SocialMessage s) {
        Map<String, Object> content = new LinkedHashMap<>();
        if ("image".equals(s.type)) content.put("image", Map.of("url", s.url));
        if ("file".equals(s.type)) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("url", s.url);
            if (s.caption != null) file.put("caption", s.caption);
            content.put("file", file);
        }
        if (s.text != null) content.put("text", s.text);
        boolean incoming = "incoming".equals(s.direction);
        State.Company company = state.company(c.companyId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("call_id", c.id);
        m.put("channel_id", String.valueOf(c.channelId));
        m.put("contact_id", "contact-" + c.id);
        m.put("conversation_id", "conv-" + c.id);
        m.put("message_id", "msg-" + c.id + "-" + s.id);
        m.put("platform", s.platform);
        m.put("type", s.type);
        m.put("direction", s.direction);
        m.put("origin", incoming ? "customer" : "agent");
        m.put("customer", s.customer);
        m.put("from", incoming ? s.customer : c.callAgent);
        m.put("to", incoming ? (company == null ? "" : company.name) : s.customer);
        m.put("message", GSON.toJson(content));
        m.put("status", s.status);
        m.put("created_at", s.createdAt);
        m.put("created_datetime", date(s.createdAt));
        m.put("updated_at", date(s.createdAt));
        m.put("updated_datetime", date(s.createdAt));
        m.put("user", null);
        m.put("user_id", null);
        return m;
    }

    // ---- chat ------------------------------------------------------------------------------------------------

    /** A conversation row as the viewer sees it (the partner's name, avatar and company; the newest message). */
    Map<String, Object> conversationRow(Conversation c, User viewer) {
        User partner = state.userById(c.ownerId == viewer.id ? c.receiverId : c.ownerId);
        ChatMessage last = state.lastMessage(c.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("user_id", partner == null ? 0 : partner.id);
        m.put("owner_id", c.ownerId);
        m.put("name", partner == null ? "" : partner.name());
        m.put("avatar", partner == null ? "" : uploadUrl(partner.photo));
        State.Company company = partner == null ? null : state.company(partner.companyId);
        m.put("company_name", company == null ? null : company.name);
        Map<String, Object> lm = null;
        if (last != null) {
            lm = new LinkedHashMap<>();
            lm.put("id", last.id);
            lm.put("read_by", new ArrayList<>(last.readBy));
            lm.put("text", last.text);
            lm.put("time", last.createdAt);
            lm.put("files", files(last.fileIds));
        }
        m.put("lastMessage", lm);
        m.put("conversation", null);
        return m;
    }

    /** A user found by the chat search (the id is the user's id), with the viewer's conversation with them if any. */
    Map<String, Object> colleague(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        State.Company company = state.company(u.companyId);
        Conversation existing = state.conversationBetween(viewer.id, u.id);
        m.put("id", u.id);
        m.put("user_id", u.id);
        m.put("owner_id", viewer.id);
        m.put("name", u.name());
        m.put("email", u.email);
        m.put("avatar", uploadUrl(u.photo));
        m.put("company_name", company == null ? null : company.name);
        m.put("lastMessage", null);
        m.put("conversation", existing == null ? null : conversationRow(existing, viewer));
        return m;
    }

    Map<String, Object> simpleUser(int id) {
        User u = state.userById(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", u == null ? "" : u.name());
        m.put("avatar", u == null ? "" : uploadUrl(u.photo));
        return m;
    }

    /** A chat message as the REST calls answer it. */
    Map<String, Object> message(ChatMessage msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", msg.id);
        m.put("conversation_id", msg.conversationId);
        m.put("from_user_id", msg.fromUserId);
        m.put("to_user_id", msg.toUserId);
        m.put("date", msg.createdAt);
        m.put("date_time", msg.createdAt);
        m.put("message", hasText(msg) ? Map.of("id", msg.id, "text", msg.text) : null);
        m.put("files", files(msg.fileIds));
        m.put("read_by", new ArrayList<>(msg.readBy));
        m.put("user", simpleUser(msg.fromUserId));
        m.put("local_id", msg.localId);
        return m;
    }

    /** A chat message for the socket: dates as strings, and no key whose value would be null or empty ("message", "files"). */
    Map<String, Object> socketMessage(ChatMessage msg) {
        Map<String, Object> m = message(msg);
        m.put("date", date(msg.createdAt));
        m.put("date_time", date(msg.createdAt));
        if (msg.fileIds.isEmpty()) m.remove("files");
        m.values().removeIf(Objects::isNull);
        return m;
    }

    private static boolean hasText(ChatMessage m) { return m.text != null && !m.text.isEmpty(); }
}

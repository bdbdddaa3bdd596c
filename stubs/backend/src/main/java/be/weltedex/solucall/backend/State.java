// Stand-in for the app's backend: its data. The in-memory state the stand-in server works on, loaded from seed.json.
package be.weltedex.solucall.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the stand-in backend knows: plain public fields and lists, so a test may read or change them directly
 * (hold the lock of this object while the server runs: every request is handled while holding it).
 * Field names map to the seed's snake_case keys. Times in the seed are either "yyyy-MM-dd HH:mm:ss" (server time zone)
 * or relative to the moment of loading: "-2d3h15m" (two days, three hours and fifteen minutes ago) or "-2d@14:05"
 * (the day before yesterday at 14:05).
 */
public final class State {

    /** Label used for the switchboard (the call centre) where a send has no user on one side. */
    public String switchboardName = "Switchboard";
    public List<Company> companies = new ArrayList<>();
    public List<UserStatus> statuses = new ArrayList<>();
    public List<Role> roles = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<TypeCall> typeCalls = new ArrayList<>();
    /** Stored files (seeded placeholders and uploads); the bytes live under the uploads folder at {@link StoredFile#path}. */
    public List<StoredFile> files = new ArrayList<>();
    public List<Call> calls = new ArrayList<>();
    public List<Send> sends = new ArrayList<>();
    public List<Note> notes = new ArrayList<>();
    public List<History> histories = new ArrayList<>();
    public List<Action> outgoingActions = new ArrayList<>();
    public List<Counter> counters = new ArrayList<>();
    public List<Conversation> conversations = new ArrayList<>();
    public List<ChatMessage> messages = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<PasswordReset> passwordResets = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<SupportMessage> supportMessages = new ArrayList<>();
    /** Session token -> user id. */
    public Map<String, Integer> tokens = new LinkedHashMap<>();

    // ---- entities -------------------------------------------------------------------------------------------

    public static class Company { public int id; public String name; }

    public static class UserStatus {
        public int id; public String name; public String color; public String description;
        public int type; public int timeAlert; public boolean isDefault;
    }

    public static class Role {
        public int id; public String name; public String description; public int type;
        public boolean active; public boolean isSuperUser;
        /** Permission group (e.g. "pendingtodo") -> permission names (e.g. "pendingtodo.list"). */
        public Map<String, List<String>> permission = new LinkedHashMap<>();
        public Date createdAt;
    }

    public static class User {
        public int id; public int companyId; public int roleId;
        public String firstName; public String lastName; public String email; public String password;
        public Integer gender; public String internalNr; public String gsmNumber; public String phone;
        public String functions; public String department; public String description; public Date birthday;
        /** Status id "0".."3" as a string, as the app reads it. */
        public String availability = "0";
        public int reminderEmail; public int reminderApp; public int reminderWebsite; public int finishConfirmation;
        /** Colleague ids as strings. */
        public List<String> forwardTo = new ArrayList<>();
        /** Path of the avatar under the uploads folder, or null. */
        public String photo;
        public String alias; public int isAdmin; public int active = 1;
        public Date createdAt; public Date updatedAt;

        public String name() { return (nz(firstName) + " " + nz(lastName)).trim(); }
    }

    public static class Channel { public int id; public String name; public String description; }

    public static class TypeCall {
        public int id; public int companyId; public String typeCall; public String description;
        public int isDefault; public String receiveTo; public String instruction; public Date createdAt;
    }

    public static class StoredFile {
        public int id;
        /** Relative path under the uploads folder, with "/" separators. */
        public String path;
        public String mime; public String originalName; public long size;
        /** Seed only: what placeholder to write at start ("png", "pdf" or "text"), with its colour or text. */
        public String generate; public String color; public String text;
    }

    /** One field of a caller form (NAW or custom form). */
    public static class FormField { public String field; public String type; public String value; }

    /** An incoming call ("todo"). */
    public static class Call {
        public int id; public int companyId; public int channelId; public int typeCallId;
        public String caller; public String clipInfo; public String titleLabel;
        /** Name of the switchboard agent who took the call. */
        public String callAgent;
        public List<FormField> naw = new ArrayList<>();
        public List<FormField> customForm = new ArrayList<>();
        /** "open" or "finished". */
        public String state = "open";
        /** Users the call is with now (the recipients of its latest send); empty when it is with the switchboard. */
        public List<Integer> assigneeIds = new ArrayList<>();
        public Integer finishedBy; public Date finishedAt;
        public int hasToSolucall; public int waitTime;
        public Date createdAt; public Date updatedAt;
        public Action incomingEmail; public Action outgoingEmail;
        /** Social chat (live chat) messages of the call. */
        public List<SocialMessage> socialMessages = new ArrayList<>();

        public boolean isFinished() { return "finished".equals(state); }
    }

    /** A hand-over of a call (a row of the todo lists): null fromUserId = the switchboard, empty toUserIds = the switchboard. */
    public static class Send {
        public int id; public int callId; public Integer fromUserId;
        public List<Integer> toUserIds = new ArrayList<>();
        /** 0 = to colleagues, 1 = to the switchboard. */
        public int mode; public String note; public Date createdAt;
    }

    public static class Note {
        public int id; public int callId; public int userId; public String note; public String timezone; public Date createdAt;
    }

    /** History action codes and their names. */
    public static final String[] HISTORY_ACTIONS = {"Received", "Sent to colleague", "Sent to switchboard", "Note added", "Finished"};
    public static final int RECEIVED = 0, SENT_TO_COLLEAGUE = 1, SENT_TO_SWITCHBOARD = 2, NOTE_ADDED = 3, FINISHED = 4;

    public static class History {
        public int id; public int callId; public int action; public Integer fromUserId; public Integer toUserId; public Date createdAt;
    }

    /** An outgoing action (type 0 sms, 1 mail, 2 missed urgent call, 3 answered, 4 voicemail, 5 transfer) or an e-mail. */
    public static class Action {
        public int id; public int callId; public int type; public String phoneNumber; public String callAgent;
        public int userId; public String subject; public String from;
        public List<String> to; public List<String> cc;
        public String message;
        public List<Integer> mediaIds = new ArrayList<>();
        public Date createdAt;
    }

    /** One social chat message of a call; type is "text", "image" or "file"; url is a path under the uploads folder. */
    public static class SocialMessage {
        public int id; public String platform = "livechat"; public String direction; public String type;
        public String text; public String url; public String caption; public String customer; public String status;
        public Date createdAt;
    }

    /** Unread counter per user and notification type (0 pending, 1 sent, 2 archive, 3 chat). */
    public static class Counter { public int userId; public int type; public int unread; }

    public static class Conversation { public int id; public int ownerId; public int receiverId; public Date createdAt; }

    public static class ChatMessage {
        public int id; public int conversationId; public int fromUserId; public int toUserId;
        public String text; public String localId;
        public List<Integer> readBy = new ArrayList<>();
        public List<Integer> fileIds = new ArrayList<>();
        public Date createdAt;
    }

    public static class Device { public int userId; public String deviceId; public String fcmToken; }

    public static class PasswordReset { public String email; public String token; public Date createdAt; }

    public static class Feedback {
        public int id; public int callId; public int userId; public String action; public boolean thumbUp; public String reason; public Date createdAt;
    }

    public static class SupportMessage {
        public int id; public int companyId; public int userId; public String message; public String timezone; public Date createdAt;
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    public User userById(Integer id) {
        if (id == null) return null;
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users) if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public User userByToken(String token) { return token == null ? null : userById(tokens.get(token)); }

    public Company company(int id) { for (Company c : companies) if (c.id == id) return c; return null; }

    public Role role(int id) { for (Role r : roles) if (r.id == id) return r; return null; }

    public UserStatus status(int id) { for (UserStatus s : statuses) if (s.id == id) return s; return null; }

    public Channel channel(int id) { for (Channel c : channels) if (c.id == id) return c; return null; }

    public TypeCall typeCall(int id) { for (TypeCall t : typeCalls) if (t.id == id) return t; return null; }

    public StoredFile file(int id) { for (StoredFile f : files) if (f.id == id) return f; return null; }

    public Call call(int id) { for (Call c : calls) if (c.id == id) return c; return null; }

    public Send send(int id) { for (Send s : sends) if (s.id == id) return s; return null; }

    public Conversation conversation(int id) { for (Conversation c : conversations) if (c.id == id) return c; return null; }

    public ChatMessage message(int id) { for (ChatMessage m : messages) if (m.id == id) return m; return null; }

    /** The newest message of a conversation (the later stored one of two at the same time); null when it has none. */
    public ChatMessage lastMessage(int conversationId) {
        ChatMessage last = null;
        for (ChatMessage m : messages)
            if (m.conversationId == conversationId && (last == null || !m.createdAt.before(last.createdAt))) last = m;
        return last;
    }

    /** The newest send of a call (the row the pending and archive lists show for it). */
    public Send latestSend(int callId) {
        Send latest = null;
        for (Send s : sends) {
            if (s.callId != callId) continue;
            if (latest == null || s.createdAt.after(latest.createdAt) || (s.createdAt.equals(latest.createdAt) && s.id > latest.id)) latest = s;
        }
        return latest;
    }

    /** The user's colleagues: the other users of the same company. */
    public List<User> colleagues(User me) {
        List<User> out = new ArrayList<>();
        for (User u : users) if (u.companyId == me.companyId && u.id != me.id) out.add(u);
        return out;
    }

    public Counter counter(int userId, int type) {
        for (Counter c : counters) if (c.userId == userId && c.type == type) return c;
        Counter c = new Counter();
        c.userId = userId; c.type = type;
        counters.add(c);
        return c;
    }

    public Conversation conversationBetween(int a, int b) {
        for (Conversation c : conversations)
            if ((c.ownerId == a && c.receiverId == b) || (c.ownerId == b && c.receiverId == a)) return c;
        return null;
    }

    /** Sets the user's chat counter (type 3) to the number of messages to them they have not read. */
    public void recountChat(int userId) {
        int unread = 0;
        for (ChatMessage m : messages) if (m.toUserId == userId && !m.readBy.contains(userId)) unread++;
        counter(userId, 3).unread = unread;
    }

    /** The next free id of a list of entities that have an int field "id". */
    public static int nextId(List<?> list) {
        int max = 0;
        try {
            for (Object o : list) max = Math.max(max, o.getClass().getField("id").getInt(o));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return max + 1;
    }

    static String nz(String s) { return s == null ? "" : s; }

    // ---- loading ---------------------------------------------------------------------------------------------

    /** Reads the seed file into a new state; relative times count back from now. */
    public static State load(Path seed) throws IOException {
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new SeedDateAdapter(System.currentTimeMillis()).nullSafe())
                .create();
        State state;
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            state = gson.fromJson(reader, State.class);
        }
        Objects.requireNonNull(state, "empty seed " + seed);
        for (User u : state.users) if (u.updatedAt == null) u.updatedAt = u.createdAt;
        for (Call c : state.calls) if (c.updatedAt == null) c.updatedAt = c.finishedAt != null ? c.finishedAt : c.createdAt;
        for (User u : state.users) state.recountChat(u.id);
        return state;
    }

    /** Reads the seed's times: absolute "yyyy-MM-dd HH:mm:ss" or relative "-1d2h3m" / "-1d@09:30" (from the given moment). */
    static final class SeedDateAdapter extends TypeAdapter<Date> {
        private static final Pattern RELATIVE = Pattern.compile("-(?:(\\d+)d)?(?:(\\d+)h)?(?:(\\d+)m)?");
        private static final Pattern DAY_AT = Pattern.compile("-(\\d+)d@(\\d{1,2}):(\\d{2})");
        private final long now;

        SeedDateAdapter(long now) { this.now = now; }

        @Override public void write(JsonWriter out, Date value) throws IOException { out.value(Views.date(value)); }

        @Override public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
            String s = in.nextString().trim();
            Matcher day = DAY_AT.matcher(s);
            if (day.matches()) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(now);
                c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(day.group(1)));
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(day.group(2)));
                c.set(Calendar.MINUTE, Integer.parseInt(day.group(3)));
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                return c.getTime();
            }
            Matcher m = RELATIVE.matcher(s);
            if (m.matches()) {
                long minutes = 0;
                if (m.group(1) != null) minutes += Long.parseLong(m.group(1)) * 24 * 60;
                if (m.group(2) != null) minutes += Long.parseLong(m.group(2)) * 60;
                if (m.group(3) != null) minutes += Long.parseLong(m.group(3));
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(now - minutes * 60_000L);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                return c.getTime();
            }
            try {
                return new SimpleDateFormat(Views.DATE_PATTERN).parse(s);
            } catch (ParseException e) {
                throw new JsonParseException("bad time in seed: " + s, e);
            }
        }
    }
}

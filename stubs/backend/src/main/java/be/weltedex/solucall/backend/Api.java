// Stand-in for the app's backend: its REST API (api/v1/...), the uploaded files and the live chat media, served by NanoHTTPD.
package be.weltedex.solucall.backend;

import be.weltedex.solucall.backend.State.Call;
import be.weltedex.solucall.backend.State.ChatMessage;
import be.weltedex.solucall.backend.State.Conversation;
import be.weltedex.solucall.backend.State.Counter;
import be.weltedex.solucall.backend.State.Device;
import be.weltedex.solucall.backend.State.Feedback;
import be.weltedex.solucall.backend.State.History;
import be.weltedex.solucall.backend.State.Note;
import be.weltedex.solucall.backend.State.PasswordReset;
import be.weltedex.solucall.backend.State.Role;
import be.weltedex.solucall.backend.State.Send;
import be.weltedex.solucall.backend.State.StoredFile;
import be.weltedex.solucall.backend.State.SupportMessage;
import be.weltedex.solucall.backend.State.TypeCall;
import be.weltedex.solucall.backend.State.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HTTP server. Every api/v1 answer is the envelope {"success", "message", "data"}; 401 only for a missing or unknown
 * Bearer token, 422 for invalid input, 403 for another company's or another user's data, 404 for unknown ids.
 * Requests are handled one at a time while holding the lock of the state.
 */
final class Api extends NanoHTTPD {

    static final long MAX_FILE_SIZE = 10L * 1024 * 1024;
    private static final long MAX_BODY = 64L * 1024 * 1024;
    private static final String PREFIX = "/api/v1/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Backend backend;
    private final List<Route> routes = new ArrayList<>();

    Api(Backend backend, int port) {
        super(port);
        this.backend = backend;
        open("POST", "auth/login", this::login);
        open("POST", "auth/forgot-password", this::forgotPassword);
        auth("POST", "auth/logout", this::logout);
        auth("GET", "auth/profile", this::profile);
        auth("PUT", "auth/update-profile", this::updateProfile);
        auth("POST", "auth/update-token", this::updateToken);
        auth("POST", "auth/change-status", this::changeStatus);
        auth("POST", "auth/change-password", this::changePassword);
        auth("POST", "auth/upload-avatar", this::uploadAvatar);
        auth("GET", "dashboard/statistic", this::dashboard);
        auth("GET", "todo/list", this::todoList);
        auth("GET", "todo/detail/(\\d+)", this::todoDetail);
        auth("GET", "todo/history/call/(\\d+)/send/(\\d+)", this::todoHistory);
        auth("POST", "todo/add-note/(\\d+)", this::addNote);
        auth("POST", "todo/send-to/(\\d+)", this::sendTo);
        auth("POST", "todo/thumb", this::thumb);
        auth("POST", "todo/finished/(\\d+)", this::finish);
        auth("POST", "todo/contact-solutel/(\\d+)", this::contactSupport);
        auth("GET", "channels", this::channels);
        auth("GET", "notification/get-all", this::notifications);
        auth("POST", "notification/mark-read", this::markRead);
        auth("GET", "chat/conversations", this::conversations);
        auth("POST", "chat/search-user", this::searchUser);
        auth("POST", "chat/conversations/store", this::storeConversation);
        auth("GET", "chat/messages", this::messages);
        auth("POST", "chat/messages/store", this::storeMessage);
        auth("POST", "chat/mark-as-read-last-message", this::markLastMessageRead);
        auth("DELETE", "chat/conversation/delete/(\\d+)", this::deleteConversation);
    }

    // ---- plumbing --------------------------------------------------------------------------------------------

    private interface Handler { Reply handle(Req r) throws IOException; }

    private static final class Route {
        final String method; final Pattern path; final boolean auth; final Handler handler;
        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method; this.path = Pattern.compile(path); this.auth = auth; this.handler = handler;
        }
    }

    private void open(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    private void auth(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    /** A failure answered as {"success": false, "message": ...} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    private static final class Reply {
        final String message; final Object data;
        Reply(String message, Object data) { this.message = message; this.data = data; }
    }

    private static Reply ok(Object data) { return new Reply(null, data); }

    private static Reply ok(String message, Object data) { return new Reply(message, data); }

    private static ApiError invalid(String message) { return new ApiError(422, message); }

    private static ApiError forbidden(String message) { return new ApiError(403, message); }

    private static ApiError notFound(String message) { return new ApiError(404, message); }

    /** An uploaded part of a multipart body. */
    static final class Upload {
        final String fileName; final String contentType; final byte[] data;
        Upload(String fileName, String contentType, byte[] data) { this.fileName = fileName; this.contentType = contentType; this.data = data; }
    }

    /** One request: path groups, query, body fields (JSON object, form or multipart text parts) and uploads. */
    private static final class Req {
        String[] params;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> uploads = new LinkedHashMap<>();
        User user; String token;

        int param(int i) { return Integer.parseInt(params[i]); }

        String field(String name) { return fields.get(name); }

        String required(String name, String label) {
            String v = fields.get(name);
            if (v == null || v.trim().isEmpty()) throw invalid("The " + label + " field is required.");
            return v;
        }

        int requiredInt(String name, String label) { return number(required(name, label).trim(), label); }

        String query(String name) { String v = query.get(name); return v == null ? "" : v.trim(); }
    }

    private static final Response.IStatus UNPROCESSABLE = new Response.IStatus() {
        @Override public String getDescription() { return "422 Unprocessable Entity"; }
        @Override public int getRequestStatus() { return 422; }
    };

    private static Response.IStatus status(int code) {
        if (code == 422) return UNPROCESSABLE;
        Response.Status s = Response.Status.lookup(code);
        return s != null ? s : Response.Status.INTERNAL_ERROR;
    }

    private static Response json(int code, boolean success, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("success", success);
        envelope.put("message", message);
        envelope.put("data", data);
        return newFixedLengthResponse(status(code), "application/json; charset=utf-8", Views.GSON.toJson(envelope));
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            byte[] body = readBody(session);
            String uri = session.getUri();
            String method = session.getMethod().name();
            if ("GET".equals(method) && uri.startsWith("/uploads/")) return serveUpload(uri.substring("/uploads/".length()));
            if ("GET".equals(method) && uri.startsWith(PREFIX + "live-chat/image/")) return serveLiveChat(uri.substring((PREFIX + "live-chat/image/").length()));
            if (!uri.startsWith(PREFIX)) throw notFound("Not found.");
            String path = uri.substring(PREFIX.length());
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                Req req = new Req();
                req.params = new String[m.groupCount()];
                for (int i = 0; i < m.groupCount(); i++) req.params[i] = m.group(i + 1);
                parseQuery(session.getQueryParameterString(), req.query);
                parseBody(session.getHeaders().get("content-type"), body, req);
                State state = backend.state;
                synchronized (state) {
                    if (route.auth) authenticate(session, req, state);
                    Reply reply = route.handler.handle(req);
                    return json(200, true, reply.message, reply.data);
                }
            }
            if (pathKnown) throw new ApiError(405, "Method not allowed.");
            throw notFound("Not found.");
        } catch (ApiError e) {
            return json(e.status, false, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, false, "Server error: " + e, null);
        }
    }

    private static void authenticate(IHTTPSession session, Req req, State state) {
        String header = session.getHeaders().get("authorization");
        String token = null;
        if (header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)) token = header.substring(7).trim();
        User user = state.userByToken(token);
        if (user == null) throw new ApiError(401, "Unauthenticated.");
        req.user = user;
        req.token = token;
    }

    /**
     * Reads the whole body (Content-Length bytes, or the chunks of a chunked body, which OkHttp sends when a part's length
     * is unknown), so a kept-alive connection stays in step.
     */
    private static byte[] readBody(IHTTPSession session) throws IOException {
        InputStream in = session.getInputStream();
        String encoding = session.getHeaders().get("transfer-encoding");
        if (encoding != null && encoding.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in).split(";")[0].trim();
                int n = Integer.parseInt(size, 16);
                if (n == 0) break;
                if (body.size() + n > MAX_BODY) throw new ApiError(413, "The request is too large.");
                body.write(in.readNBytes(n));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailer headers are not used
            }
            return body.toByteArray();
        }
        String length = session.getHeaders().get("content-length");
        if (length == null) return new byte[0];
        long n = Long.parseLong(length.trim());
        if (n > MAX_BODY) throw new ApiError(413, "The request is too large.");
        return in.readNBytes((int) n);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') line.append((char) c);
        return line.toString();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(key, value);
        }
    }

    private static void parseBody(String contentType, byte[] body, Req req) {
        if (body.length == 0) return;
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(contentType, body, req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.fields);
        } else {
            JsonElement json;
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new ApiError(400, "The body is not valid JSON.");
            }
            if (!json.isJsonObject()) throw new ApiError(400, "The body must be a JSON object.");
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) continue;
                req.fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    /** Splits a multipart/form-data body: parts with a file name become uploads, the others text fields (UTF-8). */
    private static void parseMultipart(String contentType, byte[] body, Req req) {
        Matcher bm = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        if (!bm.find()) throw new ApiError(400, "The multipart body has no boundary.");
        byte[] delimiter = ("--" + bm.group(2)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(2)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String name = null, fileName = null, partType = null;
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    name = dispositionParam(value, "name");
                    fileName = dispositionParam(value, "filename");
                } else if (header.equals("content-type")) {
                    partType = value;
                }
            }
            int dataStart = headerEnd + 4;
            int end = indexOf(body, next, dataStart);
            if (end < 0) break;
            byte[] data = Arrays.copyOfRange(body, dataStart, end);
            if (name != null) {
                if (fileName != null) req.uploads.put(name, new Upload(fileName, partType, data));
                else req.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String dispositionParam(String header, String param) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + param + "=(?:\"([^\"]*)\"|([^;]*))", Pattern.CASE_INSENSITIVE).matcher(header);
        if (!m.find()) return null;
        return m.group(1) != null ? m.group(1) : m.group(2).trim();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- files -----------------------------------------------------------------------------------------------

    private Response serveUpload(String relative) throws IOException {
        Path root = backend.uploadsDir();
        Path file = root.resolve(relative).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) throw notFound("File not found.");
        String mime = null;
        String key = root.relativize(file).toString().replace('\\', '/');
        synchronized (backend.state) {
            for (StoredFile f : backend.state.files) if (f.path.equals(key)) mime = f.mime;
        }
        return fileResponse(file, mime != null ? mime : guessMime(file.getFileName().toString(), null));
    }

    private static Response fileResponse(Path file, String mime) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
    }

    /**
     * GET api/v1/live-chat/image/{companyId}/{base64 of the media url}[?type=file]: the bytes of a live chat image or file.
     * The url is the path of the media under the uploads folder and must lie in livechat/{companyId}/. The app encodes it
     * in URL-safe Base64 on one line; the standard alphabet, line breaks and a '+' that URL decoding made ' ' are read too.
     */
    private Response serveLiveChat(String rest) throws IOException {
        int slash = rest.indexOf('/');
        if (slash < 0) throw notFound("File not found.");
        String companyId = rest.substring(0, slash);
        String encoded = rest.substring(slash + 1).replaceAll("[\\r\\n\\t]", "").replace(' ', '+').replace('-', '+').replace('_', '/');
        String url;
        try {
            url = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            throw notFound("File not found.");
        }
        if (!companyId.matches("\\d+") || !url.startsWith("livechat/" + companyId + "/")) throw notFound("File not found.");
        Path root = backend.uploadsDir();
        Path file = root.resolve(url).normalize();
        if (!file.startsWith(root.resolve("livechat")) || !Files.isRegularFile(file)) throw notFound("File not found.");
        return fileResponse(file, guessMime(file.getFileName().toString(), null));
    }

    /** A concrete part type when the client gave one, else one from the file name. */
    static String guessMime(String fileName, String partType) {
        if (partType != null) {
            String t = partType.split(";")[0].trim().toLowerCase(Locale.ROOT);
            if (t.contains("/") && !t.contains("*") && !t.equals("application/octet-stream") && !t.startsWith("multipart/")) return t;
        }
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "heic": return "image/heic";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mov": return "video/quicktime";
            case "webm": return "video/webm";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls": return "application/vnd.ms-excel";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "zip": return "application/zip";
            default:
                String guess = URLConnection.guessContentTypeFromName(fileName);
                return guess != null ? guess : "application/octet-stream";
        }
    }

    /** Stores an upload under the uploads folder (in the given folder) and registers it. */
    private StoredFile store(State state, Upload upload, String folder) throws IOException {
        if (upload.data.length > MAX_FILE_SIZE) throw invalid("The file " + upload.fileName + " may not be greater than 10 MB.");
        String original = upload.fileName.isEmpty() ? "file" : upload.fileName.replaceAll(".*[/\\\\]", "");
        String safe = original.replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.length() > 80) safe = safe.substring(safe.length() - 80);
        StoredFile f = new StoredFile();
        f.id = State.nextId(state.files);
        f.path = folder + "/" + UUID.randomUUID().toString().substring(0, 8) + "-" + safe;
        f.mime = guessMime(original, upload.contentType);
        f.originalName = original;
        f.size = upload.data.length;
        Path target = backend.uploadsDir().resolve(f.path);
        Files.createDirectories(target.getParent());
        Files.write(target, upload.data);
        state.files.add(f);
        return f;
    }

    // ---- auth ------------------------------------------------------------------------------------------------

    private Views views() { return new Views(backend.state, backend.origin()); }

    private static String email(Req r) {
        String email = r.required("email", "email").trim();
        if (!EMAIL.matcher(email).matches()) throw invalid("The email must be a valid email address.");
        return email;
    }

    private Reply login(Req r) {
        State state = backend.state;
        String email = email(r);
        String password = r.required("password", "password");
        User user = state.userByEmail(email);
        if (user == null || !password.equals(user.password)) throw invalid("These credentials do not match our records.");
        byte[] bytes = new byte[30];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        state.tokens.put(token, user.id);
        String deviceId = r.field("device_id");
        if (deviceId != null && !deviceId.isEmpty()) upsertDevice(state, user, deviceId, r.field("token"));
        return ok("Login successful.", views().userResponse(token, user));
    }

    private static void upsertDevice(State state, User user, String deviceId, String fcmToken) {
        for (Device d : state.devices) {
            if (deviceId.equals(d.deviceId)) {
                d.userId = user.id;
                d.fcmToken = fcmToken;
                return;
            }
        }
        Device d = new Device();
        d.userId = user.id;
        d.deviceId = deviceId;
        d.fcmToken = fcmToken;
        state.devices.add(d);
    }

    private Reply logout(Req r) {
        State state = backend.state;
        state.tokens.remove(r.token);
        String deviceId = r.field("device_id");
        state.devices.removeIf(d -> d.userId == r.user.id && d.deviceId != null && d.deviceId.equals(deviceId));
        return ok("Logged out successfully.", null);
    }

    private Reply forgotPassword(Req r) {
        State state = backend.state;
        String email = email(r);
        User user = state.userByEmail(email);
        if (user == null) throw invalid("We can't find a user with that email address.");
        PasswordReset reset = new PasswordReset();
        reset.email = user.email;
        reset.token = UUID.randomUUID().toString();
        reset.createdAt = new Date();
        state.passwordResets.add(reset);
        return ok("We have e-mailed your password reset link!", null);
    }

    private Reply profile(Req r) { return ok(views().userResponse(r.token, r.user)); }

    private Reply updateProfile(Req r) {
        State state = backend.state;
        User me = r.user;
        String email = email(r);
        User other = state.userByEmail(email);
        if (other != null && other.id != me.id) throw invalid("The email has already been taken.");
        String first = r.required("first_name", "first name").trim();
        String last = r.required("last_name", "last name").trim();
        Date birthday = me.birthday;
        String birthdayDisplay = r.field("birthday_display");
        if (birthdayDisplay != null) {
            if (birthdayDisplay.trim().isEmpty()) {
                birthday = null;
            } else {
                SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                f.setLenient(false);
                try {
                    birthday = f.parse(birthdayDisplay.trim());
                } catch (ParseException e) {
                    throw invalid("The birthday does not match the format dd/mm/yyyy.");
                }
            }
        }
        Integer gender = me.gender;
        if (r.field("gender") != null && !r.field("gender").trim().isEmpty()) {
            gender = flag(r, "gender", 0);
            if (gender < 1 || gender > 3) throw invalid("The selected gender is invalid.");
        }
        List<String> forwardTo = me.forwardTo;
        String forward = r.field("forward_to");
        if (forward != null) {
            Set<String> ids = new LinkedHashSet<>();
            for (String id : forward.split(",")) {
                id = id.trim();
                if (id.isEmpty()) continue;
                for (User c : state.colleagues(me)) if (String.valueOf(c.id).equals(id)) ids.add(id);
            }
            forwardTo = new ArrayList<>(ids);
        }
        me.email = email;
        me.firstName = first;
        me.lastName = last;
        me.birthday = birthday;
        me.gender = gender;
        me.forwardTo = forwardTo;
        if (r.field("internal_NR") != null) me.internalNr = r.field("internal_NR").trim();
        if (r.field("gsm_number") != null) me.gsmNumber = r.field("gsm_number").trim();
        if (r.field("functions") != null) me.functions = r.field("functions").trim();
        if (r.field("department") != null) me.department = r.field("department").trim();
        if (r.field("description") != null) me.description = r.field("description").trim();
        me.reminderEmail = flag(r, "reminder_email", me.reminderEmail);
        me.reminderApp = flag(r, "reminder_app", me.reminderApp);
        me.reminderWebsite = flag(r, "reminder_website", me.reminderWebsite);
        me.finishConfirmation = flag(r, "finish_confirmation", me.finishConfirmation);
        me.updatedAt = new Date();
        return ok("Your profile has been updated.", views().userResponse(r.token, me));
    }

    private static int flag(Req r, String name, int current) {
        String v = r.field(name);
        return v == null || v.trim().isEmpty() ? current : number(v.trim(), name.replace('_', ' '));
    }

    private Reply updateToken(Req r) {
        String deviceId = r.required("device_id", "device id");
        upsertDevice(backend.state, r.user, deviceId, r.field("token"));
        return ok("Token updated.", null);
    }

    private Reply changeStatus(Req r) {
        int id = r.requiredInt("status_id", "status");
        State.UserStatus status = backend.state.status(id);
        if (status == null) throw invalid("The selected status is invalid.");
        r.user.availability = String.valueOf(status.id);
        r.user.updatedAt = new Date();
        return ok("Your status is now " + status.name + ".", views().userResponse(r.token, r.user));
    }

    private Reply changePassword(Req r) {
        String current = r.required("current_password", "current password");
        String fresh = r.required("new_password", "new password");
        String confirmation = r.required("password_confirmation", "password confirmation");
        if (!current.equals(r.user.password)) throw invalid("The current password is incorrect.");
        if (fresh.length() < 6) throw invalid("The new password must be at least 6 characters.");
        if (!fresh.equals(confirmation)) throw invalid("The password confirmation does not match.");
        r.user.password = fresh;
        r.user.updatedAt = new Date();
        return ok("Your password has been changed.", null);
    }

    private Reply uploadAvatar(Req r) throws IOException {
        Upload upload = r.uploads.get("file");
        if (upload == null) throw invalid("The file field is required.");
        if (!guessMime(upload.fileName, upload.contentType).startsWith("image/")) throw invalid("The file must be an image.");
        StoredFile f = store(backend.state, upload, "avatars");
        r.user.photo = f.path;
        r.user.updatedAt = new Date();
        return ok("Your avatar has been updated.", views().userResponse(r.token, r.user));
    }

    // ---- dashboard, todos ------------------------------------------------------------------------------------

    private static void requirePermission(State state, User user, String permission) {
        Role role = state.role(user.roleId);
        String group = permission.substring(0, permission.indexOf('.'));
        if (role == null || !role.permission.getOrDefault(group, List.of()).contains(permission))
            throw forbidden("You do not have permission to do this.");
    }

    private Reply dashboard(Req r) {
        State state = backend.state;
        int pending = 0, finishedToday = 0;
        Calendar today = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        for (Call c : state.calls) {
            if (c.companyId != r.user.companyId) continue;
            if (!c.isFinished() && c.assigneeIds.contains(r.user.id)) pending++;
            if (c.isFinished() && c.finishedBy != null && c.finishedBy == r.user.id && c.finishedAt != null) {
                at.setTime(c.finishedAt);
                if (at.get(Calendar.YEAR) == today.get(Calendar.YEAR) && at.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) finishedToday++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("completedTodo", pending);
        data.put("completedTaskToday", finishedToday);
        return ok(data);
    }

    /** A list row before it is shown: the send, its call and the time the row shows. */
    private static final class Row {
        final Send send; final Call call; final Date time;
        Row(Send send, Call call, Date time) { this.send = send; this.call = call; this.time = time; }
    }

    private Reply todoList(Req r) {
        State state = backend.state;
        User me = r.user;
        requirePermission(state, me, "pendingtodo.list");
        int mode = queryInt(r, "mode", 0);
        if (mode != 0 && mode != 1) throw invalid("The selected mode is invalid.");
        Role role = state.role(me.roleId);
        if (mode == 1 && (role == null || !role.isSuperUser)) throw forbidden("Only super users can see all todos.");
        String index = r.query("index");
        int page = Math.max(1, queryInt(r, "page", 1));
        int limit = queryInt(r, "limit", 15);
        if (limit < 1 || limit > 100) throw invalid("The limit must be between 1 and 100.");

        List<Row> rows = new ArrayList<>();
        switch (index) {
            case "pending_todo":
                for (Call c : state.calls) {
                    if (c.companyId != me.companyId || c.isFinished() || c.assigneeIds.isEmpty()) continue;
                    if (mode == 0 && !c.assigneeIds.contains(me.id)) continue;
                    Send s = state.latestSend(c.id);
                    if (s != null) rows.add(new Row(s, c, s.createdAt));
                }
                break;
            case "sent_todo":
                for (Send s : state.sends) {
                    Call c = state.call(s.callId);
                    if (c == null || c.companyId != me.companyId || s.fromUserId == null) continue;
                    if (mode == 0 && s.fromUserId != me.id) continue;
                    rows.add(new Row(s, c, s.createdAt));
                }
                break;
            case "archived_todo":
                for (Call c : state.calls) {
                    if (c.companyId != me.companyId || !c.isFinished()) continue;
                    if (mode == 0 && !involved(state, me, c)) continue;
                    Send s = state.latestSend(c.id);
                    if (s != null) rows.add(new Row(s, c, c.finishedAt != null ? c.finishedAt : s.createdAt));
                }
                break;
            default:
                throw invalid("The selected index is invalid.");
        }

        Views v = views();
        Set<Integer> myTypeIds = new LinkedHashSet<>();
        for (Row row : rows) myTypeIds.add(row.call.typeCallId);

        Integer typeCall = filterId(r, "filter_by_typecall");
        Integer channel = filterId(r, "filter_by_chanel");
        String sendTo = r.query("search_for_send_to"), sentBy = r.query("search_for_send_by"), requestBy = r.query("search_for_request_by"),
                archivedBy = r.query("search_for_archived_by"), clipInfo = r.query("search_clip_info"), company = r.query("search_by_company");
        List<Row> shown = new ArrayList<>();
        for (Row row : rows) {
            if (typeCall != null && row.call.typeCallId != typeCall) continue;
            if (channel != null && row.call.channelId != channel) continue;
            if (!contains(v.recipients(row.send), sendTo)) continue;
            if (!contains(v.userName(row.send.fromUserId), sentBy)) continue;
            if (!contains(row.call.caller, requestBy)) continue;
            if (!archivedBy.isEmpty() && (!row.call.isFinished() || !contains(v.userName(row.call.finishedBy), archivedBy))) continue;
            if (!contains(row.call.clipInfo, clipInfo)) continue;
            State.Company c = state.company(row.call.companyId);
            if (!contains(c == null ? "" : c.name, company)) continue;
            shown.add(row);
        }
        shown.sort(Comparator.comparing((Row x) -> x.time).thenComparing(x -> x.send.id).reversed());

        int total = shown.size();
        int lastPage = Math.max(1, (total + limit - 1) / limit);
        List<Object> todos = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(total, page * limit); i++) {
            Row row = shown.get(i);
            todos.add(v.todoRow(row.send, row.call, row.time));
        }
        List<Object> typeCalls = new ArrayList<>(), myTypeCalls = new ArrayList<>();
        for (TypeCall t : state.typeCalls) {
            if (t.companyId != me.companyId) continue;
            typeCalls.add(v.typeCall(t));
            if (myTypeIds.contains(t.id)) myTypeCalls.add(v.typeCall(t));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("todos", todos);
        data.put("typeCalls", typeCalls);
        data.put("myTypeCalls", myTypeCalls);
        data.put("total", total);
        data.put("currentPage", page);
        data.put("lastPage", lastPage);
        data.put("perPage", limit);
        return ok(data);
    }

    /** Whether the user finished the call or sent or received it. */
    private static boolean involved(State state, User me, Call c) {
        if (c.finishedBy != null && c.finishedBy == me.id) return true;
        for (Send s : state.sends)
            if (s.callId == c.id && ((s.fromUserId != null && s.fromUserId == me.id) || s.toUserIds.contains(me.id))) return true;
        return false;
    }

    private static int queryInt(Req r, String name, int fallback) {
        String v = r.query(name);
        return v.isEmpty() ? fallback : number(v, name);
    }

    /** An id filter: "" or the app's "no selection" values mean no filter. */
    private static Integer filterId(Req r, String name) {
        String v = r.query(name);
        return v.isEmpty() || v.equals("-1000") || v.equals("-1") ? null : number(v, name.replace('_', ' '));
    }

    /** The whole number [v]; a 422 naming [label] when it is none. */
    private static int number(String v, String label) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw invalid("The " + label + " must be a number.");
        }
    }

    private static boolean contains(String value, String search) {
        if (search.isEmpty()) return true;
        return value != null && value.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    /** The call with that id, if it belongs to the user's company. */
    private static Call companyCall(State state, User me, int id) {
        Call c = state.call(id);
        if (c == null) throw notFound("Todo not found.");
        if (c.companyId != me.companyId) throw forbidden("This todo belongs to another company.");
        return c;
    }

    private Reply todoDetail(Req r) {
        State state = backend.state;
        User me = r.user;
        requirePermission(state, me, "pendingtodo.detail");
        Send send = state.send(r.param(0));
        if (send == null) throw notFound("Todo not found.");
        Call c = companyCall(state, me, send.callId);
        Views v = views();
        List<Note> notes = new ArrayList<>();
        for (Note n : state.notes) if (n.callId == c.id) notes.add(n);
        notes.sort(Comparator.comparing((Note n) -> n.createdAt).thenComparing(n -> n.id).reversed());
        List<Object> noteViews = new ArrayList<>();
        for (Note n : notes) noteViews.add(v.note(n));
        List<State.Action> actions = new ArrayList<>();
        for (State.Action a : state.outgoingActions) if (a.callId == c.id) actions.add(a);
        actions.sort(Comparator.comparing((State.Action a) -> a.createdAt).thenComparing(a -> a.id).reversed());
        List<Object> actionViews = new ArrayList<>();
        for (State.Action a : actions) actionViews.add(v.action(a));
        List<Object> employees = new ArrayList<>();
        Map<String, Object> colleagues = new LinkedHashMap<>();
        for (User u : state.colleagues(me)) {
            employees.add(v.user(u));
            colleagues.put(String.valueOf(u.id), u.name());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", send.id);
        data.put("todo", v.todoDetail(c, me));
        data.put("nawCaller", v.formFields(c, c.naw, false));
        data.put("customForm", v.formFields(c, c.customForm, true));
        data.put("notes", noteViews);
        data.put("outgoingActions", actionViews);
        data.put("employees", employees);
        data.put("chatSocials", v.chatSocials(c));
        data.put("filePath", v.uploadsBase());
        data.put("colleagues", colleagues);
        return ok(data);
    }

    private Reply todoHistory(Req r) {
        State state = backend.state;
        User me = r.user;
        requirePermission(state, me, "pendingtodo.detail");
        Call c = companyCall(state, me, r.param(0));
        Send send = state.send(r.param(1));
        if (send == null || send.callId != c.id) throw notFound("Todo not found.");
        Views v = views();
        List<History> histories = new ArrayList<>();
        for (History h : state.histories) if (h.callId == c.id) histories.add(h);
        histories.sort(Comparator.comparing((History h) -> h.createdAt).thenComparing(h -> h.id).reversed());
        List<Object> items = new ArrayList<>();
        for (History h : histories) items.add(v.history(h));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("callId", String.valueOf(c.id));
        data.put("sendId", String.valueOf(send.id));
        data.put("histories", items);
        data.put("incomingCall", v.incomingCall(c));
        data.put("sendTo", v.sendTo(send));
        return ok(data);
    }

    private static History history(State state, Call c, int action, Integer from, Integer to, Date at) {
        History h = new History();
        h.id = State.nextId(state.histories);
        h.callId = c.id;
        h.action = action;
        h.fromUserId = from;
        h.toUserId = to;
        h.createdAt = at;
        state.histories.add(h);
        return h;
    }

    private static Note note(State state, Call c, User me, String text, String timezone, Date at) {
        Note n = new Note();
        n.id = State.nextId(state.notes);
        n.callId = c.id;
        n.userId = me.id;
        n.note = text;
        n.timezone = timezone;
        n.createdAt = at;
        state.notes.add(n);
        return n;
    }

    private Reply addNote(Req r) {
        State state = backend.state;
        Call c = companyCall(state, r.user, r.param(0));
        String text = r.required("note", "note").trim();
        Date now = new Date();
        Note n = note(state, c, r.user, text, r.field("timezone"), now);
        history(state, c, State.NOTE_ADDED, r.user.id, null, now);
        c.updatedAt = now;
        return ok("Your note has been added.", views().note(n));
    }

    private Reply sendTo(Req r) {
        State state = backend.state;
        User me = r.user;
        Call c = companyCall(state, me, r.param(0));
        int mode = r.requiredInt("mode", "mode");
        if (mode != 0 && mode != 1) throw invalid("The selected mode is invalid.");
        String text = r.required("note", "note").trim();
        if (c.isFinished()) throw invalid("This todo is already finished.");
        List<Integer> to = new ArrayList<>();
        if (mode == 0) {
            String ids = r.field("send_to") == null ? "" : r.field("send_to");
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                User u;
                try {
                    u = state.userById(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw invalid("The send to field must hold user ids.");
                }
                if (u == null || u.companyId != me.companyId || u.id == me.id) throw invalid("You can only send a todo to your colleagues.");
                if (!to.contains(u.id)) to.add(u.id);
            }
            if (to.isEmpty()) throw invalid("Choose at least one colleague.");
        }
        Date now = new Date();
        Send s = new Send();
        s.id = State.nextId(state.sends);
        s.callId = c.id;
        s.fromUserId = me.id;
        s.toUserIds = to;
        s.mode = mode;
        s.note = text;
        s.createdAt = now;
        state.sends.add(s);
        Note n = note(state, c, me, text, r.field("timezone"), now);
        if (mode == 0) {
            for (Integer id : to) {
                history(state, c, State.SENT_TO_COLLEAGUE, me.id, id, now);
                state.counter(id, 0).unread++;
            }
            c.assigneeIds = new ArrayList<>(to);
        } else {
            history(state, c, State.SENT_TO_SWITCHBOARD, me.id, null, now);
            c.assigneeIds = new ArrayList<>();
            c.hasToSolucall = 1;
        }
        c.updatedAt = now;
        return ok(mode == 0 ? "The todo has been sent to " + views().recipients(s) + "." : "The todo has been sent back to the switchboard.",
                views().note(n));
    }

    private Reply thumb(Req r) {
        State state = backend.state;
        String action = r.required("action", "action");
        if (!action.equals("finish") && !action.equals("send_to_solucall")) throw invalid("The selected action is invalid.");
        Call c = companyCall(state, r.user, r.requiredInt("call_id", "call"));
        String thumb = r.required("thumb", "thumb").trim();
        if (!thumb.equals("1") && !thumb.equals("0")) throw invalid("The thumb must be 1 or 0.");
        String reason = r.field("reason") == null ? "" : r.field("reason").trim();
        Feedback f = new Feedback();
        f.id = State.nextId(state.feedbacks);
        f.callId = c.id;
        f.userId = r.user.id;
        f.action = action;
        f.thumbUp = thumb.equals("1");
        f.reason = reason;
        f.createdAt = new Date();
        state.feedbacks.add(f);
        return ok("Thank you for your feedback.", null);
    }

    private Reply finish(Req r) {
        State state = backend.state;
        User me = r.user;
        Call c = companyCall(state, me, r.param(0));
        if (c.isFinished()) throw invalid("This todo is already finished.");
        Date now = new Date();
        c.state = "finished";
        c.finishedBy = me.id;
        c.finishedAt = now;
        c.assigneeIds = new ArrayList<>();
        c.updatedAt = now;
        history(state, c, State.FINISHED, me.id, null, now);
        Set<Integer> senders = new LinkedHashSet<>();
        for (Send s : state.sends) if (s.callId == c.id && s.fromUserId != null && s.fromUserId != me.id) senders.add(s.fromUserId);
        for (Integer id : senders) state.counter(id, 2).unread++;
        return ok("The todo has been finished.", null);
    }

    private Reply contactSupport(Req r) {
        State state = backend.state;
        if (r.param(0) != r.user.companyId) throw forbidden("You can only write on behalf of your own company.");
        String message = r.required("message", "message").trim();
        SupportMessage m = new SupportMessage();
        m.id = State.nextId(state.supportMessages);
        m.companyId = r.user.companyId;
        m.userId = r.user.id;
        m.message = message;
        m.timezone = r.field("timezone");
        m.createdAt = new Date();
        state.supportMessages.add(m);
        return ok("Your message has been sent.", null);
    }

    private Reply channels(Req r) {
        Views v = views();
        List<Object> items = new ArrayList<>();
        for (State.Channel c : backend.state.channels) items.add(v.channel(c));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", 1);
        data.put("data", items);
        data.put("last_page", 1);
        data.put("per_page", items.size());
        data.put("total", items.size());
        return ok(data);
    }

    private Reply notifications(Req r) {
        List<Object> items = new ArrayList<>();
        for (int type = 0; type <= 3; type++) {
            Counter c = backend.state.counter(r.user.id, type);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", type);
            m.put("unread", c.unread);
            items.add(m);
        }
        return ok(items);
    }

    private Reply markRead(Req r) {
        int type = r.requiredInt("type", "type");
        if (type < 0 || type > 3) throw invalid("The selected type is invalid.");
        backend.state.counter(r.user.id, type).unread = 0;
        return ok(null);
    }

    // ---- chat ------------------------------------------------------------------------------------------------

    private Date lastActivity(Conversation c) {
        ChatMessage last = backend.state.lastMessage(c.id);
        return last != null && last.createdAt.after(c.createdAt) ? last.createdAt : c.createdAt;
    }

    private Reply conversations(Req r) {
        State state = backend.state;
        List<Conversation> mine = new ArrayList<>();
        for (Conversation c : state.conversations) if (c.ownerId == r.user.id || c.receiverId == r.user.id) mine.add(c);
        mine.sort(Comparator.comparing(this::lastActivity).reversed());
        Views v = views();
        List<Object> rows = new ArrayList<>();
        for (Conversation c : mine) rows.add(v.conversationRow(c, r.user));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("users", rows);
        data.put("conversation", null);
        return ok(data);
    }

    private Reply searchUser(Req r) {
        String keyword = r.field("keyword") == null ? "" : r.field("keyword").trim();
        Views v = views();
        List<Object> users = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (User u : backend.state.colleagues(r.user))
                if (contains(u.name(), keyword) || contains(u.email, keyword)) users.add(v.colleague(u, r.user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("users", users);
        data.put("conversation", null);
        return ok(data);
    }

    private Reply storeConversation(Req r) {
        State state = backend.state;
        User me = r.user;
        int createdBy = r.requiredInt("created_by", "created by");
        int receiverId = r.requiredInt("receiver_id", "receiver");
        if (createdBy != me.id) throw forbidden("You can only start conversations for yourself.");
        User receiver = state.userById(receiverId);
        if (receiver == null) throw notFound("User not found.");
        if (receiver.id == me.id) throw invalid("You cannot start a conversation with yourself.");
        if (receiver.companyId != me.companyId) throw forbidden("You can only chat with your colleagues.");
        Conversation c = state.conversationBetween(me.id, receiver.id);
        if (c == null) {
            c = new Conversation();
            c.id = State.nextId(state.conversations);
            c.ownerId = me.id;
            c.receiverId = receiver.id;
            c.createdAt = new Date();
            state.conversations.add(c);
        }
        return ok(views().colleague(receiver, me));
    }

    /** The conversation with that id, if the user takes part in it. */
    private static Conversation myConversation(State state, User me, int id) {
        Conversation c = state.conversation(id);
        if (c == null) throw notFound("Conversation not found.");
        if (c.ownerId != me.id && c.receiverId != me.id) throw forbidden("You are not part of this conversation.");
        return c;
    }

    private static final Comparator<ChatMessage> OLDEST_FIRST = Comparator.comparing((ChatMessage m) -> m.createdAt).thenComparing(m -> m.id);

    private Reply messages(Req r) {
        State state = backend.state;
        String id = r.query("conversation_id");
        if (id.isEmpty()) throw invalid("The conversation id field is required.");
        Conversation c = myConversation(state, r.user, queryInt(r, "conversation_id", 0));
        int page = Math.max(1, queryInt(r, "page", 1));
        int limit = queryInt(r, "limit", 15);
        if (limit < 1 || limit > 100) throw invalid("The limit must be between 1 and 100.");
        List<ChatMessage> all = new ArrayList<>();
        for (ChatMessage m : state.messages) if (m.conversationId == c.id) all.add(m);
        all.sort(OLDEST_FIRST);
        int end = all.size() - (page - 1) * limit;
        int start = Math.max(0, end - limit);
        Views v = views();
        List<Object> items = new ArrayList<>();
        for (int i = start; i < end; i++) items.add(v.message(all.get(i)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("messages", items);
        return ok(data);
    }

    private Reply storeMessage(Req r) throws IOException {
        State state = backend.state;
        User me = r.user;
        if (r.requiredInt("from_user_id", "from user id") != me.id) throw forbidden("You can only send messages as yourself.");
        Conversation c = myConversation(state, me, r.requiredInt("conversation_id", "conversation id"));
        int partner = c.ownerId == me.id ? c.receiverId : c.ownerId;
        if (r.requiredInt("to_user_id", "to user id") != partner) throw invalid("The receiver is not part of this conversation.");
        String text = r.field("message") == null ? "" : r.field("message");
        List<Upload> uploads = new ArrayList<>();
        for (Map.Entry<String, Upload> e : r.uploads.entrySet()) if (e.getKey().startsWith("files")) uploads.add(e.getValue());
        if (text.trim().isEmpty() && uploads.isEmpty()) throw invalid("The message field is required.");
        for (Upload u : uploads) if (u.data.length > MAX_FILE_SIZE) throw invalid("The file " + u.fileName + " may not be greater than 10 MB.");
        ChatMessage m = new ChatMessage();
        m.id = State.nextId(state.messages);
        for (Upload u : uploads) m.fileIds.add(store(state, u, "chat/" + c.id).id);
        m.conversationId = c.id;
        m.fromUserId = me.id;
        m.toUserId = partner;
        m.text = text.trim().isEmpty() ? null : text;
        m.localId = r.field("local_id");
        m.readBy.add(me.id);
        m.createdAt = new Date();
        state.messages.add(m);
        state.recountChat(partner);

        Views v = views();
        Sockets sockets = backend.sockets();
        if (sockets != null) {
            String channel = "chat." + c.id;
            sockets.emit(channel, "MessagePosted", Map.of("message", v.socketMessage(m)));
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("conversation_id", c.id);
            notice.put("message_id", m.id);
            sockets.emit("notification", "ChatNotification", Map.of("data", notice));
        }
        Map<String, Object> data = v.message(m);
        data.put("fakeId", m.localId);
        return ok(data);
    }

    private Reply markLastMessageRead(Req r) {
        State state = backend.state;
        User me = r.user;
        if (r.requiredInt("read_by", "read by") != me.id) throw forbidden("You can only mark messages read for yourself.");
        ChatMessage last = state.message(r.requiredInt("id", "id"));
        if (last == null) throw notFound("Message not found.");
        myConversation(state, me, last.conversationId);
        Views v = views();
        List<Object> marked = new ArrayList<>();
        for (ChatMessage m : state.messages)
            if (m.conversationId == last.conversationId && OLDEST_FIRST.compare(m, last) <= 0 && !m.readBy.contains(me.id)) {
                m.readBy.add(me.id);
                marked.add(v.message(m));
            }
        state.recountChat(me.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("messages", marked);
        return ok(data);
    }

    private Reply deleteConversation(Req r) {
        State state = backend.state;
        Conversation c = myConversation(state, r.user, r.param(0));
        state.conversations.remove(c);
        state.messages.removeIf(m -> m.conversationId == c.id);
        state.recountChat(c.ownerId);
        state.recountChat(c.receiverId);
        Sockets sockets = backend.sockets();
        if (sockets != null) sockets.emit("conversationDeletedChannel", "ConversationDeleted", Map.of("conversation", Map.of("id", c.id)));
        return ok("The conversation has been deleted.", null);
    }
}

// Stand-in for the app's backend: starts and stops its REST server (NanoHTTPD) and its Laravel Echo server (netty-socketio).
package be.weltedex.solucall.backend;

import be.weltedex.solucall.backend.State.StoredFile;
import be.weltedex.solucall.backend.State.User;
import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend stand-in: REST API and uploads on the HTTP port (base URL http://localhost:&lt;httpPort&gt;/), socket.io on
 * the socket port, state in memory from the seed file, uploads in a temporary folder (removed on stop).
 * <p>
 * Tests start it in their own JVM with {@link #start(int, int)}, read or change {@link #state} directly (holding its
 * lock while the server runs), call {@link #reset()} to go back to the seed, and {@link #stop()} at the end.
 */
public final class Backend {

    /** The in-memory state. The object stays the same across {@link #reset()}; every request is handled holding its lock. */
    public final State state = new State();

    private final int httpPort;
    private final int socketPort;
    private final Path seed;
    private final Path uploads;
    private Api api;
    private volatile Sockets sockets;

    private Backend(int httpPort, int socketPort, Path seed, Path uploads) {
        this.httpPort = httpPort;
        this.socketPort = socketPort;
        this.seed = seed;
        this.uploads = uploads;
    }

    /**
     * Loads the seed (system property solucall.backend.seed, else stubs/backend/seed.json in the working directory or
     * the nearest parent holding it) and starts both servers.
     */
    public static Backend start(int httpPort, int socketPort) throws IOException {
        Backend backend = new Backend(httpPort, socketPort, findSeed(), Files.createTempDirectory("solucall-backend-"));
        // netty's start-up is the slow part: it runs beside the seed loading
        CompletableFuture<Sockets> sockets = CompletableFuture.supplyAsync(() -> new Sockets(socketPort));
        try {
            backend.reset();
            backend.api = new Api(backend, httpPort);
            backend.api.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            backend.sockets = sockets.join();
        } catch (IOException | RuntimeException e) {
            try {
                sockets.join().stop();
            } catch (CompletionException alreadyStopped) {
                // the socket server failed to start and has let go of its threads
            }
            backend.stop();
            Throwable cause = e instanceof CompletionException ? e.getCause() : e;
            if (cause instanceof IOException) throw (IOException) cause;
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw e;
        }
        return backend;
    }

    /** Stops both servers (their ports are free when this returns) and removes the uploads folder. */
    public synchronized void stop() {
        if (api != null) api.stop();
        api = null;
        if (sockets != null) sockets.stop();
        sockets = null;
        deleteUploads();
        try {
            Files.deleteIfExists(uploads);
        } catch (IOException ignored) {
            // a file still open elsewhere; the temporary folder is left behind
        }
    }

    /** Goes back to the seed: reloads the state in place, revokes every token and rewrites the seeded files. */
    public void reset() throws IOException {
        State fresh = State.load(seed);
        synchronized (state) {
            try {
                for (Field f : State.class.getFields()) if (!Modifier.isStatic(f.getModifiers())) f.set(state, f.get(fresh));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            deleteUploads();
            for (StoredFile f : state.files) {
                if (f.generate == null) continue;
                Path target = uploads.resolve(f.path);
                Files.createDirectories(target.getParent());
                Files.write(target, placeholder(f));
                f.size = Files.size(target);
            }
        }
    }

    /** The base URL of the REST API, with a trailing slash. */
    public String baseUrl() { return origin() + "/"; }

    /** The URL of the socket.io server, with a trailing slash. */
    public String socketUrl() { return "http://localhost:" + socketPort + "/"; }

    /** Where uploaded and seeded files are kept; served at {@link #baseUrl()} + "uploads/". */
    public Path uploadsDir() { return uploads; }

    /** Whether a socket.io client that subscribed with this token (as the app's Echo sends it) listens on the channel. */
    public boolean subscribed(String channel, String token) {
        Sockets s = sockets;
        return s != null && s.subscribed(channel, token);
    }

    String origin() { return "http://localhost:" + httpPort; }

    Sockets sockets() { return sockets; }

    private void deleteUploads() {
        if (!Files.isDirectory(uploads)) return;
        try (Stream<Path> walk = Files.walk(uploads)) {
            walk.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(uploads)).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Path findSeed() {
        String property = System.getProperty("solucall.backend.seed");
        if (property != null && !property.isEmpty()) return Paths.get(property).toAbsolutePath();
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(candidate)) return candidate;
            if (dir.getFileName() != null && dir.getFileName().toString().equals("backend") && Files.isRegularFile(dir.resolve("seed.json")))
                return dir.resolve("seed.json");
        }
        throw new IllegalStateException("seed.json not found: set -Dsolucall.backend.seed or run below the project folder");
    }

    // ---- placeholder files of the seed ---------------------------------------------------------------------

    private static byte[] placeholder(StoredFile f) throws IOException {
        switch (f.generate) {
            case "png": return png(96, 96, f.color == null ? "#607D8B" : f.color);
            case "pdf": return pdf(f.text == null ? f.originalName : f.text);
            default: return (f.text == null ? "" : f.text + "\n").getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A PNG of the given colour, lighter towards the bottom. */
    static byte[] png(int width, int height, String color) throws IOException {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            float light = 0.45f * y / height;
            for (int x = 0; x < width; x++)
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = (rgb >> shift) & 0xFF;
                    raw.write(Math.round(c + (255 - c) * light));
                }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", idat.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 18 Tf 60 760 Td (" + escaped + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- command line --------------------------------------------------------------------------------------

    /**
     * Runs the backend until the process ends: ports from the arguments (http, socket), else from the system properties
     * solucall.backend.httpPort / solucall.backend.socketPort, else 18080 / 18081.
     */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("solucall.backend.httpPort", 18080);
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("solucall.backend.socketPort", 18081);
        Backend backend = start(httpPort, socketPort);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            backend.stop();
            stopped.countDown();
        }));
        System.out.println("Backend stand-in: REST " + backend.baseUrl() + "  socket.io " + backend.socketUrl()
                + "  uploads " + backend.baseUrl() + "uploads/ (" + backend.uploadsDir() + ")");
        System.out.println("Seeded login users (email / password, role, company):");
        synchronized (backend.state) {
            for (User u : backend.state.users) {
                State.Role role = backend.state.role(u.roleId);
                State.Company company = backend.state.company(u.companyId);
                System.out.println("  " + u.email + " / " + u.password + "  (role " + (role == null ? "?" : role.name)
                        + (role != null && role.isSuperUser ? " [is_super_user]" : "") + ", " + (company == null ? "?" : company.name) + ")");
            }
        }
        stopped.await();
    }
}

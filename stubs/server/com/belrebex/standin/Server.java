// Stand-in for the app's servers (AACE and the file server), not available here: the AACE transport
// (frames, key exchange, AES, deflate, heartbeat, pushes) on ${standin.ip}:13000, every service on the
// one connection, answers built from the client's own __unpack types; the file server beside it.
// Loaded once per JVM by the system class loader (StandInServer reaches it from any Robolectric sandbox).
package com.belrebex.standin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.AaceHead;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.base.component.aace.packer.SccommHead;
import com.belrebex.base.component.aace.security.AESCypher;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public final class Server {

    public static final int AACE_PORT = 13000;
    /** -Dstandin.verbose=true logs every call */
    static final boolean VERBOSE = Boolean.getBoolean("standin.verbose");
    /** calls whose names say they change data: one without a handler of its own changes nothing */
    static final Pattern CHANGES = Pattern.compile(
            "(add|create|save|set|del|remove|send|update|modify|edit|insert|upload|cancel|submit|accept|move|rename)([A-Z_0-9]|$)");

    private static Server running;

    /** -Dstandin.ip; a job-test fork N (-Dstandin.fork) takes 127.N and its last two parts, as its hosts file does */
    final String ip = System.getProperty("standin.ip", "127.0.0.1").replaceFirst("^\\d+\\.\\d+\\.",
            System.getProperty("standin.fork") == null ? "$0" : "127." + System.getProperty("standin.fork") + ".");
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    /** phone -> the last check code made for it, and the one still unused */
    final Map<String, String> made = new ConcurrentHashMap<String, String>();
    final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    /** login token -> uid */
    final Map<String, Long> tokens = new ConcurrentHashMap<String, Long>();
    /** struct class name -> each struct of that type the app sent, packed */
    final Map<String, List<byte[]>> kept = new LinkedHashMap<String, List<byte[]>>();
    final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
    /** lower-case interface name -> its client classes */
    final Map<String, List<String>> clients = new HashMap<String, List<String>>();
    final Map<String, Method> handlers = new HashMap<String, Method>();
    final Map<String, Method[]> methods = new ConcurrentHashMap<String, Method[]>();
    /** the calls answered without a handler, each way logged once */
    final java.util.Set<String> unanswered = ConcurrentHashMap.newKeySet();
    FileServer files;

    private Server() throws IOException {
        try (Reader r = new InputStreamReader(open("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (String name : classNames(PackData.class)) {
            if (name.endsWith("Client") && name.startsWith("com.belrebex.")) {
                String simple = name.substring(name.lastIndexOf('.') + 1);
                String key = simple.substring(0, simple.length() - "Client".length()).toLowerCase();
                List<String> list = clients.get(key);
                if (list == null) {
                    clients.put(key, list = new ArrayList<String>());
                }
                // of two clients of one name, the one in the package named after the service goes first
                list.add(name.contains("." + key + ".") ? 0 : list.size(), name);
            }
        }
        for (String name : classNames(Server.class)) {
            if (name.startsWith("com.belrebex.standin.") && name.endsWith("Calls")) {
                try {
                    for (Method m : Class.forName(name).getDeclaredMethods()) {
                        if (Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1
                                && m.getParameterTypes()[0] == Call.class) {
                            m.setAccessible(true);
                            handlers.put(m.getName(), m);
                        }
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Starts the stand-in once for this JVM; later calls return the running one. */
    public static synchronized Server start() throws IOException {
        if (running == null) {
            Server s = new Server();
            s.listen();
            running = s;
            try {
                s.files = new FileServer(s);
            } catch (IOException e) {
                log("the file server did not start: " + e);
            }
            try {
                MailCalls.start(s);
            } catch (Exception e) {
                log("the mail server did not start: " + e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        log("running on " + running.ip + ":" + AACE_PORT + " and the file server on :" + FileServer.PORT);
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    static InputStream open(String resource) throws IOException {
        InputStream in = Server.class.getResourceAsStream(resource);
        if (in == null) {
            // the seed file sits beside the sources in stubs/server
            File f = new File("stubs/server/com/belrebex/standin/" + resource);
            if (!f.exists()) {
                f = new File("stubs/server/" + resource);
            }
            in = new java.io.FileInputStream(f);
        }
        return in;
    }

    /** The names of the classes held where the given class was loaded from (a directory or a jar). */
    static List<String> classNames(Class<?> from) throws IOException {
        List<String> out = new ArrayList<String>();
        // found through the class file itself: a Robolectric sandbox gives its classes no code source
        String file = from.getName().replace('.', '/') + ".class";
        URL url = from.getClassLoader().getResource(file);
        File root;
        try {
            if (url.getProtocol().equals("jar")) {
                String path = url.getPath();
                root = new File(new URL(path.substring(0, path.indexOf("!/"))).toURI());
            } else {
                root = new File(url.toURI());
                for (int i = from.getName().split("\\.").length; i > 0; i--) {
                    root = root.getParentFile();
                }
            }
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        if (root.isDirectory()) {
            walk(root, "", out);
        } else {
            try (JarFile jar = new JarFile(root)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.endsWith(".class") && !n.contains("$")) {
                        out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return out;
    }

    private static void walk(File dir, String pkg, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String n = f.getName();
            if (f.isDirectory()) {
                walk(f, pkg + n + ".", out);
            } else if (n.endsWith(".class") && !n.contains("$")) {
                out.add(pkg + n.substring(0, n.length() - 6));
            }
        }
    }

    private void listen() throws IOException {
        final ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByName(ip), AACE_PORT));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    s.setTcpNoDelay(true);
                    Conn c = new Conn(s);
                    conns.add(c);
                    Thread r = new Thread(() -> c.serve(), "stand-in conn " + s.getPort());
                    r.setDaemon(true);
                    r.setContextClassLoader(Server.class.getClassLoader());
                    r.start();
                } catch (IOException e) {
                    log("accept: " + e);
                }
            }
        }, "stand-in accept");
        t.setDaemon(true);
        // its own class loader, not that of the Robolectric sandbox that happened to start it
        t.setContextClassLoader(Server.class.getClassLoader());
        t.start();
    }

    // ------------------------------------------------------------------ the API StandInServer reaches

    public String checkCode(String phone) {
        return made.get(phone);
    }

    /**
     * A push (callType 2) with a request-style body (count + typed fields) to the user's connection: the
     * one that logged in last (an app left from an earlier test may still hold an older one); false when
     * the user has none.
     */
    public boolean push(long uid, String iface, String method, byte[] fields) {
        Conn to = null;
        for (Conn c : conns) {
            if (c.uid == uid && (to == null || c.loginAt > to.loginAt)) {
                to = c;
            }
        }
        if (to == null) {
            log("push " + iface + "." + method + " to " + uid + ": not connected");
            return false;
        }
        to.send((byte) 2, random.nextInt(Integer.MAX_VALUE), iface, method, fields);
        log("push " + iface + "." + method + " to " + uid);
        return true;
    }

    /**
     * A call as that user's app makes it (the request's fields as its client packs them), answered as one from
     * a connection of that user: the reply packed (the return code, then its fields), and what the call does
     * once answered (its pushes) done. Tests make another person's moves this way.
     */
    public byte[] callAs(long uid, String iface, String method, byte[] fields) {
        Conn as = new Conn(null);
        as.uid = uid;
        AaceHead head = new AaceHead();
        head.setInterface(iface);
        head.setMethod(method);
        Call call = answer(as, head, fields);
        if (call.after != null) {
            call.after.run();
        }
        return call.out;
    }

    /** A push of these values, packed by the parameter types of the app's handler method. */
    boolean pushValues(long uid, String iface, String method, Object... args) {
        Wire.Out o = new Wire.Out();
        Wire.packFields(o, pushTarget(iface, method, args.length).getGenericParameterTypes(), args);
        return push(uid, iface, method, o.bytes());
    }

    /** the app's generated push handler classes (<iface>Interface) */
    private static volatile List<String> interfaces;

    /** The method of the generated <iface>Interface class that a push of that name reaches. */
    static Method pushTarget(String iface, String method, int argc) {
        try {
            if (interfaces == null) {
                List<String> found = new ArrayList<String>();
                for (String name : classNames(PackStruct.class)) {
                    if (name.startsWith("com.belrebex.") && name.endsWith("Interface")) {
                        found.add(name);
                    }
                }
                interfaces = found;
            }
            for (String name : interfaces) {
                if (name.endsWith("." + iface + "Interface")) {
                    for (Method m : Class.forName(name, false, PackStruct.class.getClassLoader()).getDeclaredMethods()) {
                        if (m.getName().equals(method) && m.getParameterTypes().length == argc) {
                            return m;
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("the app has no push " + iface + "." + method);
    }

    /** The mail server's SMTP stopped (false) or started again (true). */
    public void mailSending(boolean on) throws InterruptedException {
        MailCalls.sending(on);
    }

    public List<byte[]> kept(String className) {
        synchronized (kept) {
            List<byte[]> l = kept.get(className);
            return l == null ? new ArrayList<byte[]>() : new ArrayList<byte[]>(l);
        }
    }

    /** Keeps a struct the app sent; one that carries a time of making (createTime, createtime) still 0 gets now. */
    void keep(Object v) {
        if (v instanceof PackStruct) {
            for (Field f : Wire.fields(v.getClass())) {
                try {
                    if (f.getName().equalsIgnoreCase("createTime_") && f.getType() == long.class && f.getLong(v) == 0) {
                        f.setLong(v, System.currentTimeMillis());
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            synchronized (kept) {
                List<byte[]> l = kept.get(v.getClass().getName());
                if (l == null) {
                    kept.put(v.getClass().getName(), l = new ArrayList<byte[]>());
                }
                l.add(Wire.packStruct((PackStruct) v));
            }
        } else if (v instanceof List) {
            for (Object o : (List<?>) v) {
                keep(o);
            }
        } else if (v instanceof Map) {
            for (Object o : ((Map<?, ?>) v).values()) {
                keep(o);
            }
        }
    }

    /** The last kept struct of a type, or null. */
    <T> T last(Class<T> type) {
        List<byte[]> l = kept(type.getName());
        return l.isEmpty() ? null : Wire.unpackStruct(l.get(l.size() - 1), type);
    }

    // ------------------------------------------------------------------ calls

    /** __pack (the request) and __unpack (the reply) of a call, from the service's client class. */
    Method[] methodsOf(String iface, String method) {
        if (iface.equals("IMCore") && method.equals("xKey")) {
            method = "exchangeKey"; // xKey sends exchangeKey's request under this name, decoded alike
        }
        String key = iface + "." + method;
        Method[] m = methods.get(key);
        if (m == null) {
            m = new Method[2];
            List<String> names = clients.get(iface.toLowerCase());
            if (names != null) {
                for (String name : names) {
                    try {
                        Class<?> c = Class.forName(name, false, Server.class.getClassLoader());
                        Method unpack = Wire.staticMethod(c, "__unpack", method);
                        if (unpack != null) {
                            m[0] = Wire.staticMethod(c, "__pack", method);
                            m[1] = unpack;
                            break;
                        }
                        if (m[0] == null) {
                            m[0] = Wire.staticMethod(c, "__pack", method); // a notify: no reply to unpack
                        }
                    } catch (ClassNotFoundException e) {
                        // not in the build
                    }
                }
            }
            methods.put(key, m);
        }
        return m;
    }

    /** Answers one request: defaults, then kept structs, then seed data, then the call's own handler. */
    Call answer(Conn conn, AaceHead head, byte[] body) {
        String iface = head.getInterface();
        String method = head.getMethod();
        Method[] m = methodsOf(iface, method);
        Call call = new Call(this, conn, iface, method);
        if (VERBOSE) {
            log("call " + iface + "." + method + " from " + conn.uid);
        }
        Method notified = handlers.get(iface + "_" + method);
        if (m[1] == null && m[0] != null && notified != null) {
            // a notify the app sends (no reply expected): its handler hears it
            try {
                call.args = Wire.readFields(new Wire.In(body), m[0].getGenericParameterTypes());
                notified.invoke(null, call);
            } catch (Exception e) {
                log("could not hear " + iface + "." + method + ": " + e);
            }
        }
        if (m[1] == null) {
            if (notified != null) {
                call.out = reply(0, new Type[0], new Object[0]);
                return call;
            }
            log("could not answer " + iface + "." + method + ": the client has no such call");
            call.out = reply(0, new Type[0], new Object[0]);
            return call;
        }
        try {
            call.args = new Object[0];
            if (m[0] != null) {
                try {
                    call.args = Wire.readFields(new Wire.In(body), m[0].getGenericParameterTypes());
                } catch (Exception e) {
                    log("could not read the request " + iface + "." + method + ": " + e);
                }
                for (Object a : call.args) {
                    keep(a);
                }
            }
            Type[] params = m[1].getGenericParameterTypes();
            call.types = new Type[params.length - 1];
            call.reply = new Object[call.types.length];
            boolean fromKept = false;
            for (int i = 0; i < call.types.length; i++) {
                call.types[i] = Wire.unwrap(params[i + 1]);
                call.reply[i] = fromKept(call.types[i]);
                fromKept |= call.reply[i] instanceof PackStruct && last(call.reply[i].getClass()) != null
                        || call.reply[i] instanceof List && !((List<?>) call.reply[i]).isEmpty();
            }
            JsonElement seeded = seed.getAsJsonObject("replies").get(iface + "." + method);
            if (seeded != null) {
                JsonArray a = seeded.getAsJsonArray();
                for (int i = 0; i < a.size() && i < call.types.length; i++) {
                    call.reply[i] = Wire.fromJson(a.get(i), call.types[i]);
                }
            }
            Method h = handlers.get(iface + "_" + method);
            if (h != null) {
                h.invoke(null, call);
            } else if (seeded == null) {
                String gap = "no handler for " + iface + "." + method + (CHANGES.matcher(method).lookingAt()
                        ? ": answered by default, nothing changed but the kept structs" : fromKept
                        ? ": answered from the kept structs of its types, whatever was asked"
                        : ": answered by default (nothing kept of its types)");
                if (unanswered.add(gap)) {
                    log(gap);
                }
            }
            call.out = reply(call.ret, call.types, call.reply);
            check(m[1], call.out, call.ret);
            if (call.ret != 0) {
                log(iface + "." + method + " answered " + call.ret);
            }
        } catch (Throwable t) {
            Throwable c = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
            log("could not answer " + iface + "." + method + ": " + c);
            call.out = reply(0, new Type[0], new Object[0]);
        }
        return call;
    }

    private Object fromKept(Type t) {
        Class<?> c = Wire.raw(t);
        if (PackStruct.class.isAssignableFrom(c)) {
            Object v = last(c);
            return v == null ? Wire.empty(t) : Wire.fill((PackStruct) v);
        }
        if (List.class.isAssignableFrom(c)) {
            Class<?> e = Wire.raw(Wire.arg(t, 0));
            if (PackStruct.class.isAssignableFrom(e)) {
                ArrayList<Object> out = new ArrayList<Object>();
                for (byte[] b : kept(e.getName())) {
                    out.add(Wire.fill((PackStruct) Wire.unpackStruct(b, e)));
                }
                return out;
            }
        }
        return Wire.empty(t);
    }

    static byte[] reply(int ret, Type[] types, Object[] values) {
        Wire.Out o = new Wire.Out();
        o.packInt(ret);
        Wire.packFields(o, types, values);
        return o.bytes();
    }

    /** Unpacks the reply with the client's own __unpack, as the app will: a failure is logged. */
    private static void check(Method unpack, byte[] data, int ret) {
        Class<?>[] p = unpack.getParameterTypes();
        Object[] args = new Object[p.length];
        args[0] = new ResponseNode();
        ((ResponseNode) args[0]).setRspdata(data);
        Object got;
        try {
            for (int i = 1; i < p.length; i++) {
                args[i] = p[i].isInterface() ? null : Wire.newInstance(p[i]);
            }
            got = unpack.invoke(null, args);
        } catch (Exception e) {
            got = e.getCause() != null ? e.getCause() : e;
        }
        if (!Integer.valueOf(ret).equals(got)) {
            log("could not answer " + unpack.getDeclaringClass().getSimpleName() + "." + unpack.getName()
                    + ": the client's unpack says " + got);
        }
    }

    // ------------------------------------------------------------------ one connection

    final class Conn {
        final Socket socket;
        final KeyPair rsa;
        volatile byte[] workKey;
        volatile long uid;
        volatile long loginAt;

        Conn(Socket socket) {
            this.socket = socket;
            KeyPair kp;
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024, random);
                kp = g.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            rsa = kp;
        }

        void serve() {
            try {
                InputStream in = socket.getInputStream();
                while (true) {
                    int len = readLength(in);
                    if (len == 0) {
                        // the heartbeat: answered in kind
                        synchronized (this) {
                            socket.getOutputStream().write(0);
                        }
                        continue;
                    }
                    byte[] frame = new byte[len];
                    for (int got = 0; got < len; ) {
                        int n = in.read(frame, got, len - got);
                        if (n < 0) {
                            throw new EOFException();
                        }
                        got += n;
                    }
                    onFrame(frame);
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                conns.remove(this);
                try {
                    socket.close();
                } catch (IOException e) {
                    // closed already
                }
            }
        }

        private int readLength(InputStream in) throws IOException {
            int v = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.read();
                if (b < 0) {
                    throw new EOFException();
                }
                v |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return v;
                }
            }
        }

        private void onFrame(byte[] frame) {
            SccommHead h = new SccommHead();
            if (h.unpackData(frame) != 0) {
                log("bad frame header, dropped");
                return;
            }
            int pos = h.getInCursor();
            byte[] body = new byte[frame.length - pos];
            System.arraycopy(frame, pos, body, 0, body.length);
            if ((h.getFlag() & 1) != 0) {
                body = workKey == null ? null : AESCypher.decrypt(body, workKey);
                if (body == null) {
                    log("frame not decrypted, dropped");
                    return;
                }
            }
            if (PackData.calcCheckCode(body, 0) != h.getCc()) {
                log("bad check code, dropped");
                return;
            }
            if ((h.getFlag() & 2) != 0) {
                try {
                    body = PackData.decompressData(body, 0);
                } catch (Exception e) {
                    body = null;
                }
                if (body == null) {
                    log("frame not inflated, dropped");
                    return;
                }
            }
            AaceHead head = new AaceHead();
            Wire.In in = new Wire.In(body);
            try {
                head.unpackData(in);
            } catch (Exception e) {
                log("bad call head, dropped");
                return;
            }
            if (head.getCallType() == 1) {
                return; // the client answers a push: nothing to do
            }
            byte[] rest = new byte[body.length - in.getInCursor()];
            System.arraycopy(body, in.getInCursor(), rest, 0, rest.length);
            Call call = answer(this, head, rest);
            send((byte) 1, head.getSeqId(), head.getInterface(), head.getMethod(), call.out);
            if (call.after != null) {
                call.after.run(); // e.g. the work key, used from the frame after the key exchange's answer
            }
        }

        /** One frame: AaceHead then the data, deflated from 10 KiB, AES once the work key is agreed. */
        synchronized void send(byte callType, long seqId, String iface, String method, byte[] data) {
            AaceHead head = new AaceHead();
            head.setCallType(callType);
            head.setSeqId(seqId);
            head.setInterface(iface);
            head.setMethod(method);
            Wire.Out o = new Wire.Out();
            head.packData(o);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] h = o.bytes();
            b.write(h, 0, h.length);
            b.write(data, 0, data.length);
            byte[] body = b.toByteArray();
            SccommHead sh = new SccommHead();
            if (body.length >= 10 * 1024) {
                byte[] z = PackData.compressData(body, 0);
                if (z != null && z.length < body.length) {
                    body = z;
                    sh.setFlag((byte) 2);
                }
            }
            sh.setCc(PackData.calcCheckCode(body, 0));
            byte[] key = workKey;
            if (key != null) {
                byte[] enc = AESCypher.encrypt(body, key);
                if (enc != null) {
                    sh.setFlag((byte) (sh.getFlag() | 1));
                    body = enc;
                }
            }
            byte[] top = sh.packData(body.length);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(top);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                log("send " + iface + "." + method + ": " + e);
            }
        }
    }

    /** Seed people, by a field's value (e.g. "mobile" -> "13800000001"); null if none. */
    JsonObject user(String field, String value) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(field) && u.get(field).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    /** A seed person's name, or the uid itself when the seed has no such person. */
    String userName(String uid) {
        JsonObject u = user("uid", uid);
        return u == null ? uid : u.get("name").getAsString();
    }

}

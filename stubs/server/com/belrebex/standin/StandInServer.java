// Stand-in for the app's servers (AACE on ${standin.ip}:13000 and the file server of Constants.URL_FILE),
// not available here. This is its face for tests and the runner: the server itself (Server) is loaded
// once per JVM by the system class loader, so every Robolectric sandbox reaches the same running one;
// values cross between the class loaders as packed bytes.
package com.belrebex.standin;

import com.belrebex.base.component.aace.model.ResponseNode;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class StandInServer {

    private static StandInServer instance;

    private final Object server;

    private StandInServer(Object server) {
        this.server = server;
    }

    /** Starts the stand-in once per JVM (idempotent) and returns it. */
    public static synchronized StandInServer get() {
        if (instance == null) {
            try {
                Class<?> c = Class.forName(Server.class.getName(), true, ClassLoader.getSystemClassLoader());
                instance = new StandInServer(c.getMethod("start").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the stand-in did not start", e.getCause() != null ? e.getCause() : e);
            }
        }
        return instance;
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = server.getClass().getMethod(name, types);
            return m.invoke(server, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e.getCause() != null ? e.getCause() : e);
        }
    }

    /** The last check code the stand-in made for that phone (it also logs it). */
    public String checkCode(String phone) {
        return (String) call("checkCode", new Class<?>[]{String.class}, phone);
    }

    /**
     * A push (callType 2) to that user's connection (the one that logged in last): the arguments are
     * packed by the parameter types of the method the app's handler (the generated <iface>Interface
     * class) declares.
     */
    public void push(long uid, String iface, String method, Object... args) {
        Type[] types = Server.pushTarget(iface, method, args.length).getGenericParameterTypes();
        Wire.Out o = new Wire.Out();
        Wire.packFields(o, types, args);
        call("push", new Class<?>[]{long.class, String.class, String.class, byte[].class}, uid, iface, method, o.bytes());
    }

    /**
     * A call made as another user's app makes it, through the client's own __pack and __unpack (its client
     * class and the interface name its calls give): the return code, then the reply's values as that client's
     * call takes them (holders and structs).
     */
    public Object[] callAs(long uid, Class<?> client, String iface, String method, Object... args) {
        try {
            byte[] fields = (byte[]) Wire.staticMethod(client, "__pack", method).invoke(null, args);
            ResponseNode reply = new ResponseNode();
            reply.setRspdata((byte[]) call("callAs", new Class<?>[]{long.class, String.class, String.class, byte[].class},
                    uid, iface, method, fields));
            Method unpack = Wire.staticMethod(client, "__unpack", method);
            Object[] values = new Object[unpack.getParameterTypes().length];
            values[0] = reply;
            for (int i = 1; i < values.length; i++) {
                values[i] = Wire.newInstance(unpack.getParameterTypes()[i]);
            }
            values[0] = unpack.invoke(null, values);
            return values;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method, e.getCause() != null ? e.getCause() : e);
        }
    }

    /** The SMS texts the servers sent to that phone (an activation SMS), in order, as the phone shows them. */
    @SuppressWarnings("unchecked")
    public List<String> sms(String phone) {
        try {
            Method m = Class.forName("com.belrebex.standin.ContactsExtCalls", true, ClassLoader.getSystemClassLoader())
                    .getDeclaredMethod("sms", String.class);
            m.setAccessible(true);
            return new ArrayList<String>((List<String>) m.invoke(null, phone));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sms", e.getCause() != null ? e.getCause() : e);
        }
    }

    /** The mail server's SMTP out of reach (false) for a while, or back (true): sends fail while it is away. */
    public void mailSending(boolean on) {
        call("mailSending", new Class<?>[]{boolean.class}, on);
    }

    /** The structs of that type the app sent, in order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> kept(Class<T> type) {
        List<T> out = new ArrayList<T>();
        for (byte[] b : (List<byte[]>) call("kept", new Class<?>[]{String.class}, type.getName())) {
            out.add(Wire.unpackStruct(b, type));
        }
        return out;
    }

    /** Runs the stand-in alone. */
    public static void main(String[] args) throws Exception {
        Server.main(args);
        Thread.currentThread().join();
    }
}

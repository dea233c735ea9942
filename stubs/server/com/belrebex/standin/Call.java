// Stand-in for the app's servers (AACE and the file server), not available here: one call as a handler
// sees it. A handler is a static method named <Interface>_<method>(Call) in a class of this package
// whose name ends in "Calls"; it reads args and sets reply (prefilled with the plain answer) and ret.
package com.belrebex.standin;

import java.lang.reflect.Type;

public final class Call {
    public final Server server;
    final Server.Conn conn;
    public final String iface;
    public final String method;
    /** the request's values, by the client's __pack parameter types (trailing fields left out are null) */
    public Object[] args;
    /** the reply's field types, from the client's __unpack parameters (Mutable* unwrapped) */
    public Type[] types;
    /** the reply's values: plain defaults, kept structs and seed data, for the handler to change */
    public Object[] reply;
    public int ret;
    /** run once the reply is sent */
    Runnable after;
    byte[] out;

    Call(Server server, Server.Conn conn, String iface, String method) {
        this.server = server;
        this.conn = conn;
        this.iface = iface;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public <T> T arg(int i) {
        return i < args.length ? (T) args[i] : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T reply(int i) {
        return (T) reply[i];
    }

    /** The uid that logged in on this connection, 0 before. */
    public long uid() {
        return conn.uid;
    }

    /** The file server's address for a path (e.g. "disk/upload/12"): an upload there is kept and served back. */
    public String fileUrl(String path) {
        return "https://gov-portal.example:" + FileServer.PORT + "/" + path;
    }

    public void fail(int code, int messageField, String message) {
        ret = code;
        if (messageField >= 0) {
            reply[messageField] = message;
        }
    }
}

// Stand-in for the app's servers (AACE and the file server), not available here: packs and unpacks
// AACE values by the Java types of the client's own generated __pack/__unpack methods.
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.FieldType;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Wire {

    private Wire() {
    }

    /** A PackData whose output buffer grows as values are packed. */
    static final class Out extends PackData {
        Out() {
            resetOutBuff(new byte[256]);
        }

        private void room(int n) {
            if (outCursor_ + n > outBuff_.length) {
                outBuff_ = Arrays.copyOf(outBuff_, Math.max(outBuff_.length * 2, outCursor_ + n));
            }
        }

        @Override
        public void packByte(byte v) {
            room(1);
            super.packByte(v);
        }

        @Override
        public void packLong(long v) {
            room(10);
            super.packLong(v);
        }

        @Override
        public void packDouble(double v) {
            room(8);
            super.packDouble(v);
        }

        @Override
        public void packBytes(byte[] v) {
            room(5 + (v == null ? 0 : v.length));
            super.packBytes(v);
        }

        byte[] bytes() {
            return Arrays.copyOf(outBuff_, outCursor_);
        }
    }

    /** A PackData that can skip a field it has no type for. */
    static final class In extends PackData {
        In(byte[] data) {
            resetInBuff(data);
        }

        void skip(FieldType t) throws PackException {
            skipValue(t);
        }
    }

    static Class<?> raw(Type t) {
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return t instanceof Class ? (Class<?>) t : Object.class;
    }

    static Type arg(Type t, int i) {
        if (t instanceof ParameterizedType) {
            return ((ParameterizedType) t).getActualTypeArguments()[i];
        }
        return String.class;
    }

    /** The value type that a Mutable* out-parameter of an __unpack method stands for. */
    static Type unwrap(Type t) {
        Class<?> c = raw(t);
        if (!c.getName().startsWith("com.belrebex.base.component.aace.wrapper.Mutable")) {
            return t;
        }
        try {
            return c.getMethod("get").getReturnType();
        } catch (NoSuchMethodException e) {
            return t;
        }
    }

    static byte code(Type t) {
        Class<?> c = raw(t);
        if (c == boolean.class || c == Boolean.class || c == byte.class || c == Byte.class) {
            return PackData.BT_BOOL;
        }
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == short.class || c == Short.class) {
            return PackData.BT_INT;
        }
        if (c == String.class) {
            return PackData.BT_STRING;
        }
        if (List.class.isAssignableFrom(c)) {
            return PackData.BT_VECTOR;
        }
        if (Map.class.isAssignableFrom(c)) {
            return PackData.BT_MAP;
        }
        if (PackStruct.class.isAssignableFrom(c)) {
            return PackData.BT_STRUCT;
        }
        if (c == double.class || c == Double.class || c == float.class || c == Float.class) {
            return PackData.BT_FLOAT;
        }
        if (c == byte[].class) {
            return PackData.BT_BINARY;
        }
        throw new IllegalArgumentException("no AACE type for " + t);
    }

    static void packType(PackData p, Type t) {
        byte code = code(t);
        p.packByte(code);
        if (code == PackData.BT_VECTOR) {
            packType(p, arg(t, 0));
        } else if (code == PackData.BT_MAP) {
            packType(p, arg(t, 0));
            packType(p, arg(t, 1));
        }
    }

    static void packValue(PackData p, Type t, Object v) {
        if (v == null) {
            v = empty(t);
        }
        switch (code(t)) {
            case PackData.BT_BOOL:
                p.packByte(v instanceof Boolean ? (byte) (((Boolean) v) ? 1 : 0) : ((Number) v).byteValue());
                break;
            case PackData.BT_INT:
                p.packLong(((Number) v).longValue());
                break;
            case PackData.BT_STRING:
                p.packString((String) v);
                break;
            case PackData.BT_FLOAT:
                p.packDouble(((Number) v).doubleValue());
                break;
            case PackData.BT_BINARY:
                p.packBytes((byte[]) v);
                break;
            case PackData.BT_STRUCT:
                ((PackStruct) v).packData(p);
                break;
            case PackData.BT_VECTOR: {
                List<?> list = (List<?>) v;
                p.packInt(list.size());
                for (Object o : list) {
                    packValue(p, arg(t, 0), o);
                }
                break;
            }
            default: {
                Map<?, ?> map = (Map<?, ?>) v;
                p.packInt(map.size());
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    packValue(p, arg(t, 0), e.getKey());
                    packValue(p, arg(t, 1), e.getValue());
                }
            }
        }
    }

    /** count + typed fields, the body of a request, a push or (after the return code) a reply. */
    static void packFields(PackData p, Type[] types, Object[] values) {
        p.packByte((byte) types.length);
        for (int i = 0; i < types.length; i++) {
            packType(p, types[i]);
            packValue(p, types[i], values[i]);
        }
    }

    static Object readValue(PackData p, Type t) throws PackException {
        Class<?> c = raw(t);
        switch (code(t)) {
            case PackData.BT_BOOL:
                byte b = p.unpackByte();
                return c == byte.class || c == Byte.class ? (Object) b : (Object) (b != 0);
            case PackData.BT_INT:
                long l = p.unpackLong();
                if (c == int.class || c == Integer.class) {
                    return (int) l;
                }
                return c == short.class || c == Short.class ? (Object) (short) l : (Object) l;
            case PackData.BT_STRING:
                return p.unpackString();
            case PackData.BT_FLOAT:
                double d = p.unpackDouble();
                return c == float.class || c == Float.class ? (Object) (float) d : (Object) d;
            case PackData.BT_BINARY:
                return p.unpackBytes();
            case PackData.BT_STRUCT: {
                PackStruct s = (PackStruct) newInstance(c);
                s.unpackData(p);
                return s;
            }
            case PackData.BT_VECTOR: {
                int n = p.unpackInt();
                ArrayList<Object> list = new ArrayList<Object>();
                for (int i = 0; i < n; i++) {
                    list.add(readValue(p, arg(t, 0)));
                }
                return list;
            }
            default: {
                int n = p.unpackInt();
                TreeMap<Object, Object> map = new TreeMap<Object, Object>();
                for (int i = 0; i < n; i++) {
                    Object k = readValue(p, arg(t, 0));
                    map.put(k, readValue(p, arg(t, 1)));
                }
                return map;
            }
        }
    }

    /** Reads count + typed fields by the given types; missing trailing fields stay null. */
    static Object[] readFields(In p, Type[] types) throws PackException {
        Object[] out = new Object[types.length];
        int n = p.unpackByte();
        for (int i = 0; i < n; i++) {
            FieldType ft = p.unpackFieldType();
            if (i < types.length && ft.baseType_ == code(types[i])) {
                out[i] = readValue(p, types[i]);
            } else {
                p.skip(ft);
            }
        }
        return out;
    }

    static Object newInstance(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot make " + c, e);
        }
    }

    /** The plain default of a type: "", 0, false, empty lists and maps, a filled struct. */
    static Object empty(Type t) {
        Class<?> c = raw(t);
        switch (code(t)) {
            case PackData.BT_BOOL:
                return c == byte.class || c == Byte.class ? (Object) (byte) 0 : (Object) false;
            case PackData.BT_INT:
                if (c == int.class || c == Integer.class) {
                    return 0;
                }
                return c == short.class || c == Short.class ? (Object) (short) 0 : (Object) 0L;
            case PackData.BT_STRING:
                return "";
            case PackData.BT_FLOAT:
                return c == float.class || c == Float.class ? (Object) 0f : (Object) 0d;
            case PackData.BT_BINARY:
                return new byte[0];
            case PackData.BT_STRUCT:
                return fill((PackStruct) newInstance(c));
            case PackData.BT_VECTOR:
                return new ArrayList<Object>();
            default:
                return new TreeMap<Object, Object>();
        }
    }

    static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<Field>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().endsWith("_")) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    /** Gives a struct's null fields their plain defaults, and sets its success_ flags true. */
    static <T extends PackStruct> T fill(T s) {
        for (Field f : fields(s.getClass())) {
            try {
                if (f.getName().equals("success_") && f.getType() == boolean.class) {
                    f.setBoolean(s, true);
                } else if (!f.getType().isPrimitive() && f.get(s) == null) {
                    f.set(s, empty(f.getGenericType()));
                }
            } catch (Exception e) {
                // a field of a type the wire does not carry stays as it is
            }
        }
        return s;
    }

    /** A value of the given type from seed JSON: objects by the struct's field names. */
    static Object fromJson(JsonElement j, Type t) {
        if (j == null || j.isJsonNull()) {
            return empty(t);
        }
        Class<?> c = raw(t);
        switch (code(t)) {
            case PackData.BT_BOOL:
                return c == byte.class || c == Byte.class ? (Object) j.getAsByte() : (Object) j.getAsBoolean();
            case PackData.BT_INT:
                if (c == int.class || c == Integer.class) {
                    return j.getAsInt();
                }
                return c == short.class || c == Short.class ? (Object) j.getAsShort() : (Object) j.getAsLong();
            case PackData.BT_STRING:
                return j.isJsonPrimitive() ? j.getAsString() : j.toString();
            case PackData.BT_FLOAT:
                return c == float.class || c == Float.class ? (Object) j.getAsFloat() : (Object) j.getAsDouble();
            case PackData.BT_BINARY:
                return j.getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            case PackData.BT_STRUCT: {
                PackStruct s = fill((PackStruct) newInstance(c));
                JsonObject o = j.getAsJsonObject();
                for (Field f : fields(c)) {
                    String name = f.getName().substring(0, f.getName().length() - 1);
                    if (o.has(name)) {
                        try {
                            f.set(s, fromJson(o.get(name), f.getGenericType()));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                return s;
            }
            case PackData.BT_VECTOR: {
                ArrayList<Object> list = new ArrayList<Object>();
                for (JsonElement e : j.getAsJsonArray()) {
                    list.add(fromJson(e, arg(t, 0)));
                }
                return list;
            }
            default: {
                TreeMap<Object, Object> map = new TreeMap<Object, Object>();
                for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                    map.put(fromJson(new com.google.gson.JsonPrimitive(e.getKey()), arg(t, 0)),
                            fromJson(e.getValue(), arg(t, 1)));
                }
                return map;
            }
        }
    }

    /** Packs each struct on its own, for the store of what the app sent. */
    static byte[] packStruct(PackStruct s) {
        Out o = new Out();
        s.packData(o);
        return o.bytes();
    }

    static <T> T unpackStruct(byte[] data, Class<T> type) {
        PackData p = new PackData();
        p.resetInBuff(data);
        Object s = newInstance(type);
        try {
            ((PackStruct) s).unpackData(p);
        } catch (PackException e) {
            throw new IllegalStateException(e);
        }
        return type.cast(s);
    }

    /** The static method of a class whose name, after the prefix, is the given name (case and '_' aside). */
    static Method staticMethod(Class<?> c, String prefix, String name) {
        String want = name.replace("_", "");
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (Modifier.isStatic(m.getModifiers()) && n.startsWith(prefix)
                    && n.substring(prefix.length()).replace("_", "").equalsIgnoreCase(want)) {
                return m;
            }
        }
        return null;
    }
}

package com.belrebex.component.volley;

/**
 * A cache of response bodies by key.
 */
public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    void initialize();

    void invalidate(String key, boolean fullExpire);

    void remove(String key);

    void clear();

    /**
     * One cached body with its lifetimes.
     */
    class Entry {
        public byte[] data;
        public long ttl;
        public long softTtl;

        public boolean isExpired() {
            return this.ttl < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            return this.softTtl < System.currentTimeMillis();
        }
    }
}

/*
 * Key-based store of Entry objects, each holding data, a hard expiry and a soft refresh time
 * compared against the current wall clock.
 */
package com.belrebex.minisinglesdk.widget.myimageview.volley;

/**
 * 图片缓存接口，按 key 存取字节数据
 */
public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    void initialize();

    void invalidate(String key, boolean fullExpire);

    void remove(String key);

    void clear();

    class Entry {
        public byte[] data;
        /** 过期时间点 */
        public long ttl;
        /** 需刷新的时间点 */
        public long softTtl;

        public boolean isExpired() {
            // ttl is an absolute System.currentTimeMillis() value, not a duration. An unset ttl of
            // 0 always counts as expired.
            return ttl < System.currentTimeMillis();
        }

        public boolean refreshNeeded() {
            // The same test runs against softTtl, so when softTtl < ttl an entry can need a
            // refresh while it is still unexpired.
            return softTtl < System.currentTimeMillis();
        }
    }
}

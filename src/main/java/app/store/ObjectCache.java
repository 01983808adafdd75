/*
 * Two-level object store with a soft in-memory map in front of PrefsStore's encrypted preferences.
 * Reads check memory first; on a miss they load from preferences and cache only non-null results.
 * Writes replace the memory entry and persist immediately. Both layers key entries by class name,
 * optionally followed by "_" and a caller key.
 */
package app.store;

public class ObjectCache {

    /**
     * The holder class delays creating the singleton until getInstance first touches it, and JVM
     * class initialization runs that creation once.
     */
    public static class CacheHolder {
        public static ObjectCache instance = new ObjectCache();
    }

    public MemoryCache<String, Object> cache = null;

    public static ObjectCache getInstance() {
        return CacheHolder.instance;
    }

    public ObjectCache() {
    }

    /**
     * Class app.X with key "a" gives "app.X_a"; a null key gives just "app.X".
     */
    public final String buildKey(Class<?> clz, String key) {
        if (key != null) {
            return clz.getName() + "_" + key;
        } else {
            return clz.getName();
        }
    }

    public final MemoryCache<String, Object> getCache() {
        if (cache == null) {
            cache = new MemoryCache<String, Object>();
        }
        return cache;
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject(Class<T> clz) {
        return getObjectByKey(clz, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getObjectByKey(Class<T> clz, String key) {
        if (clz == null) {
            return null;
        }

        String clzKey = buildKey(clz, key);

        // Only lookups with a cache miss read preferences, under the same class and key.
        if (getCache().contains(clzKey)) {
            // getCache() in the condition has already created the cache, so the field is non-null
            // here. A null stored by putObject counts as a hit and comes back as null without
            // reading preferences.
            return (T) cache.get(clzKey);
        } else {
            T temp = PrefsStore.getInstance().getObject(clz, key, null, true);
            if (temp != null) {
                // Null results are not cached, so a key absent from preferences is read from
                // preferences again on every call.
                cache.put(clzKey, temp);
            }
            return temp;
        }
    }

    public void putObject(Class<?> clz, Object obj) {
        putObjectByKey(clz, obj, null);
    }

    public void putObjectByKey(Class<?> clz, Object obj, String key) {
        if (clz == null && obj == null) {
            return;
        }

        String clzKey = buildKey(clz, key);
        if (getCache().contains(clzKey)) {
            getCache().remove(clzKey);
        }
        getCache().put(clzKey, obj);
        // Persists under obj's runtime class and the key passed here.
        PrefsStore.getInstance().saveObjectWithKey(obj, key, true);
    }

}

/*
 * Keeps a key-value map that the garbage collector may discard as a whole under memory pressure.
 * The map sits behind one SoftReference, so when it is cleared every entry vanishes at once. Reads
 * then behave as for an empty map, and the next put starts a fresh map.
 */
package app.store;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class MemoryCache<K, V> {
    /**
     * Starts as a reference to null, so no map exists until the first put.
     */
    public SoftReference<HashMap<K, V>> mapRef = new SoftReference<>(null);

    public boolean contains(K key) {
        HashMap<K, V> map = mapRef.get();
        return (map != null && map.containsKey(key));
    }

    public V get(K key) {
        HashMap<K, V> map = mapRef.get();
        if (map != null) {
            return map.get(key);
        } else {
            return null;
        }
    }

    public void put(K key, V value) {
        HashMap<K, V> map = mapRef.get();
        // Rebuilds the map after the reference was cleared or never filled, wrapping it in a new
        // SoftReference.
        if (map == null) {
            map = new HashMap<>();
            map.put(key, value);
            mapRef = new SoftReference<>(map);
        } else {
            map.put(key, value);
        }
    }

    public void remove(K key) {
        HashMap<K, V> map = mapRef.get();
        if (map != null) {
            if(map.containsKey(key)){
                map.remove(key);
            }
        }
    }

}

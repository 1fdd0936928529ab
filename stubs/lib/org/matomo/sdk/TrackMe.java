// Stand-in for the Matomo Android SDK (org.matomo.sdk), which no registry here serves.
// A plain stand-in with only the members the app calls: the values of one hit.
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> values = new LinkedHashMap<>();

    public synchronized TrackMe set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}

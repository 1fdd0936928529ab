// Stand-in for the Matomo Android SDK (org.matomo.sdk), which no registry here serves.
// A plain stand-in with only the members the app calls: hits are logged, never sent.
package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Tracker {

    private final Matomo matomo;
    private final String apiUrl;
    private final int siteId;
    private final TrackMe defaultTrackMe = new TrackMe();
    private String userId;

    Tracker(Matomo matomo, String apiUrl, int siteId) {
        this.matomo = matomo;
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public TrackMe getDefaultTrackMe() {
        return defaultTrackMe;
    }

    public SharedPreferences getPreferences() {
        return matomo.getContext().getSharedPreferences("org.matomo.sdk_" + siteId, Context.MODE_PRIVATE);
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    /** Takes a finished hit; the stand-in only logs it. */
    public Tracker track(TrackMe trackMe) {
        Log.d("Matomo", "hit " + siteId + " " + defaultTrackMe + " " + trackMe);
        return this;
    }
}

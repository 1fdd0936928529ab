// Stand-in for the Matomo Android SDK's TrackHelper (org.matomo.sdk.extra), which no registry here serves.
// A plain stand-in with only the members the app calls: builds a hit and hands it to the tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Download download() {
        return new Download();
    }

    /** Sends the hit built so far; a null tracker sends nothing. */
    public abstract static class BaseEvent {
        abstract TrackMe build();

        /**
         * The library's with() needs a non-null tracker and fails on null; this stub quietly skips
         * a null one.
         */
        public void with(Tracker tracker) {
            if (tracker != null) {
                tracker.track(build());
            }
        }
    }

    public static class Screen extends BaseEvent {
        private final String path;
        private final StringBuilder variables = new StringBuilder();

        Screen(String path) {
            this.path = path;
        }

        public Screen variable(int index, String name, String value) {
            // The library sends these as custom variables in JSON under cvar; this stub joins them
            // as index:name=value; text.
            variables.append(index).append(':').append(name).append('=').append(value).append(';');
            return this;
        }

        @Override
        TrackMe build() {
            return new TrackMe().set("url", path).set("cvar", variables.length() == 0 ? null : variables.toString());
        }
    }

    public static class EventBuilder extends BaseEvent {
        private final String category;
        private final String action;
        private String name;
        private Float value;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public EventBuilder value(Float value) {
            this.value = value;
            return this;
        }

        @Override
        TrackMe build() {
            return new TrackMe().set("e_c", category).set("e_a", action).set("e_n", name)
                    .set("e_v", value == null ? null : String.valueOf(value));
        }
    }

    public static class Download extends BaseEvent {
        @Override
        TrackMe build() {
            return new TrackMe().set("download", "application");
        }
    }
}

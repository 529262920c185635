/*
 * Holds an analytics event's name, origin, parameters and timestamp, and converts it to and from
 * the measurement event type zzaw.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEvent(zzaw event) {
        return new EventRecord(event.n, event.p, event.o.E(), event.q);
    }

    public final zzaw toEvent() {
        // The params bundle is copied into a new Bundle, so the built event does not share this
        // record's bundle instance.
        return new zzaw(this.name, new zzau(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        String str = this.origin;
        String str2 = this.name;
        String obj = this.params.toString();
        return "origin=" + str + ",name=" + str2 + ",params=" + obj;
    }
}

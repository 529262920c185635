package db;

/** Answer of the pre-order schedule dialog. */
public interface ScheduleCallback {
    void onScheduleCancelled(String value);

    void onScheduleConfirmed(String value);
}

package app.tasks;

import app.viewmodel.SlotStatusViewModel;

/** A keyed Runnable posted by a screen's handler; the key picks the step it runs. */
public final class ProfileRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ProfileRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // The slot-pass status, re-checked every 10 s (SlotStatusViewModel.scheduleStatusUpdate).
                ((SlotStatusViewModel) target).updateStatus();
                return;
            default:
                return;
        }
    }
}

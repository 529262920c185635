package listeners;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared failure listener of the splash screen's dynamic-link lookup. A failed lookup is only
 * logged, so the splash stays where it is.
 */
public final class OkDialogListener implements OnFailureListener {

    public static final OkDialogListener INSTANCE = new OkDialogListener();

    private OkDialogListener() {
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}

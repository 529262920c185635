/*
 * One observer class serves two LiveData streams, chosen by type: 0 receives a downloaded File and
 * opens it as a PDF, and any other value receives a String and shows it in a dialog. The activity
 * passed in is the target of both actions.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.AppUtils;

import com.pririnex.daldazo.webutils.WebAppViewActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class WebAppViewObserver implements Observer {
    public final int type;
    public final WebAppViewActivity activity;

    public WebAppViewObserver(WebAppViewActivity webAppViewActivity, int type) {
        this.type = type;
        this.activity = webAppViewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                WebAppViewActivity activity = this.activity;
                File file = (File) obj;
                int i = WebAppViewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the download dialog, if one is showing, before handing the file to a
                // viewer.
                DialogFragment downloadDialog = activity.downloadDialog;
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                // Converts the file to a content URI through the FileProvider registered under
                // this authority, for use by the viewing app.
                Uri uri = FileProvider.getUriForFile(activity, "com.pririnex.compass", file);
                // If no installed app can view the PDF, startActivity throws and the failure is
                // logged and reported to the user.
                try {
                    // Replaces the VM policy with an empty one, so no VM-level StrictMode checks
                    // apply from here on.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
                    // content URI.
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "application/pdf");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showDialog(activity, "", "Unable to open the PDF.");
                }
                return;
            }
            default: {
                WebAppViewActivity activity = this.activity;
                String msg = (String) obj;
                int i = WebAppViewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An empty message shows nothing.
                if (msg != null && msg.length() != 0) {
                    AppUtils.showDialog(activity, "", msg);
                }
                return;
            }
        }
    }
}

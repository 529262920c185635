/*
 * Volley success listener for file downloads; the response triple carries the body bytes, a status
 * code and a file name. The response's code, or the shared statusCode when the response has none,
 * is written back into statusCode and picks the path. A 2xx reply with a body is saved as a file
 * and passed to onFile; anything else is parsed as JSON and passed to onError. A failure while
 * saving also goes to onError, with the exception text under "message".
 */
package responses;

import android.content.Context;
import android.os.Environment;

import com.android.volley.Response;

import app.AppSession;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Triple;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * Receives a file download (body, status code, file name from content-disposition). A 2xx body is
 * written to the given folder, or to the app's Downloads folder when none is given, and handed to
 * onFile with the code; any other reply goes to onError as JSON.
 */
public final class FileResponseListener implements Response.Listener<Triple<byte[], Integer, String>> {
    public final File directory;
    public final Function2<File, Integer, ?> onFile;
    public final Ref.IntRef statusCode;
    public final Function2<JSONObject, Integer, ?> onError;

    public FileResponseListener(File directory, Function2<File, Integer, ?> onFile, Ref.IntRef statusCode,
                                Function2<JSONObject, Integer, ?> onError) {
        this.directory = directory;
        this.onFile = onFile;
        this.statusCode = statusCode;
        this.onError = onError;
    }

    @Override
    public void onResponse(Triple<byte[], Integer, String> response) {
        // A null code in the response falls back to the value already in statusCode; the result is
        // stored back, so the shared holder reflects this reply.
        int code = response.getSecond() != null ? response.getSecond() : statusCode.element;
        statusCode.element = code;
        byte[] data = response.getFirst();
        // A 2xx code with no body is also treated as an error; for example, 204 with null data
        // reaches onError with an empty JSON object.
        if (code < 200 || code > 299 || data == null) {
            onError.invoke(parse(data), code);
            return;
        }
        try {
            String name = response.getThird();
            // Quote marks from content-disposition are removed and spaces trimmed; for example,
            // "report.pdf" in quotes becomes report.pdf. A blank name falls back to
            // transaction_report.pdf.
            name = name == null || name.trim().isEmpty() ? "transaction_report.pdf" : name.replace("\"", "").trim();
            File folder = directory;
            if (folder == null) {
                Context context = AppSession.sharedInstance.appContext;
                folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // getExternalFilesDir returns null when external storage is not available; the
                // internal files folder is used then.
                if (folder == null) {
                    folder = context.getFilesDir();
                }
            }
            // The result of mkdirs is ignored; if the folder cannot be made, the write below
            // throws and the catch reports it.
            folder.mkdirs();
            // getName keeps only the last path segment, so a name such as a/b.pdf is saved as
            // b.pdf directly in the folder.
            File file = new File(folder, new File(name).getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            onFile.invoke(file, code);
        } catch (Exception e) {
            JSONObject error = new JSONObject();
            try {
                error.put("message", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
                // an empty error object is reported
            }
            onError.invoke(error, code);
        }
    }

    /**
     * A null body and non-JSON text both give an empty object, because the String constructor
     * throws on null and the catch covers it.
     */
    static JSONObject parse(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception notJson) {
            return new JSONObject();
        }
    }
}

/*
 * Fetches a typeface for a font request, caching results by key and reporting either the typeface
 * or a status code in the nested a_2. A lookup first checks an LRU cache of up to 16 typefaces. On
 * a miss it fetches from the font provider on the calling thread and maps the outcome to a status.
 * It builds and caches a typeface only when that status is 0. A single-thread executor, a lock
 * object and a map of consumer lists per key are also created statically.
 */
package g0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class j_2 {
    public static final LruCache<String, Typeface> a = new LruCache<>(16);
    public static final ExecutorService b;
    public static final Object c;
    public static final SimpleArrayMap<String, ArrayList<Consumer<a_2>>> d;

    static {
        // Threads are named fonts-androidx and set their own priority to 10 when they start.
        n threadFactory = new n("fonts-androidx", 10);
        // There are no core threads and at most one thread, with tasks queued on an unbounded
        // deque. Because allowCoreThreadTimeOut is set, that thread ends after 10 seconds idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        b = executor;
        c = new Object();
        d = new SimpleArrayMap<>();
    }

    /**
     * May block the caller while the provider is queried. The key alone decides cache hits, so
     * different requests or styles need different keys.
     */
    public static a_2 a(String key, Context context, FontRequest request, int style) {
        Typeface cached = j_2.a.get(key);
        if (cached != null) {
            return new a_2(cached);
        }
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            // A provider package that can't be found gives status -1.
            return new a_2(-1);
        }
        // 0: usable, 1: no fonts, -2/-3: failure, otherwise the first font's positive result code
        int status;
        if (result.getStatusCode() != 0) {
            // A provider status of 1 maps to -2, and any other nonzero status maps to -3.
            status = result.getStatusCode() == 1 ? -2 : -3;
        } else {
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                status = 1;
            } else {
                status = 0;
                // The first font with a nonzero code decides the status. For example, codes 0 and
                // 3 give 3, while codes 0 and -1 give -3.
                for (FontsContractCompat.FontInfo font : fonts) {
                    int code = font.getResultCode();
                    if (code != 0) {
                        status = code < 0 ? -3 : code;
                        break;
                    }
                }
            }
        }
        if (status != 0) {
            return new a_2(status);
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
        if (typeface != null) {
            j_2.a.put(key, typeface);
            return new a_2(typeface);
        }
        // Creation returned null, so this is reported as -3 and nothing is cached.
        return new a_2(-3);
    }

    /**
     * As built by a, it holds either a typeface with b set to 0, or no typeface and a nonzero
     * status in b.
     */
    public static final class a_2 {
        public final Typeface a;
        public final int b;

        public a_2(int b) {
            a = null;
            this.b = b;
        }

        @SuppressLint("WrongConstant")
        public a_2(Typeface a) {
            this.a = a;
            b = 0;
        }
    }
}

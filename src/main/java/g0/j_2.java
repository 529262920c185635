package g0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class j_2 {
    public static final p.e_2<String, Typeface> a = new p.e_2<>(16);
    public static final ExecutorService b;
    public static final Object c;
    public static final p.g_2<String, ArrayList<i0.a_2<a_2>>> d;

    static {
        n threadFactory = new n("fonts-androidx", 10);
        // Core size 0 with an unbounded queue runs at most one thread, which ends after 10 s idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        b = executor;
        c = new Object();
        d = new p.g_2<>();
    }

    /**
     * Always returns a result, either a typeface or a nonzero status code.
     */
    public static a_2 a(String key, Context context, e_2 request, int style) {
        // A cache hit skips loading entirely.
        Typeface cached = j_2.a.b(key);
        if (cached != null) {
            return new a_2(cached);
        }
        k_2 result;
        try {
            result = d_2.a(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // -1 when the package lookup fails.
            return new a_2(-1);
        }
        // 0: usable, 1: no fonts, -2/-3: failure, otherwise the first font's positive result code
        int status;
        if (result.a != 0) {
            status = result.a == 1 ? -2 : -3;
        } else {
            l_2[] fonts = result.b;
            if (fonts == null || fonts.length == 0) {
                status = 1;
            } else {
                status = 0;
                for (l_2 font : fonts) {
                    int code = font.e;
                    if (code != 0) {
                        // The first nonzero font code wins, and any negative one becomes -3.
                        status = code < 0 ? -3 : code;
                        break;
                    }
                }
            }
        }
        if (status != 0) {
            return new a_2(status);
        }
        Typeface typeface = c0.g_2.a.b(context, null, result.b, style);
        if (typeface != null) {
            // Only successes are cached, so failed keys are loaded again on the next call.
            j_2.a.c(key, typeface);
            return new a_2(typeface);
        }
        // -3 when fonts were found but no typeface could be built from them.
        return new a_2(-3);
    }

    /**
     * Holds either a typeface with code 0, or no typeface and a status code.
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

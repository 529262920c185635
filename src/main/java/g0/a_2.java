/*
 * run takes the listener from field o of the callback, cast to c0.g_2.a_2, and calls e with the
 * typeface only when that listener is non-null.
 */
package g0;

import android.graphics.Typeface;

/* Delivers a loaded typeface to the callback's listener. */
public class a_2 implements Runnable {
    public final m_2 n;
    public final Typeface o;

    public a_2(c_2 owner, m_2 callback, Typeface typeface) {
        n = callback;
        o = typeface;
    }

    @Override
    public void run() {
        m_2 callback = this.n;
        Typeface typeface = this.o;
        b0.h_2.c_2 listener = ((c0.g_2.a_2) callback).o;
        if (listener != null) {
            listener.e(typeface);
        }
    }
}

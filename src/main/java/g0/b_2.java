package g0;

/* Delivers a font loading failure code to the callback's listener. */
public class b_2 implements Runnable {
    public final m_2 n;
    public final int o;

    public b_2(c_2 owner, m_2 callback, int errorCode) {
        n = callback;
        o = errorCode;
    }

    @Override
    public void run() {
        m_2 callback = this.n;
        int errorCode = this.o;
        // The cast requires the callback to be a c0.g_2.a_2, or it throws.
        b0.h_2.c_2 listener = ((c0.g_2.a_2) callback).o;
        // With no listener, the code is dropped.
        if (listener != null) {
            listener.d(errorCode);
        }
    }
}

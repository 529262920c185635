/*
 * ThreadFactory that makes a_2 threads, passing on name a and priority b. Each thread calls
 * Process.setThreadPriority inside its own run, before the runnable starts.
 */
package g0;

import java.util.concurrent.ThreadFactory;

/* Creates named threads that run with a fixed priority. */
public class n implements ThreadFactory {
    public String a;
    public int b;

    public n(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new a_2(runnable, a, b);
    }

    public static class a_2 extends Thread {
        public final int n;

        public a_2(Runnable runnable, String name, int priority) {
            super(runnable, name);
            n = priority;
        }

        @Override
        public void run() {
            // Set here rather than in the constructor so it applies to the new thread, not to the
            // thread that creates it.
            android.os.Process.setThreadPriority(n);
            super.run();
        }
    }
}

package app.function;

/**
 * Callback that takes one argument and returns R.
 */
public interface Function1<P1, R> extends wb.a_2<R> {
    R invoke(P1 p1);
}

package app.function;

/**
 * Callback that takes no arguments and returns R.
 */
public interface Function0<R> extends wb.a_2<R> {
    R invoke();
}

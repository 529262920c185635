/*
 * Declares a no-argument callable returning R, typed as a kotlin.Function.
 */
package app.function;

public interface Function0<R> extends kotlin.Function<R> {
    R invoke();
}

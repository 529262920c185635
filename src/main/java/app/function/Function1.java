/*
 * Declares a one-argument callable from P1 to R, typed as a kotlin.Function.
 */
package app.function;

public interface Function1<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}

/*
 * Calls Throwable.addSuppressed through reflection, using a Method looked up once in the nested
 * holder's static initializer. When no matching method is found, the call does nothing. Any
 * failure from the reflective call is thrown on unchecked, without a throws clause. createStrategy
 * returns a new ReflectionSuppressStrategy each time.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

import ic.ReflectionSuppressStrategy;
import ic.ServiceApi;

import java.lang.reflect.Method;

public class SuppressedExceptions {
    public void addSuppressed(Throwable throwable, Throwable throwable2) {
        try {
            Method addSuppressedMethod = AddSuppressedMethodHolder.addSuppressedMethod;
            // Null means the lookup found no single-Throwable addSuppressed, so nothing is
            // recorded.
            if (addSuppressedMethod != null) {
                // Errors inside addSuppressed, such as self-suppression or a null argument, reach
                // the catch wrapped in InvocationTargetException and are passed on still wrapped.
                addSuppressedMethod.invoke(throwable, throwable2);
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public ServiceApi createStrategy() {
        return new ReflectionSuppressStrategy();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable leaves unchanged; the RuntimeException return
        // type only lets callers write "throw".
        throw (T) thrown;
    }

    /**
     * The JVM runs this static initializer once, on first use of addSuppressedMethod, so the
     * search happens only when needed.
     */
    public static final class AddSuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Object obj;
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    obj = null;
                    break;
                }
                obj = methods[i];
                Method candidate = (Method) obj;
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A method only matches with exactly one parameter of type Throwable; any
                    // other count compares null and fails.
                    if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = (Method) obj;
            // getSuppressed is searched for, but the result is not kept
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                }
                Method method = methods[i2];
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    break;
                }
                i2++;
            }
        }
    }
}

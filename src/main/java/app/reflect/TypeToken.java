/*
 * Captures a full generic type such as List<String> for Gson, either from an anonymous subclass's
 * type argument or from a given Type. Equality and hash depend only on the canonical type.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    /**
     * Computed once at construction, since the type never changes.
     */
    public final int cachedHashCode;

    /**
     * Works only through a subclass: new TypeToken<List<String>>(){} has a parameterized
     * superclass whose first argument is taken, while a plain new TypeToken() throws "Missing type
     * parameter."
     */
    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        if (!(superclass instanceof Class)) {
            this.type = $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.cachedHashCode = this.type.hashCode();
        } else {
            throw new RuntimeException("Missing type parameter.");
        }
    }

    public TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHashCode = this.type.hashCode();
    }

    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)o).type);
    }

    public final int hashCode() {
        return this.cachedHashCode;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}

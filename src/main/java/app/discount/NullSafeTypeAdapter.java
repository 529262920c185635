package app.discount;

import app.stream.JsonReader;
import app.stream.JsonWriter;

/**
 * Wraps another adapter so that JSON null is read and written here, and only non-null values reach
 * the delegate.
 */
public class NullSafeTypeAdapter extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) {
        // 9 is the null token
        if (in.peek() == 9) {
            // Consumes the null token so the reader moves past it; the delegate never sees JSON
            // null.
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

}

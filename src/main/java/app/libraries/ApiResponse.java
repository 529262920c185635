package app.libraries;

/**
 * Reply holder handed to request callbacks: one payload object, the parsed body of the reply.
 * The int given to the constructor is a kind number the handlers always pass as 13; it is kept
 * for them and not used.
 */
public class ApiResponse {

    /** The parsed reply body (a model, a list, a JSON string, ...), or null. */
    public Object data;

    public ApiResponse(int kind) {
    }

    /** Same as {@link #data}, for Kotlin callers that read it as {@code payload}. */
    public final Object getPayload() {
        return this.data;
    }

    /** Same as {@link #data}, for Kotlin callers that read it as {@code body}. */
    public final Object getBody() {
        return this.data;
    }

    /** Same as {@link #data}, for Kotlin callers that read it as {@code result}. */
    public final Object getResult() {
        return this.data;
    }
}

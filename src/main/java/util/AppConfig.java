package util;

/**
 * Small helpers shared by the generated-style binder code.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /**
     * Joins a message and the value it is about, as the binder mapper's tag checks report a root
     * tag that does not match: "The tag for <layout> is invalid. Received: <tag>". A null value
     * reads as "null".
     */
    public static String buildMessage(String message, Object value) {
        return message + value;
    }
}

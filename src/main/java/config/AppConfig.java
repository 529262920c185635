package config;

/**
 * App settings for the pages the account menu opens on fixed hosts. subscriptionPath is the path
 * of the subscription page under the subscriptions host; it is a setting (system property
 * "app.subscription.path", empty by default), like the flavour AppUtils reads.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public final String subscriptionPath = System.getProperty("app.subscription.path", "");

    private AppConfig() {
    }
}

/*
 * Callbacks from the subscription list: show offers for a plan, change a subscribed plan, or
 * cancel one.
 */
package db;

import com.pririnex.daldazo.models.subscription.SubscribedOption;
import com.pririnex.daldazo.models.subscription.SubscriptionOption;

import java.util.ArrayList;

/** Host of the subscription list. */
public interface SubscriptionListener {
    void showOffers(ArrayList<SubscriptionOption> subscriptionOptions, int position);

    void modifySubscription(SubscribedOption subscription);

    /**
     * Gets the whole list of subscribed plans plus the index of the plan to cancel.
     */
    void cancelSubscription(ArrayList<SubscribedOption> subscribedPlans, int position);
}

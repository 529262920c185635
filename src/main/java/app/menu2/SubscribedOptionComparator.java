/*
 * Orders SubscribedOption items so that active ones come first: active maps to 0 and inactive to
 * 1, and two items with the same state compare as equal.
 */
package app.menu2;

import com.pririnex.daldazo.models.subscription.SubscribedOption;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SubscribedOptionComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        boolean isActive = ((SubscribedOption) obj).isActive();
        return ComparisonsKt.compareValues(!isActive ? 1 : 0, !((SubscribedOption) obj2).isActive() ? 1 : 0);
    }
}

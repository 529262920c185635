package app.profile;


import com.pririnex.daldazo.models.menu.Allergen;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Compares by the name of the Allergen held as the second value of each pair.
 */
public final class AllergenNameSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Allergen) ((Pair) t).getSecond()).getName(), ((Allergen) ((Pair) t2).getSecond()).getName());
    }
}

package app.profile;

import c2.w;

import com.pririnex.daldazo.models.menu.Allergen;

import java.util.Comparator;

/**
 * Compares by the name of the Allergen held in each element's o field.
 */
public final class AllergenNameAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return w.h(((Allergen) ((wb.e_2) t).o).getName(), ((Allergen) ((wb.e_2) t2).o).getName());
    }
}

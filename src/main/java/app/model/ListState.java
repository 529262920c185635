/*
 * Holds a copied list of items, a count and an enabled flag, compared by value.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ListState {

    public final List<ListItem> items;
    public final boolean enabled;
    public final int count;

    public ListState(List<ListItem> items, int count, boolean enabled) {
        // Copying the list keeps later changes to the caller's list out of this state; a null list
        // throws here.
        this.items = new ArrayList<>(items);
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ListState)) {
            return false;
        }
        ListState other = (ListState) o;
        // count takes no part in equality or hashing, so states that differ only in count are
        // equal; toString likewise prints only the items.
        return this.items.equals(other.items) && this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(enabled).hashCode();
    }

    @Override
    public String toString() {
        return String.format("{ %s }", items);
    }

}

/*
 * A shared, stateless click listener whose onClick performs no action, so the single INSTANCE can
 * be reused on any view.
 */
package app.globalsearch;

import android.view.View;

import com.pririnex.daldazo.global_search.GlobalSearchActivity;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        int i = GlobalSearchActivity.DEFAULT_INDEX;
    }
}

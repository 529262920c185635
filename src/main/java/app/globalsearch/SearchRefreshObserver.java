/*
 * A second two-mode observer for the search screen, switched by the kind fixed at construction.
 * Kind 0 shows or hides the content layout from a Boolean, in the same way as the binding
 * observer. Every other kind treats each emission only as a signal: it refreshes the cart summary
 * and then redraws the whole result list.
 */
package app.globalsearch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.global_search.GlobalSearchActivity;

import app.databinding.SearchFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRefreshObserver implements Observer {
    public final int kind;
    public final GlobalSearchActivity activity;

    public SearchRefreshObserver(GlobalSearchActivity globalSearchActivity, int i) {
        this.kind = i;
        this.activity = globalSearchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                GlobalSearchActivity globalSearchActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = GlobalSearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(globalSearchActivity, "this$0");
                // A null value is ignored; true gives VISIBLE (0) and false gives GONE (8).
                if (bool != null) {
                    SearchFragmentBinding searchFragmentBinding = globalSearchActivity.binding;
                    if (searchFragmentBinding != null) {
                        searchFragmentBinding.contentLayout.setVisibility(bool.booleanValue() ? 0 : 8);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                break;
            default:
                // The emitted Boolean is never read, so any value, including null or false,
                // triggers the refresh.
                Boolean bool2 = (Boolean) obj;
                GlobalSearchActivity globalSearchActivity2 = this.activity;
                int i2 = GlobalSearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(globalSearchActivity2, "this$0");
                // The summary is updated before the list is redrawn, and the adapter must already
                // be assigned or the observer throws.
                globalSearchActivity2.updateCartSummary();
                RecyclerView.Adapter adapter = globalSearchActivity2.adapter;
                if (adapter != null) {
                    // A full redraw makes every row run onBindViewHolder again and reread its cart
                    // count.
                    adapter.notifyDataSetChanged();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
        }
    }
}

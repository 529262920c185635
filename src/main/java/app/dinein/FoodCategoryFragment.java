/*
 * Shows menu items in a two-column grid. onCreate reads the list from the allfooditemlist
 * argument, and onAttach takes the host activity as the MenuItemListener. onCreateView passes both
 * to MenuItemAdapter, so those two steps must run first. The adapter receives the activity's
 * listener directly, so its selections go to the activity without passing through onItemSelected
 * here.
 */
package app.dinein;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.MenuItemDTO;

import app.databinding.RecyclerBindingBase;
import app.menu2.MenuItemAdapter;

import db.MenuItemListener;

import java.util.ArrayList;

public class FoodCategoryFragment extends Fragment implements MenuItemListener {
    public ArrayList<MenuItemDTO> menuItems;
    public MenuItemListener listener;
    public MenuItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RecyclerBindingBase binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_food_category,
                        container, false);

        adapter = new MenuItemAdapter(getActivity(), menuItems, false, listener);
        // Two columns; the span lookup below decides whether a row takes one or both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Items beyond the first availableCount span the full row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With availableCount 3, positions 0 to 2 each take one of the two columns, and
                // position 3 onward takes the full width.
                if (position > adapter.availableCount - 1) {
                    return 2;
                }
                return 1;
            }
        });

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    /** The page's list adapter, under the name the food-type filter handler uses. */
    public final MenuItemAdapter getMenuAdapter() {
        return adapter;
    }

    @Override
    public void onItemSelected(String itemId) {
        // Passes the selected id on to the host activity.
        listener.onItemSelected(itemId);
    }

    @Override
    public void onItemsUpdated() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity that does not implement MenuItemListener leaves listener null, and the cast
        // failure is swallowed.
        try {
            listener = (MenuItemListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getArguments() != null) {
                // Without the key, getSerializable returns null and menuItems stays null. Only an
                // exception, such as a value that is not an ArrayList, falls back to an empty
                // list.
                menuItems = (ArrayList<MenuItemDTO>) getArguments().getSerializable("allfooditemlist");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            menuItems = new ArrayList<>();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}

/*
 * Lets the user pick a food court from a searchable list. newInstance packs the court list, three
 * lookup maps (as JSON strings) and a drawer flag into the arguments. onCreate parses them into
 * fields, and onCreateView must run after it because it hands those fields to FoodCourtAdapter.
 * Each list row is a JSONArray whose element 0 is an id that keys nameHashes, thumbnailHashes and
 * extraHashes. Search text flows through SearchQueryListener into FoodCourtAdapter.filter, and
 * binding the row of the session's selected court saves its thumbnail hash in shared preferences,
 * which loadFoodCourtImage reads back to draw the location image.
 */
package app.dinein;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.MainDashboard;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.callbacks2.CallbackDispatcher;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;
import app.customize.ViewClickHandler;
import app.databinding.ImageTextBinding2;
import app.databinding.SearchBinding;
import app.util.ViewUtils;

import db.ScheduleCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLocationFragment extends Fragment implements ScheduleCallback {
    public static final int initialPosition = 0;
    public FoodCourtAdapter adapter;
    /**
     * Parsed in onCreate from the arguments; these four fields stay null when no arguments were
     * set.
     */
    public JSONArray foodCourtList;
    public JSONObject nameHashes;
    public JSONObject thumbnailHashes;
    public JSONObject extraHashes;
    public SearchBinding binding;
    public MainDashboard dashboard;
    /**
     * True when the fragment started with the drawer not closed, because onCreate inverts
     * newInstance's flag; resetDrawerHint sets it back to false.
     */
    public boolean drawerOpen;
    public String selectedName;

    /**
     * Shows the cart's time slot in the header, converting it from 24-hour to 12-hour form: a
     * label ending 14:30 appears ending 02:30 PM, with the AM/PM marker text following the default
     * locale.
     */
    public void setLastUpdatedText() {
        try {
            CartManager cartManager = CartManager.instance;
            // An empty slot label leaves the header text as it is.
            if (!cartManager.getSlotLabel().equals("")) {
                String slotLabel = cartManager.getSlotLabel();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                // A label that does not match dd-MM-yyyy HH:mm throws here, so the error is
                // printed and the header text stays unchanged.
                Date date = sdf.parse(slotLabel);
                SimpleDateFormat sdfPreview = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                String formattedDate = sdfPreview.format(date);
                binding.searchHeader.searchContainer.setText("" + formattedDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the saved court thumbnail into clearImageView, showing locationicon as a placeholder.
     * It is called from onCreateView and again from onBindViewHolder each time the selected
     * court's row binds, so the image follows whatever hash that row last stored.
     */
    public final void loadFoodCourtImage() {
        try {
            if (binding.clearImageView != null) {
                // While the fragment is detached, getActivity() returns null and the resulting
                // exception is caught and printed by the surrounding catch.
                SharedPreferences prefs = getActivity().getSharedPreferences(
                        "FoodCourtImage", Context.MODE_PRIVATE);
                // The key is empty until a selected court's row has been bound at least once.
                String thumbnailHash = prefs.getString("FoodCourtImage", "");
                thumbnailHash = thumbnailHash.isEmpty() ? "" : thumbnailHash;

                String url = AppUtils.getImageUrl(thumbnailHash);
                ViewUtils.loadImageWithPlaceholder(binding.clearImageView, url, R.drawable.locationicon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_location,
                container, false);

        binding.searchHeader.preOrderButton.setVisibility(View.GONE);
        // The pre-order button is shown only when the dashboard has exactly two pages and one of
        // them carries the pre-order title; this cast requires the host to be a MainDashboard.
        if (((MainDashboard) getActivity()).pageTitles.size() == 2 &&
                ((MainDashboard) getActivity()).pageTitles.contains(getString(R.string.pre_order))) {
            binding.searchHeader.preOrderButton.setVisibility(View.VISIBLE);
        }

        setLastUpdatedText();

        binding.searchHeader.preOrderButton.setOnClickListener(new SwitchClickListener(this, 16));

        AppSession.getInstance();
        // The same selected-court name is compared against each row's name in onBindViewHolder to
        // decide which thumbnail to save.
        String selectedfoodcourtname = AppSession.sharedInstance.user.getSelectedfoodcourtname();

        binding.emptyTextView.setText(selectedfoodcourtname);

        // Built from the fields parsed in onCreate; setData removes hidden courts before the first
        // draw.
        adapter = new FoodCourtAdapter(getActivity(), foodCourtList,
                nameHashes, thumbnailHashes, extraHashes);

        binding.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.resultsRecyclerView.setAdapter(adapter);

        binding.searchContainer.setOnClickListener(new ViewClickDispatcher(this, 15));

        loadFoodCourtImage();

        AppUtils.hideKeyboard(getActivity(), binding.searchView);
        binding.searchView.setOnCloseListener(new CallbackDispatcher(this, 8));

        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return binding.getRoot();
    }

    /**
     * Each JSON value travels as its serialized string and is parsed back in onCreate, because
     * Bundle cannot hold org.json objects directly.
     */
    public static ChooseLocationFragment newInstance(String foodCourtList, String nameHashes,
                                                     String thumbnailHashes, String extraHashes,
                                                     boolean initialClosedDrawer) {

        ChooseLocationFragment fragment = new ChooseLocationFragment();
        Bundle args = new Bundle();
        args.putString("foodcourtlistdata", foodCourtList);
        args.putString("foodcourtnamehash", nameHashes);
        args.putString("foodcourtthumbnailhash", thumbnailHashes);
        args.putString("foodcourtextrashash", extraHashes);
        args.putBoolean("initialclosedrawer", initialClosedDrawer);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scrolls back to the first row and drops focus and the keyboard; it relies on binding, which
     * exists only after onCreateView.
     */
    public void resetSearch() {
        binding.resultsRecyclerView.scrollToPosition(0);
        binding.searchView.clearFocus();
        AppUtils.hideKeyboard(getActivity(), binding.searchView);
    }

    /**
     * Marks the drawer as closed and restores the tap-to-change hint in the title.
     */
    public void resetDrawerHint() {
        drawerOpen = false;
        binding.titleTextView.setText(getString(R.string.tap_here_to_change_food_court));
    }

    /**
     * ScheduleCallback events are received and ignored on this screen.
     */
    @Override
    public void onScheduleConfirmed(String id) {

    }

    @Override
    public void onScheduleCancelled(String from) {

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the pre-order button.
     */
    public void setButtonVisibility(int visibility){
        binding.searchHeader.preOrderButton.setVisibility(visibility);
    }

    /**
     * Keeps two arrays: allItems holds the courts left after setData drops hidden ones, and
     * filteredItems holds what the RecyclerView shows. Both resolve names and thumbnails through
     * the id at element 0 of each row, and extraHashes is read only inside setData and not stored.
     */
    public class FoodCourtAdapter extends RecyclerView.Adapter {

        public JSONArray allItems;
        public JSONArray filteredItems;
        public JSONObject nameMap;
        public JSONObject thumbnailMap;
        public Context context;

        public FoodCourtAdapter(Context context, JSONArray foodCourtList,
                                JSONObject nameHashes, JSONObject thumbnailHashes, JSONObject extraHashes) {
            this.context = context;
            setData(foodCourtList, nameHashes, thumbnailHashes, extraHashes, false);
            LayoutInflater mInflater = LayoutInflater.from(context);
        }

        // Every space-separated word must match; queries shorter than 3 characters keep the current list.
        public void filter(String charText) {
            // Empty text shows every visible court again; filteredItems then refers to the same
            // array as allItems, not a copy.
            if (charText.isEmpty()){
                filteredItems = new JSONArray();
                filteredItems = this.allItems;
            } else if (charText.length() >= 3) {
                JSONArray _filteredItems = new JSONArray();
                JSONArray items = this.allItems;
                // The whole text must have at least 3 characters, but single words may be shorter:
                // "a b" filters by "a" and then by "b". A doubled space yields an empty word,
                // which every name contains, so that word keeps the list unchanged.
                String[] queries = charText.toLowerCase().split(" ");
                // Each word filters the survivors of the previous word. For example, "north food"
                // keeps names containing "north", then those among them containing "food".
                for (String query : queries) {
                    _filteredItems = new JSONArray();
                    for (int i = 0; i < items.length(); i++) {
                        try {
                            String id = items.getJSONArray(i).getString(0);
                            // A row whose id has no entry in nameMap throws here, so it is dropped
                            // from this pass.
                            String name = nameMap.getString(id).toLowerCase();
                            if (name.contains(query)) {
                                _filteredItems.put(items.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    items = _filteredItems;
                }
                filteredItems = new JSONArray();
                filteredItems = _filteredItems;
            }
            // Runs for every input length, including 1 or 2 characters where filteredItems was not
            // changed.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ImageTextBinding2 itemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.foodcourt_list_item,
                            parent, false);
            return new FoodCourtViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FoodCourtViewHolder viewHolder = (FoodCourtViewHolder) holder;
            try {
                // getName gives an empty string for a row whose id lacks a name, so that row shows
                // blank text.
                String name = getName(position);

                viewHolder.binding.textView.setText(name);

                String url = AppUtils.getImageUrl(getThumbnailHash(position));
                ViewUtils.loadImageWithPlaceholder(viewHolder.binding.imageView, url, R.drawable.locationicon);

                AppSession.getInstance();
                String selectedfoodcourtname = AppSession.sharedInstance.user.getSelectedfoodcourtname();

                // Saves the selected court's thumbnail hash and reloads the location image. This
                // repeats on every bind of that row and never happens while the row is filtered
                // out or not yet scrolled into view.
                if (name.equals(selectedfoodcourtname)) {
                    Context context = getActivity();
                    String thumbnailHash = getThumbnailHash(position);
                    SharedPreferences.Editor prefs = context.getSharedPreferences(
                            "FoodCourtImage", Context.MODE_PRIVATE).edit();
                    prefs.putString("FoodCourtImage", thumbnailHash);
                    prefs.apply();
                    loadFoodCourtImage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Counts the filtered rows, so the list size follows each filter and setData call.
            return filteredItems.length();
        }

        @Override
        public long getItemId(int position) {
            // The id is only the position, so it does not stay with a court when filtering shifts
            // the rows.
            return position;
        }

        /**
         * Reads element 0 of the row as the id and looks it up in nameMap; a missing row or name
         * prints the error and yields an empty string.
         */
        public String getName(int position) {
            try {
                String id = filteredItems.getJSONArray(position).getString(0);
                return nameMap.getString(id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Same lookup as getName but in thumbnailMap, with an empty hash on failure.
         */
        public String getThumbnailHash(int position) {
            try {
                String id = filteredItems.getJSONArray(position).getString(0);
                return thumbnailMap.getString(id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Rebuilds allItems from foodCourtList, leaving out a court only when its extraHashes
         * entry has hidefoodcourt set to true. A missing entry or key throws, is caught, and the
         * court is kept. Any active filter is discarded because filteredItems is reset to the full
         * list. The constructor passes notify as false because the adapter is not yet attached to
         * a RecyclerView.
         */
        public void setData(JSONArray foodCourtList, JSONObject nameHashes,
                            JSONObject thumbnailHashes, JSONObject extraHashes, boolean notify) {
            this.nameMap = nameHashes;
            this.thumbnailMap = thumbnailHashes;

            allItems = new JSONArray();
            filteredItems = new JSONArray();

            try {
                for(int i = 0; i < foodCourtList.length(); i++){

                    boolean hideFoodCourt = false;
                    try {
                        String id = foodCourtList.getJSONArray(i).getString(0);
                        JSONObject extra = extraHashes.getJSONObject(id);
                        hideFoodCourt = extra.getBoolean("hidefoodcourt");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (!hideFoodCourt) {
                        allItems.put(foodCourtList.get(i));
                    }
                }
                // filteredItems is the same array as allItems here, so changing one changes the
                // other until filter assigns a new array.
                filteredItems = allItems;
                if (notify){
                    this.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public class FoodCourtViewHolder extends RecyclerView.ViewHolder {
            public static final int ZERO_POSITION = 0;
            public ImageTextBinding2 binding;

            public FoodCourtViewHolder(ImageTextBinding2 binding) {
                super(binding.getRoot());

                this.binding = binding;

                // Each row gets its own handler, which holds this holder.
                itemView.setOnClickListener(new ViewClickHandler(this, 14));

            }

            /** The sheet this row belongs to (its click handler picks the court through it). */
            public final ChooseLocationFragment getFragment() {
                return ChooseLocationFragment.this;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainDashboard; any other activity makes this cast throw
        // ClassCastException.
        dashboard = (MainDashboard) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getArguments() != null) {
                // Parsed in order, so a malformed string stops parsing at that point and leaves
                // that field and the later ones, including drawerOpen, unset.
                foodCourtList = new JSONArray(getArguments().getString("foodcourtlistdata"));
                nameHashes = new JSONObject(getArguments().getString("foodcourtnamehash"));
                thumbnailHashes = new JSONObject(getArguments().getString("foodcourtthumbnailhash"));
                extraHashes = new JSONObject(getArguments().getString("foodcourtextrashash"));
                // Inverted, because the argument says whether the drawer starts closed.
                drawerOpen = !getArguments().getBoolean("initialclosedrawer");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

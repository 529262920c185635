/*
 * Shows one food court's restaurants for a single order mode (delivery, dine-in or preorder) as a
 * list. The restaurant JSON arrives as a string argument, is parsed in onCreate, and can later be
 * replaced through updateRestaurants. The inner adapter reads the fragment's mode flags directly,
 * keeps the rows offered in that mode, moves restaurants that are not open to the end, and dims
 * the rows it treats as unavailable. On attach the fragment registers itself on the MainDashboard
 * host in the slot for its mode.
 */
package app.dinein;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.MainDashboard;

import app.callbacks.LocationObserver;
import app.databinding.RefreshListBinding;
import app.databinding.ReviewItemBinding;
import app.cart2.DialogClickListener;
import app.discount.JsonMapper;
import app.accesscode.ClickDispatcher;
import com.google.gson.reflect.TypeToken;
import app.util.ViewUtils;
import app.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantListFragment extends Fragment {

    /**
     * Parsed payload with an rlist object (headers and values) and an ralive array; it stays null
     * when the argument is missing or fails to parse, which leaves the adapter empty.
     */
    public JSONObject restaurants;
    public static final int DEFAULT_INDEX = 0;
    public RestaurantAdapter adapter;
    public RefreshListBinding binding;
    /**
     * Delivery mode; onCreate sets it for any order type other than dinein or preorder.
     */
    public boolean isDelivery;

    /**
     * Preorder mode, set from the order type and overwritten by updateRestaurants; only the
     * delivery branch of onCreate and updateRestaurants can clear it.
     */
    public boolean isPreorder;

    public String orderType;

    /**
     * Packs the arguments into the fragment's Bundle so they survive re-creation; onCreate and
     * onAttach read them back under the same keys.
     */
    public static RestaurantListFragment newInstance(String restList,
                                                     String foodCourtId,
                                                     String orderType,
                                                     String foodCourtName) {
        RestaurantListFragment fragment = new RestaurantListFragment();
        Bundle args = new Bundle();
        args.putString("restlist", restList);
        args.putString("foodcourtid", foodCourtId);
        args.putString("foodcourtname", foodCourtName);
        args.putString("ordertype", orderType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String restaurantList = getArguments().getString("restlist");
            String foodCourtId = getArguments().getString("foodcourtid");
            String foodCourtName = getArguments().getString("foodcourtname");
            orderType = getArguments().getString("ordertype");

            // Android calls onAttach before onCreate, so this rule overwrites the isDelivery value
            // onAttach derived from an exact match on delivery.
            if (!orderType.equals("dinein") && !orderType.equals("preorder")) {
                isDelivery = true;
                isPreorder = false;
            } else {
                isDelivery = false;
            }

            if (orderType.equals("preorder")) {
                isPreorder = true;
            }
            // A parse failure is only logged, so restaurants keeps its earlier value.
            if (restaurantList != null) {
                try {
                    restaurants = new JSONObject(restaurantList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * isPreorder must be set before re-filtering because filterRestaurants reads the fragment's
     * flag; before onCreateView there is no adapter yet, and the new data is picked up when it is
     * built.
     */
    public void updateRestaurants(JSONObject rList,
                                  String categoryName,
                                  String categoryId,
                                  boolean preOrder) {
        this.isPreorder = preOrder;
        this.restaurants = rList;
        if (adapter != null) {
            adapter.data = rList;
            adapter.filterRestaurants();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            orderType = getArguments().getString("ordertype");
        }
        // Registers this fragment on the host under its mode, checking preorder first; the cast
        // assumes the host activity is a MainDashboard.
        if (orderType != null) {
            isDelivery = orderType.equals("delivery");
            if (orderType.equals("preorder")) {
                isPreorder = true;
            }

            if (isPreorder) {
                ((MainDashboard) context).preOrderFragment = this;
            } else if (isDelivery) {
                ((MainDashboard) context).deliveryFragment = this;
            } else {
                ((MainDashboard) context).dineInFragment = this;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_resturant_dine_in, container, false);
        // A null restaurants object gives an adapter with no rows until updateRestaurants supplies
        // data.
        adapter = new RestaurantAdapter(getActivity(), restaurants, isDelivery);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new LocationObserver(this, 13));
        return binding.getRoot();
    }

    public class RestaurantAdapter extends RecyclerView.Adapter {

        /**
         * Unfiltered payload; rows is derived from it by filterRestaurants and must be rebuilt
         * after it changes.
         */
        public JSONObject data;
        /**
         * Filtered rows in display order, each a JSON array whose positions line up with headers.
         */
        public JSONArray rows;
        public Context context;
        /**
         * Column names; a column's position is found with indexOf and used as the index into each
         * row.
         */
        public ArrayList<String> headers;
        /**
         * uniqid values listed in the payload's ralive array.
         */
        public ArrayList<String> aliveNames;
        /** The fragment showing this list (the row click reads its mode and host). */
        public final RestaurantListFragment fragment = RestaurantListFragment.this;

        public class RestaurantViewHolder extends RecyclerView.ViewHolder {

            public static final int VIEW_TYPE = 0;
            public ReviewItemBinding binding;
            /** The adapter this row belongs to (the row click reads its rows). */
            public final RestaurantAdapter parentAdapter = RestaurantAdapter.this;

            public RestaurantViewHolder(ReviewItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                itemView.setOnClickListener(new ClickDispatcher(this, 13));
            }
        }

        /**
         * Filtering and binding read the fragment's isDelivery and isPreorder fields rather than
         * this constructor's argument.
         */
        public RestaurantAdapter(Context context, JSONObject data, boolean isDelivery) {
            this.context = context;
            this.data = data;
            filterRestaurants();
        }

        /**
         * Rebuilds rows in two passes: first keep only rows offered in the current mode, then
         * stably move rows that are closed or not alive behind the open ones. On a JSONException
         * it stops, and rows keeps whatever was last assigned to it, which can be a partly built
         * list.
         */
        public void filterRestaurants() {
            if (data == null) {
                rows = null;
                return;
            }
            try {
                Type preListType = new TypeToken<ArrayList<String>>() {}.getType();
                JsonMapper parser = new JsonMapper();
                headers = parser.fromJson(data.getJSONObject("rlist").getJSONArray("headers").toString(), preListType);
                aliveNames = parser.fromJson(data.getJSONArray("ralive").toString(), preListType);

                // Delivery mode keeps rows whose hasdelivery column is true.
                if (isDelivery) {
                    rows = new JSONArray();
                    int a = 0;
                    JSONArray values = data.getJSONObject("rlist").getJSONArray("values");
                    for (int i = 0; i < values.length(); i++) {
                        JSONArray row = values.getJSONArray(i);
                        if (row.getBoolean(headers.indexOf("hasdelivery"))) {
                            rows.put(a, row);
                            a++;
                        }
                    }
                } else {
                    rows = new JSONArray();
                    int a = 0;
                    JSONArray values = data.getJSONObject("rlist").getJSONArray("values");
                    for (int i = 0; i < values.length(); i++) {
                        JSONArray row = values.getJSONArray(i);
                        if (row.getBoolean(headers.indexOf("hasdinein"))) {
                            // In preorder mode a row stays unless its extras explicitly say
                            // preorder is false; missing or unreadable extras keep it.
                            boolean preorderStatus = true;
                            if (isPreorder) {
                                try {
                                    JSONObject extras = new JSONObject(row.getString(headers.indexOf("extras")));
                                    if (extras.has("preorder")) {
                                        preorderStatus = extras.getBoolean("preorder");
                                    }
                                } catch (Exception ex) {
                                }
                            }

                            if (preorderStatus) {
                                rows.put(a, row);
                                a++;
                            }
                        }
                    }
                }

                // Split rows into available & unavailable
                JSONArray available = rows;
                JSONArray lister = new JSONArray();
                JSONArray temp = new JSONArray();
                int latest = 0;
                int counter = 0;

                // Filter available rows
                for (int i = 0; i < available.length(); i++) {
                    JSONArray row = available.getJSONArray(i);

                    boolean isAvailable;
                    if (isDelivery)
                        isAvailable = AppUtils.isWithinServingTime(getDeliveryServingTime(row), false);
                    else
                        isAvailable = AppUtils.isWithinServingTime(getGeneralServingTime(row), isPreorder);

                    if (!aliveNames.contains(row.getString(headers.indexOf("uniqid")))
                            || !isAvailable)
                    {
                        temp.put(counter++, row);
                    } else {
                        lister.put(latest++, row);
                    }
                }


                // Concatenate available and unavailable parts
                JSONArray concat = new JSONArray();
                counter = 0;

                for (int i = 0; i < lister.length(); i++) {
                    concat.put(counter++, lister.getJSONArray(i));
                }

                for (int i = 0; i < temp.length(); i++) {
                    concat.put(counter++, temp.getJSONArray(i));
                }

                rows = concat;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ReviewItemBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(context),
                            R.layout.resturant_list_item, parent, false);
            return new RestaurantViewHolder(binding);
        }

        /**
         * Every view changed here is set in both branches because holders are recycled and would
         * otherwise keep the state of an earlier row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     int position) {
            if (holder instanceof RestaurantViewHolder) {
                RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) holder;
                try {
                    JSONArray row = rows.getJSONArray(position);
                    restaurantViewHolder.binding.reviewTextView.setText(row.getString(headers.indexOf("name")));

                    JSONObject extras  = new JSONObject(row.getString(headers.indexOf("extras")));

                    try {
                        if (extras.has("rating")) {
                            restaurantViewHolder.binding.ratingBar.setVisibility(View.VISIBLE);
                            // Rounds to one decimal through a US-locale string so the decimal
                            // point parses; for example, 4.26 becomes "4.3" and then 4.3f.
                            float rating = Float.parseFloat(String.format(Locale.US, "%.1f", extras.getDouble("rating")));
                            restaurantViewHolder.binding.ratingBar.setRating(rating);

                        }  else {
                            restaurantViewHolder.binding.ratingBar.setVisibility(View.GONE);

                        }

                        // A missing or unreadable extradetails value, or a non-numeric rating,
                        // lands in the catch below, which hides the description.
                        JSONObject extraDetails = new JSONObject(extras.getString("extradetails"));
                        if (extraDetails.has("description")) {
                            restaurantViewHolder.binding.nameTextView.setVisibility(View.VISIBLE);
                            restaurantViewHolder.binding.nameTextView.setText(extraDetails.getString("description"));
                        } else {
                            restaurantViewHolder.binding.nameTextView.setVisibility(View.GONE);
                        }
                    } catch (JSONException je) {
                        restaurantViewHolder.binding.nameTextView.setVisibility(View.GONE);
                    }

                    ViewUtils.loadImage(restaurantViewHolder.binding.iconImageView,
                            AppUtils.getImageUrl(row.getString(headers.indexOf("thumbnail"))),
                            R.drawable.locationicon);

                    // Dimming uses its own rule: buffet rows, and in preorder mode every row,
                    // count as active even when absent from aliveNames, so a row that
                    // filterRestaurants sorted to the end can still appear at full opacity.
                    boolean filterPassed;
                    if (isDelivery)
                        filterPassed = AppUtils.isWithinServingTime(adapter.getDeliveryServingTime(row), false);
                    else
                        filterPassed = AppUtils.isWithinServingTime(adapter.getGeneralServingTime(row), isPreorder);

                    boolean hasBuffet = adapter.isBuffet(row);

                    boolean active = isPreorder;
                    if (!isPreorder) {
                        if (aliveNames.contains(row.getString(headers.indexOf("uniqid")))) {
                            active = true;
                        }
                    }
                    if ((hasBuffet || active) && filterPassed) {
                        restaurantViewHolder.binding.containerLayout.setAlpha(1);
                    } else {
                        restaurantViewHolder.binding.containerLayout.setAlpha(0.25f);
                    }
                    if (isDelivery) {
                        restaurantViewHolder.binding.ratingTextView.setVisibility(View.VISIBLE);
                        // The raw column text is shown; for example, "0" shows the no-minimum
                        // string and "150" shows the minimum-order label followed by 150.
                        float minOrder = Float.parseFloat(row.getString(headers.indexOf("minimumdeliveryamount")));

                        if (minOrder > 0) {
                            restaurantViewHolder.binding.ratingTextView.setText(getResources().getString(R.string.minimum_order)
                                    + row.getString(headers.indexOf("minimumdeliveryamount")));
                        } else {
                            restaurantViewHolder.binding.ratingTextView.setText(getResources().getString(R.string.no_minimum_order));
                        }
                        restaurantViewHolder.binding.avatarImageView.setVisibility(View.VISIBLE);
                        restaurantViewHolder.binding.dateTextView.setVisibility(View.VISIBLE);
                        restaurantViewHolder.binding.dateTextView
                                .setText(row.getString(headers.indexOf("deliveredin")));
                    } else {
                        // Dine-in and preorder rows hide the delivery-only fields.
                        restaurantViewHolder.binding.avatarImageView.setVisibility(View.GONE);
                        restaurantViewHolder.binding.ratingTextView.setVisibility(View.GONE);
                        restaurantViewHolder.binding.ratingTextView.setText("");
                        restaurantViewHolder.binding.dateTextView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            // Stays zero until data with a readable rlist has been filtered.
            return rows == null ? 0 : rows.length();
        }

        /**
         * Returns an empty string when the name column cannot be read.
         */
        public String getName(JSONArray row) {
            try {
                return row.getString(headers.indexOf("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Reads genservingtime from the row's extras JSON, returning an empty string when the
         * extras or the key cannot be read.
         */
        public String getGeneralServingTime(JSONArray row) {
            try {
                JSONObject extras = new JSONObject(row.getString(headers.indexOf("extras")));
                return extras.getString("genservingtime");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Same as getGeneralServingTime but for the delservingtime key.
         */
        public String getDeliveryServingTime(JSONArray row) {
            try {
                JSONObject extras = new JSONObject(row.getString(headers.indexOf("extras")));
                return extras.getString("delservingtime");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * False unless the extras JSON parses and has an isbuffet flag, in which case that flag is
         * returned.
         */
        public boolean isBuffet(JSONArray row) {
            boolean buffetFlag = false;
            try {
                JSONObject extras = new JSONObject(row.getString(headers.indexOf("extras")));
                if (extras.has("isbuffet")) {
                    return extras.getBoolean("isbuffet");
                }
            } catch (JSONException ignored) {
            }
            return buffetFlag;
        }
    }

    /**
     * Shows emsg in the default dialog from AppUtils. When the message mentions corporate email in
     * any letter case, a new dialog replaces it, with OK to dismiss and an update-email button
     * handled by DialogClickListener.
     */
    public static void showAlert(
            RestaurantListFragment fragment,
            String emsg
    ) {
        AlertDialog dialog = AppUtils.createAlertDialog(fragment.getActivity());
        if (emsg.toLowerCase().contains("corporate email")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setNegativeButton(fragment.getResources().getString(R.string.ok),
                    (dialog1, which) -> dialog1.dismiss());
            builder.setPositiveButton(R.string.update_emailid, new DialogClickListener(fragment, 3));
            dialog = builder.create();
        }
        dialog.setMessage(emsg);
        dialog.show();
        dialog.show();
    }
}

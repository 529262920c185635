/*
 * Turns two kinds of asynchronous result into UI or response updates, with target and extra
 * supplying the context each callback needs. As a LiveData observer it rebuilds an allergen
 * subtitle from a map of selected allergens: it sorts the entries, joins their names with commas
 * and tints the names with the session location's theme button colour. As a Volley error listener
 * it turns a failed request into a JSON body and a status code and passes both to the request's
 * deliver method.
 */
package app.callbacks2;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.profile.AllergensBackdropFragment;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.menu.Allergen;
import app.databinding.RecyclerListBinding;
import kotlin.Pair;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.network.ApiRequest;
import app.profile.AllergenNameSortComparator;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method casts target and extra to its own types: (RecyclerListBinding,
 * AllergensBackdropFragment) for onChanged, and (ApiRequest, String) for onErrorResponse. Any
 * other pairing throws ClassCastException.
 */
public final class CallbackAdapter implements Response.ErrorListener, Observer {
    public final Object target;
    public final Object extra;

    public CallbackAdapter(final Object target, final Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onChanged(Object selectedAllergens) {
        final RecyclerListBinding fragmentAllergensBackdropBinding = (RecyclerListBinding) this.target;
        final Fragment allergensBackdropFragment = (AllergensBackdropFragment) this.extra;
        final HashMap allergensMap = (HashMap) selectedAllergens;
        final int default_FLAG = AllergensBackdropFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragmentAllergensBackdropBinding, "$fragmentAllergensBackdropBinding");
        Intrinsics.checkNotNullParameter(allergensBackdropFragment, "this$0");
        Log.d("AllergensBackdropFragment", "selectedAllergens.observe");
        final TextView subtitleTextView = fragmentAllergensBackdropBinding.subtitleTextView;
        String s = "";
        // Clears the old subtitle first, so the subtitle stays empty if a later step throws, for
        // example on a null map or a missing session location.
        subtitleTextView.setText("");
        Intrinsics.checkNotNullExpressionValue(allergensMap, "allergensList");
        // Map entries become Pairs ordered by AllergenNameSortComparator, and the second element
        // of each Pair is the Allergen whose name is appended.
        for (Iterator iterator = CollectionsKt.sortedWith(MapsKt.toList(allergensMap), new AllergenNameSortComparator<>()).iterator(); iterator.hasNext();) {
            final Pair entry = (Pair) iterator.next();
            // A comma goes before every name except the first: for Egg then Milk, s becomes "Egg"
            // and then "Egg, Milk". An empty map leaves s empty.
            if (!StringsKt.isBlank(s)) {
                s = s + ", ";
            }
            s = new StringBuilder(s).append(((Allergen) entry.getSecond()).getName()).toString();
        }
        final String s2 = allergensBackdropFragment.getString(R.string.label_selected_allergens) + " " + s;
        final SpannableString text = new SpannableString(s2);
        AppSession.Companion.getInstance();
        // A session location must be set before this observer fires, because a null location
        // throws NullPointerException. A colour string that Color.parseColor cannot read throws
        // IllegalArgumentException.
        final LocationDTO location = AppSession.sharedInstance.location;
        Intrinsics.checkNotNull(location);
        final int color = Color.parseColor(location.getTheme().getButtonbackground());
        final ForegroundColorSpan what = new ForegroundColorSpan(color);
        final int length = allergensBackdropFragment.getString(R.string.label_selected_allergens).length();
        final int labelLength = allergensBackdropFragment.getString(R.string.label_selected_allergens).length();
        // Highlight the allergen names that follow the label and its separating space.
        text.setSpan(what, length, s.length() + labelLength + 1, 33);
        fragmentAllergensBackdropBinding.subtitleTextView.setText(text);
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final ApiRequest apiRequest = (ApiRequest) this.target;
        final String s = (String) this.extra;
        Intrinsics.checkNotNullParameter(apiRequest, "this$0");
        Intrinsics.checkNotNullParameter(s, "$finalEndPoint");
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devinfo", "fail");
            jsonObject.put("result", "fail");
            jsonObject.put("message", "Something went wrong please try again (X4D0F0KGF)");
            final NetworkResponse networkResponse = volleyError.networkResponse;
            // A null networkResponse means no HTTP reply arrived, for example on a timeout. The
            // status code is then left as it was.
            if (networkResponse != null) {
                apiRequest.setStatusCode(networkResponse.statusCode);
                // Endpoints under v2/app/ send their own JSON error body.
                if (StringsKt.contains(s, "v2/app/", false)) {
                    final byte[] data = volleyError.networkResponse.data;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    // An empty body keeps the default "fail" object but carries the server's
                    // status code.
                    if (data.length != 0) {
                        final byte[] body = volleyError.networkResponse.data;
                        Intrinsics.checkNotNullExpressionValue(body, "volleyError.networkResponse.data");
                        final Charset charset = Charsets.UTF_8;
                        final String bodyText = new String(body, charset);
                        // Replaces the whole default object. Malformed text throws JSONException
                        // and leaves the default object in place.
                        jsonObject = new JSONObject(bodyText);
                    }
                    // Checked only after a successful parse, so a 401 with a malformed body skips
                    // handleUnauthorized.
                    if (apiRequest.getStatusCode() == 401) {
                        AppUtils.handleUnauthorized();
                    }
                } else {
                    // Other endpoints always report 400, so a 500 from the server is delivered as
                    // 400.
                    apiRequest.setStatusCode(400);
                    jsonObject.put("result", "error");
                    jsonObject.put("message", "Something went wrong please try again (X4D0F0KRE)");
                }
            } else {
                jsonObject.put("result", "error");
                jsonObject.put("message", "Time Out, Please try after sometime (X4D0F0KGTO)");
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
            try {
                jsonObject.put("message", "Something went wrong please try again (X4D0F0KPE)");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        apiRequest.deliver(jsonObject, apiRequest.getStatusCode());
    }
}

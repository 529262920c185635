/*
 * Checks that MenuViewModel fetches the chosen restaurant's menu and turns it into list rows, with
 * category headers mixed in among the food items. The test prepares shared state first: it resets
 * and clears the CartManager2 singleton, signs in, sets the food court to "fc1", and makes that
 * court's first restaurant the cart's restaurant. Only then is a fresh view model created. The
 * test calls requestMenu and polls the loading flag until it drops, then reads the combined rows.
 * Finally it narrows that same list with filterItems and restores it.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.models.CategoryHeader;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;
import com.pririnex.daldazo.models.menu.FoodItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.AppSession;
import app.cart.CartManager2;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

/** The menu screen's view model loads a restaurant's menu (v2/app/menu) from the local server and searches it. */
@RunWith(RobolectricTestRunner.class)
public class MenuViewModelTest {
    private static final String ASHA = "9876543210";
    /**
     * Created last in setUp, after the session and the cart's restaurant are in place.
     */
    private MenuViewModel viewModel;

    @Before
    public void setUp() {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
        // CartManager2.instance outlives each test, so leftover items from earlier tests are
        // cleared here. Without this, the containsKey check below could pass on ids that this menu
        // request never registered.
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
        // Sign in as the OTP screen does (the menu reply carries the user).
        OrderHistoryActivityTest.login(manager, ASHA);
        // The food court and the restaurant the user picked from the food court list.
        Reply courts = awaitReply(r -> manager.getFoodCourtList(r, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null)));
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        // This is the first restaurant listed under "fc1". Every food id the menu returns is
        // expected to start with its prefix "fc1:r1:".
        CartManager2.instance.restaurant = ((FoodCourtList) courts.response.data).getRestuarant_details().get("fc1").get(0);
        viewModel = new MenuViewModel(RuntimeEnvironment.getApplication());
    }

    /**
     * Wraps any request call that takes a Reply, so awaitReply can send it and wait on it in one
     * step.
     */
    private interface Send {
        void to(Reply reply);
    }

    /**
     * Creates the Reply, hands it to the call, then blocks on await. Callers read response.data
     * from the returned reply.
     */
    private static Reply awaitReply(Send send) {
        Reply reply = new Reply();
        send.to(reply);
        return reply.await();
    }

    /**
     * Collects the ids of FoodItem rows only, skipping CategoryHeader rows and keeping list order.
     * This lets the filter checks compare dishes without the headers.
     */
    private List<String> foodIds() {
        List<String> ids = new ArrayList<>();
        for (Object row : viewModel.getCombinedItems().getValue()) {
            if (row instanceof FoodItem) ids.add(((FoodItem) row).getFoodid());
        }
        return ids;
    }

    @Test
    public void requestMenuListsTheRestaurantsItemsUnderTheirCategories() {
        viewModel.requestMenu(null);
        // Loading must already be true as soon as requestMenu returns, before the reply arrives.
        assertTrue(viewModel.getLoading().getValue());
        AppTestSupport.waitUntil(() -> !viewModel.getLoading().getValue());
        // A successful load leaves the error message blank.
        assertEquals("", viewModel.getErrorMessage().getValue());
        ArrayList<Object> rows = viewModel.getCombinedItems().getValue();
        assertTrue(rows.get(0) instanceof CategoryHeader);
        List<String> ids = foodIds();
        assertTrue(ids.contains("fc1:r1:f1"));
        for (String id : ids) {
            assertTrue(id, id.startsWith("fc1:r1:"));
            assertTrue(CartManager2.instance.foodItemsById.containsKey(id));
        }
        assertFalse(viewModel.getSessionLabel().getValue().isEmpty());

        // The menu search keeps the items that match every word.
        viewModel.filterItems("rice chicken");
        // Of the whole menu, only "fc1:r1:f3" holds both words.
        assertEquals(List.of("fc1:r1:f3"), foodIds());
        viewModel.filterItems("");
        // An empty query brings back every item. List.equals compares in order, so the original
        // order must be restored too.
        assertEquals(ids, foodIds());
    }
}

package app.globalsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.global_search.Dish;
import com.pririnex.daldazo.models.scanandgo.CompactMenu;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;
import com.pririnex.daldazo.models.scanandgo.CompactMenuRequest;
import com.pririnex.daldazo.models.scanandgo.CompactMenuResponse;
import com.pririnex.daldazo.models.scanandgo.MenuCompacExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.ApiResponseHandler;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import search.SearchHeader;
import search.SearchState;
import search.SearchTab;

/** The global search over the food court's compact menu (v2/app/menu/compact) by dishes, categories and restaurants. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchViewModelTest {
    private GlobalSearchViewModel viewModel;

    @Before
    public void setUp() {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
        CartManager2.instance.resetOrderState();
        // The food court list the food court screen keeps in the session, and the court chosen there.
        Reply courts = new Reply();
        manager.getFoodCourtList(courts, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null));
        assertEquals(0, (int) courts.await().code);
        AppSession.sharedInstance.foodCourtList = (FoodCourtList) courts.response.data;
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        // The compact menu request the search screen starts with (BarcodeViewModel.callCompactMenuRequest).
        Reply compact = new Reply();
        manager.trackRequest(compact);
        new ApiRequest(new ApiResponseHandler(manager, compact, 0), compact, "COMPACT_MENU")
                .sendJson(1, "v2/app/menu/compact", new JsonMapper().toJson(new CompactMenuRequest("fc1", null, false, new MenuCompacExtras())));
        assertEquals(0, (int) compact.await().code);
        ArrayList<CompactMenuItem> items = new ArrayList<>();
        for (CompactMenu menu : ((CompactMenuResponse) compact.response.data).getMenuData().values()) {
            items.addAll(menu.getMenu());
        }
        viewModel = new GlobalSearchViewModel(RuntimeEnvironment.getApplication());
        viewModel.getMenuItems().setValue(items);
    }

    /** Types a query as the screen's SearchQueryListener does and waits for result rows whose first row holds the expected text. */
    private List<Object> type(String query, String expected) {
        viewModel.getQuery().setValue(query);
        viewModel.getQueryFlow().setValue(query);
        AppTestSupport.waitUntil(() -> viewModel.results.getValue() instanceof SearchState.Results
                && ((SearchState.Results) viewModel.results.getValue()).items.get(0).toString().contains(expected));
        return ((SearchState.Results) viewModel.results.getValue()).items;
    }

    @Test
    public void searchesDishesCategoriesAndRestaurants() {
        // Dishes: every word must be in the name or description; rows are grouped under their restaurant.
        List<Object> rows = type("rice chicken", "From Spice Route");
        assertEquals(2, rows.size());
        assertEquals("From Spice Route", ((SearchHeader) rows.get(0)).subtitle);
        assertEquals("fc1:r1:f3", ((Dish) rows.get(1)).getCompactMenuItem().getFoodid());

        // Categories: the same query box, switched to the categories tab.
        viewModel.getQuery().setValue("meals");
        viewModel.setFilter(SearchTab.Categories.INSTANCE);
        AppTestSupport.waitUntil(() -> viewModel.results.getValue() instanceof SearchState.Results
                && ((SearchState.Results) viewModel.results.getValue()).items.get(0).toString().contains("title=Meals"));
        for (Object row : ((SearchState.Results) viewModel.results.getValue()).items) {
            if (row instanceof Dish) assertEquals("Meals", ((Dish) row).getCompactMenuItem().getCategory());
        }

        // Restaurants: matched by name or description among the food court's restaurants.
        viewModel.setFilter(SearchTab.Restaurants.INSTANCE);
        rows = type("spice", "Restaurant(");
        assertEquals(1, rows.size());
        assertEquals("fc1:r1", ((Restaurant) rows.get(0)).getUniqid());
    }
}

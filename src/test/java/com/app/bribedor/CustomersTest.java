/*
 * Drives the customer screens under Robolectric against StubServer. These are the list reached
 * from MainActivity's drawer, the detail screen, and the edit screen for both creating and
 * updating. Helpers lay out RecyclerViews and read row texts, tap rows, pick from list dialogs,
 * follow started activities by their intents and take the network away. Tests add customers to the
 * server before startMain, whose first sync brings them into the app. They then check what the
 * screens show, what is stored locally with its Dirty state, and which POST or PUT requests
 * reached the server.
 */
package com.app.bribedor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.presentation.customer.CustomerDetailActivity;
import com.app.bribedor.presentation.customer.CustomerEditActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.property.PropertyDetailActivity;
import com.app.bribedor.presentation.property.PropertyEditActivity;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static android.content.Context.CONNECTIVITY_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A very tall window lets each RecyclerView lay out all its rows, because rows() and tapRow() only
 * see the child views that exist after layout.
 */
@Config(qualifiers = "w480dp-h4000dp")
public class CustomersTest extends AppTestCase {

    /** The texts of one view of each row of a list, in order. */
    static List<String> rows(RecyclerView list, Function<View, View> text) {
        // Layout runs first so the children match the adapter's current contents, for example
        // after a search filter changed them.
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // text picks the view inside a row, and that view must be a TextView or the cast
            // fails.
            texts.add(((TextView) text.apply(list.getChildAt(i))).getText().toString());
        }
        return texts;
    }

    static List<String> rows(Activity activity, Function<View, View> text) {
        return rows((RecyclerView) activity.findViewById(R.id.recyclerView), text);
    }

    static List<String> names(Activity activity) {
        return rows(activity, row -> row.findViewById(R.id.tvName));
    }

    static void layOut(RecyclerView list) {
        // Requests a layout, then runs the looper until none is pending, so the children reflect
        // the latest adapter data.
        list.requestLayout();
        idleUntil(() -> !list.isLayoutRequested());
    }

    static void tapRow(RecyclerView list, int row) {
        layOut(list);
        // row is a child index. It equals the adapter position only while the list is unscrolled
        // and every row is laid out.
        list.getChildAt(row).performClick();
        // The condition is already true, so this runs the main looper once and the click's effects
        // are processed.
        idleUntil(() -> true);
    }

    /** Bodies of the POST requests on a path. */
    static List<JsonObject> posts(String path) {
        List<JsonObject> bodies = new ArrayList<>();
        // Each recorded request carries its method and body. Only POST bodies are kept, in the
        // order they arrived.
        server.requests(path).stream().filter(r -> r.get("method").getAsString().equals("POST"))
                .forEach(r -> bodies.add(r.get("body").getAsJsonObject()));
        return bodies;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next intent the activity started and builds the target from it, so extras such
        // as ids carry over. The test fails if a different activity was started next.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks an entry of the latest list dialog (appcompat or platform). */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can be either AlertDialog class, so both are handled; any other dialog
        // type fails the cast.
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        // Clicks by position without a view, passing the position again as the item id.
        list.performItemClick(null, index, index);
        idleUntil(() -> true);
    }

    /** Takes the network away; the returned runnable brings it back. */
    static Runnable goOffline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(CONNECTIVITY_SERVICE);
        // Keeps the current network info so the returned runnable can restore it; until then the
        // app sees no active network.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        return () -> shadowOf(manager).setActiveNetworkInfo(network);
    }

    static Customer stored(long id) {
        // Reads the local copy straight from the repository, blocking until it is returned.
        return CustomerInjection.getCustomerRepository(app()).getLocal(id).blockingGet();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * JSON in the server's field names for a new customer. The phone is fixed, so only email and
     * mobile vary, and tags are empty.
     */
    static JsonObject customer(String first, String last, String email, String mobile) {
        JsonObject customer = new JsonObject();
        customer.addProperty("contact_first_name", first);
        customer.addProperty("contact_last_name", last);
        customer.addProperty("email", email);
        customer.addProperty("phone", "512-555-0199");
        customer.addProperty("mobile", mobile);
        customer.addProperty("tags", "");
        return customer;
    }

    @Test
    public void listShowsActiveCustomersByFirstNameAndSearchFilters() {
        // Stored before the first sync. The [Inactive] name must not be listed, and Abe must sort
        // first.
        server.store("customers", customer("[Inactive] Dan", "Fox", "dan@example.com", ""));
        server.store("customers", customer("Abe", "Zorn", "abe@example.com", ""));
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_customers);
        List<String> all = names(main);
        List<String> sorted = new ArrayList<>(all);
        // The shown names must already be in natural string order.
        sorted.sort(null);
        assertEquals(sorted, all);
        // Ann Lee and Bob Ortiz are already on the server before this test adds anyone.
        assertEquals(Arrays.asList("Abe Zorn", "Ann Lee", "Bob Ortiz"), all.subList(0, 3));
        assertTrue(all.stream().noneMatch(name -> name.contains("Inactive")));

        Toolbar toolbar = main.findViewById(R.id.includedToolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Each of these queries leaves one customer although neither word is in the names, so the
        // search matches more than the shown name.
        search.setQuery("guadalupe", false);
        idleUntil(() -> names(main).equals(Arrays.asList("Bob Ortiz")));
        search.setQuery("residential", false);
        idleUntil(() -> names(main).equals(Arrays.asList("Ann Lee")));
        // an empty query brings the whole list back
        search.setQuery("", false);
        idleUntil(() -> names(main).equals(all));
    }

    @Test
    public void detailCallsTextsMailsAndOpensPropertiesAndTheForms() {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_customers);
        // Taps the row whose name is Ann Lee; the detail screen then opens for that customer.
        tapRow(main.findViewById(R.id.recyclerView), names(main).indexOf("Ann Lee"));
        CustomerDetailActivity detail = next(main, CustomerDetailActivity.class);
        assertEquals("Ann Lee", ((TextView) detail.findViewById(R.id.userName)).getText().toString());
        assertEquals("Gate code 1234", ((TextView) detail.findViewById(R.id.customerNote)).getText().toString());

        // Each contact button starts an intent whose data is the customer's number or address:
        // dial, SMS and mail.
        detail.findViewById(R.id.btnPhoneCall).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:512-555-0111", call.getDataString());
        detail.findViewById(R.id.btnMobileText).performClick();
        assertEquals("smsto:512-555-0112", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.btnSendEmail).performClick();
        assertEquals("mailto:ann.lee@example.com", shadowOf(detail).getNextStartedActivity().getDataString());

        // The first property row opens PropertyDetailActivity for property 11.
        tapRow(detail.findViewById(R.id.recyclerViewProperties), 0);
        Intent property = shadowOf(detail).getNextStartedActivity();
        assertEquals(PropertyDetailActivity.class.getName(), property.getComponent().getClassName());
        assertEquals(11, property.getLongExtra(com.app.bribedor.consts.Extras.PROPERTY_ID, 0));

        // A property added from the detail screen has the customer filled in and locked.
        detail.findViewById(R.id.btnAddProperty).performClick();
        PropertyEditActivity add = next(detail, PropertyEditActivity.class);
        idleUntil(() -> ((TextView) add.findViewById(R.id.editCustomer)).getText().toString().equals("Ann Lee"));
        assertFalse(add.findViewById(R.id.editCustomer).isEnabled());
        add.findViewById(R.id.editState).performClick();
        // Takes the first state in the list.
        pick(0);
        type(add, R.id.editCity, "Austin");
        type(add, R.id.editZipCode, "78704");
        type(add, R.id.editAddressLine1, "5 Lamar Blvd");
        shadowOf(add).clickMenuItem(R.id.action_save);
        idleUntil(add::isFinishing);
        // Robolectric does not deliver results by itself. The detail screen's started-for-result
        // intent is fed back with RESULT_OK so the screen reloads its properties.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // A property row's first child holds its address line.
        idleUntil(() -> rows((RecyclerView) detail.findViewById(R.id.recyclerViewProperties),
                row -> ((android.view.ViewGroup) row).getChildAt(0)).contains("5 Lamar Blvd"));

        shadowOf(detail).clickMenuItem(R.id.action_edit);
        // The edit screen receives the customer id, 1 for Ann Lee.
        assertEquals(1, next(detail, CustomerEditActivity.class).getIntent()
                .getLongExtra(com.app.bribedor.consts.Extras.CUSTOMER_ID, 0));
    }

    @Test
    public void detailHidesButtonsWithoutAValue() {
        // A customer with no email or mobile; only the phone call button stays visible, since the
        // phone is always set.
        long id = server.store("customers", customer("Eve", "Stone", "", "")).get("id").getAsLong();
        startMain();
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class,
                CustomerDetailActivity.buildIntent(app(), id)).setup().get();
        // The button visibilities are set along with the loaded data, so the test waits for the
        // name first.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.userName)).getText().length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnPhoneCall).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnMobileCall).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnMobileText).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnSendEmail).getVisibility());
    }

    @Test
    public void createOnlinePostsAtOnceAndTakesTheServerId() {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_customers);
        // The add button on the customers list opens the edit screen for a new customer.
        main.findViewById(R.id.btnAdd).performClick();
        CustomerEditActivity edit = next(main, CustomerEditActivity.class);
        type(edit, R.id.editFirstName, "Dana");
        type(edit, R.id.editLastName, "Ray");
        type(edit, R.id.editPhone, "555");
        edit.findViewById(R.id.editState).performClick();
        // States are picked by their index in state_name_array, and the posted body carries the
        // code IL. The prospect switch turned on next is posted as the string true.
        pick(Arrays.asList(edit.getResources().getStringArray(R.array.state_name_array)).indexOf("Illinois"));
        ((View) edit.findViewById(R.id.switchProspect)).performClick();
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // A progress dialog was shown during the online save and has been dismissed by the time
        // the screen finishes.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        JsonObject posted = posts("/api/v1/customers.json").stream()
                .filter(c -> c.get("contact_first_name").getAsString().equals("Dana")).findFirst().get();
        assertEquals("Dana", posted.get("contact_first_name").getAsString());
        assertEquals("IL", posted.get("state").getAsString());
        assertEquals("true", posted.get("is_prospect").getAsString());
        // The customer is looked up by the id the server assigned, and the local copy under that
        // id must be SYNCED.
        long serverId = server.list("customers").stream()
                .filter(c -> c.get("contact_first_name").getAsString().equals("Dana"))
                .findFirst().get().get("id").getAsLong();
        assertEquals(Dirty.SYNCED, stored(serverId).getDirty());

        // The result is returned to the list so it reloads and shows the new customer.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idleUntil(() -> names(main).contains("Dana Ray"));
    }

    @Test
    public void createOfflineStaysAddedUntilTheNextSync() {
        startMain();
        // The network is taken away before the screen opens, so the save keeps the customer
        // locally only.
        Runnable online = goOffline();
        CustomerEditActivity edit = Robolectric.buildActivity(CustomerEditActivity.class,
                new Intent(app(), CustomerEditActivity.class)).setup().get();
        type(edit, R.id.editFirstName, "Omar");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        // Counted after the offline save, so the later sync must add exactly one POST, found at
        // index before.
        int before = posts("/api/v1/customers.json").size();
        Customer local = CustomerInjection.getCustomerRepository(app())
                .queryLocal(new com.app.bribedor.framework.customer.persistence.SearchCustomersSqlSpecification("Omar"))
                .blockingFirst().get(0);
        // Stored as ADDED, waiting for a sync.
        assertEquals(Dirty.ADDED, local.getDirty());

        // The network is restored before syncing, since the sync needs it to post.
        online.run();
        assertEquals(2, sync());
        List<JsonObject> posted = posts("/api/v1/customers.json");
        assertEquals(before + 1, posted.size());
        assertEquals("Omar", posted.get(before).get("contact_first_name").getAsString());
    }

    @Test
    public void editMarksUpdatedShowsInDetailAndSyncPutsIt() {
        JsonObject started = new JsonObject();
        // Gives server customer 2 a start_date_hour before the first sync. After the edit, the
        // stored copy must still carry a start date.
        started.addProperty("id", 2);
        started.addProperty("start_date_hour", 8);
        server.store("customers", started);
        startMain();
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class,
                CustomerDetailActivity.buildIntent(app(), 2)).setup().get();
        idleUntil(() -> true);
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        CustomerEditActivity edit = next(detail, CustomerEditActivity.class);
        // Waits until the form is filled from customer 2, Bob Ortiz.
        idleUntil(() -> ((TextView) edit.findViewById(R.id.editFirstName)).getText().toString().equals("Bob"));
        type(edit, R.id.editPhone, "5559999");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        // After saving, the local copy is marked UPDATED.
        assertEquals(Dirty.UPDATED, stored(2).getDirty());
        assertNotNull(stored(2).getStartDate());

        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idleUntil(() -> ((TextView) detail.findViewById(R.id.phone)).getText().toString().equals("5559999"));
        // After the edit, the detail screen passes RESULT_OK on to its own caller.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        assertEquals(2, sync());
        // The sync sends the change as a PUT to the customer's path with the new phone, and the
        // server still holds the last name Ortiz.
        JsonObject put = server.lastRequest("/api/v1/customers/2.json");
        assertEquals("PUT", put.get("method").getAsString());
        assertEquals("5559999", put.get("body").getAsJsonObject().get("phone").getAsString());
        assertEquals("Ortiz", server.get("customers", 2).get("contact_last_name").getAsString());
    }
}

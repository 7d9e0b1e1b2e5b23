/*
 * Robolectric tests of the property screens: the list in the main drawer, the add and edit form
 * with its checks, the detail screen with its customer, price, call button and photo strip, the
 * photo pager, what limited users see, and how local changes are marked Dirty and then pushed by
 * sync to the test server. Some helpers come from CustomersTest; in turn, line, addresses, photos,
 * answerCamera, writeJpeg, property and detail serve other tests such as PhotoDrawingTest. Data
 * stored with server.store before startMain shows up in the local database, and photos reads local
 * rows back, whose Dirty state shows what the next sync will send.
 */
package com.app.bribedor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.framework.photo.PhotoInjection;
import com.app.bribedor.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.presentation.customer.CustomerDetailActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.databinding.RecyclerItemPhotoBinding;
import com.app.bribedor.presentation.property.PropertyDetailActivity;
import com.app.bribedor.presentation.property.PropertyEditActivity;
import com.app.bribedor.presentation.property.PropertyPhotoGalleryFragment;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.user.model.User;
import com.bribedor.domain.user.model.UserRoleType;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static com.app.bribedor.CustomersTest.layOut;
import static com.app.bribedor.CustomersTest.next;
import static com.app.bribedor.CustomersTest.pick;
import static com.app.bribedor.CustomersTest.posts;
import static com.app.bribedor.CustomersTest.rows;
import static com.app.bribedor.CustomersTest.tapRow;
import static com.app.bribedor.CustomersTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 4000dp-tall screen lets the list lay out every row, so rows can be reached by index with
 * getChildAt.
 */
@Config(qualifiers = "w480dp-h4000dp")
public class PropertiesTest extends AppTestCase {

    /** A text line of a property row (0 address, 1 city, 2 customer); the row binding leaves no ids. */
    static View line(View row, int index) {
        // This depends on the row's layout order: child 1 must be a ViewGroup that holds the
        // lines, so changing the row layout breaks the lookup.
        return ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(index);
    }

    static List<String> addresses(Activity activity) {
        // Addresses in on-screen order, so an index found here also indexes the list's children
        // and the other line lists.
        return rows(activity, row -> line(row, 0));
    }

    static List<Photo> photos(long propertyId) {
        // Local photo rows of one property, blocking until the repository's first result.
        return PhotoInjection.providePhotoRepository(app())
                .queryLocal(new GetPhotosByPropertyIdSqlSpecification(propertyId)).blockingFirst();
    }

    /** Answers the camera started by an activity (or its fragment) with a JPEG at EXTRA_OUTPUT. */
    static void answerCamera(Activity activity) throws Exception {
        // pick(0) chooses the first entry of the source dialog, the camera; pick(1) is used for
        // the gallery in photosAddDeleteAndPage.
        pick(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written under the images directory with the output Uri's last path segment
        // before the result is delivered, because the result carries no data and the app reads the
        // file at that location.
        writeJpeg(new File(activity.getExternalFilesDir("images"), output.getLastPathSegment()));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    static void writeJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap compressed at quality 90 gives a small, valid JPEG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * JSON for the server's properties collection, with a fixed city and coordinates; only the
     * customer and the address differ between calls.
     */
    static JsonObject property(long customerId, String address) {
        JsonObject property = new JsonObject();
        property.addProperty("customer_id", customerId);
        property.addProperty("address_line1", address);
        property.addProperty("city", "Austin");
        property.addProperty("latitude", 30.1);
        property.addProperty("longitude", -97.1);
        return property;
    }

    /**
     * Builds the detail for a property id and waits until the customer name is filled in, which
     * shows that the asynchronous load has finished.
     */
    static PropertyDetailActivity detail(long propertyId) {
        PropertyDetailActivity detail = Robolectric.buildActivity(PropertyDetailActivity.class,
                PropertyDetailActivity.buildIntent(app(), propertyId)).setup().get();
        idleUntil(() -> ((TextView) detail.findViewById(R.id.customerName)).getText().length() > 0);
        return detail;
    }

    @Test
    public void listShowsPropertiesOfKnownActiveCustomersAndTakesARowPhoto() throws Exception {
        // Customer 99 is not stored anywhere, so this property must not be listed.
        server.store("properties", property(99, "1 Nowhere Ln"));
        JsonObject inactive = CustomersTest.customer("[Inactive] Ida", "Moe", "", "");
        // The customer is stored first so its server id can be used; the list must hide this
        // property, whose customer is inactive.
        server.store("properties", property(server.store("customers", inactive).get("id").getAsLong(), "2 Gone St"));
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_properties);
        List<String> addresses = addresses(main);
        assertTrue(addresses.containsAll(Arrays.asList("1200 Barton Springs Rd", "3000 Guadalupe St", "4500 Duval St")));
        assertFalse(addresses.contains("1 Nowhere Ln") || addresses.contains("2 Gone St"));
        // This index is used both for the row's customer line and for the list child whose image
        // is tapped.
        int ann = addresses.indexOf("1200 Barton Springs Rd");
        assertEquals("Ann Lee", rows(main, row -> line(row, 2)).get(ann));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Tapping the row's image starts adding a photo for that property instead of opening its
        // detail.
        list.getChildAt(ann).findViewById(R.id.image).performClick();
        idleUntil(() -> true);
        answerCamera(main);
        idleUntil(() -> photos(11).size() == 1);
        // A photo taken offline stays ADDED until a sync sends it.
        assertEquals(Dirty.ADDED, photos(11).get(0).getDirty());

        // Tapping the row itself opens the detail with PROPERTY_ID 11.
        tapRow(list, ann);
        assertEquals(11, next(main, PropertyDetailActivity.class).getIntent()
                .getLongExtra(com.app.bribedor.consts.Extras.PROPERTY_ID, 0));
        main.findViewById(R.id.btnAdd).performClick();
        idleUntil(() -> true);
        next(main, PropertyEditActivity.class);
    }

    @Test
    public void addValidatesInOrderSavesAddedAndSyncPostsItWithItsChildren() throws Exception {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_properties);
        main.findViewById(R.id.btnAdd).performClick();
        idleUntil(() -> true);
        PropertyEditActivity edit = next(main, PropertyEditActivity.class);
        // The price field is visible to the full-rights user.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.editPricePerCut).getVisibility());
        // messages and fixes are parallel arrays. Each save shows the next message and the fix
        // then removes that problem, so the loop proves the check order: customer, state, city,
        // ZIP code, address.
        String[] messages = {"Please choose a customer.", "Please choose a state.", "Please enter the city.",
                "Please enter the ZIP code.", "Please enter the address."};
        Runnable[] fixes = {
            () -> { edit.findViewById(R.id.editCustomer).performClick(); pick(0); },
            () -> { edit.findViewById(R.id.editState).performClick();
                // The state is picked by its position in the name array, which the post later
                // shows as the code IL.
                pick(Arrays.asList(edit.getResources().getStringArray(R.array.state_name_array)).indexOf("Illinois")); },
            () -> type(edit, R.id.editCity, "Springfield"),
            () -> type(edit, R.id.editZipCode, "62701"),
            () -> type(edit, R.id.editAddressLine1, "9 Elm St")};
        for (int i = 0; i < messages.length; i++) {
            shadowOf(edit).clickMenuItem(R.id.action_save);
            idleUntil(() -> true);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            fixes[i].run();
        }
        edit.findViewById(R.id.editType).performClick();
        // The type picked at position 1 is posted as Commercial.
        pick(1);
        type(edit, R.id.editPricePerCut, "30");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The editor was started for a result; giving RESULT_OK back to main makes its list show
        // the new address.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idleUntil(() -> addresses(main).contains("9 Elm St"));

        // The new property is found by its address, since its local id is not known.
        Property local = PropertyInjection.provideRepository(app()).queryLocal(
                new com.app.bribedor.framework.property.persistence.GetAllPropertiesSqlSpecification())
                .blockingFirst().stream().filter(p -> "9 Elm St".equals(p.getAddressLine1())).findFirst().get();
        assertEquals(Dirty.ADDED, local.getDirty());
        // A photo is added to the property before it has ever been synced.
        PropertyDetailActivity detail = detail(local.getId());
        detail.findViewById(R.id.btnAddPhoto).performClick();
        answerCamera(detail);
        idleUntil(() -> photos(local.getId()).size() == 1);

        assertEquals(2, sync());
        // The posted property carries the state code and customer id that were chosen in the form.
        JsonObject posted = posts("/api/v1/properties.json").stream()
                .filter(p -> p.get("address_line1").getAsString().equals("9 Elm St")).findFirst().get();
        assertEquals("Commercial", posted.get("property_type").getAsString());
        assertEquals("IL", posted.get("state").getAsString());
        long serverId = server.list("properties").stream()
                .filter(p -> p.get("address_line1").getAsString().equals("9 Elm St")).findFirst().get().get("id").getAsLong();
        assertEquals(1, posted.get("customer_id").getAsLong());
        // After the sync no photo is left under the local id. The photo now belongs to the server
        // id, is SYNCED, and was posted with that property_id, so children are moved to the
        // parent's server id.
        assertTrue(photos(local.getId()).isEmpty());
        assertEquals(Dirty.SYNCED, photos(serverId).get(0).getDirty());
        assertTrue(posts("/api/v1/photos.json").stream().anyMatch(p -> p.get("property_id").getAsLong() == serverId));
    }

    @Test
    public void anExistingPropertyOpensInTheEditorAndSavesAsUpdated() {
        signIn();
        sync();
        PropertyEditActivity edit = Robolectric.buildActivity(PropertyEditActivity.class,
                PropertyEditActivity.buildIntent(app(), 11)).setup().get();
        // Waits until the form is filled from property 11 before typing over the city.
        idleUntil(() -> "Austin".equals(((TextView) edit.findViewById(R.id.editCity)).getText().toString()));
        type(edit, R.id.editCity, "Round Rock");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        // Only the city changed; the address is kept and the row is marked UPDATED for the next
        // sync.
        Property saved = PropertyInjection.provideRepository(app()).getLocal(11).blockingGet();
        assertEquals("Round Rock", saved.getCity());
        assertEquals("1200 Barton Springs Rd", saved.getAddressLine1());
        assertEquals(Dirty.UPDATED, saved.getDirty());
    }

    @Test
    public void detailShowsCustomerPricingAndOpensCustomerDialerAndGallery() {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_properties);
        tapRow(main.findViewById(R.id.recyclerView), addresses(main).indexOf("1200 Barton Springs Rd"));
        PropertyDetailActivity detail = next(main, PropertyDetailActivity.class);
        idleUntil(() -> ((TextView) detail.findViewById(R.id.customerName)).getText().toString().equals("Ann Lee"));
        // The detail shows the price for each cut and the measurement button to a full-rights
        // user.
        assertEquals("45", ((TextView) detail.findViewById(R.id.priceCut)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnAddMeasurement).getVisibility());

        detail.findViewById(R.id.btnCall).performClick();
        // The call button starts an intent whose data is a tel: Uri for the customer's mobile.
        assertEquals("tel:512-555-0112", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.layoutCustomer).performClick();
        // Tapping the customer block opens that customer's detail, id 1.
        assertEquals(1, next(detail, CustomerDetailActivity.class).getIntent()
                .getLongExtra(com.app.bribedor.consts.Extras.CUSTOMER_ID, 0));

        detail.findViewById(R.id.btnSeeAllPhotos).performClick();
        idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PropertyPhotoGalleryFragment);
        // Back from the gallery pops only the fragment and leaves the detail open.
        detail.onBackPressed();
        idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null);
        assertFalse(detail.isFinishing());

        // Bob has no mobile: no call button
        assertEquals(View.GONE, detail(12).findViewById(R.id.btnCall).getVisibility());
    }

    @Test
    public void restrictedUsersSeeNoPriceMeasurementsOrCustomerScreens() {
        User user = signIn();
        sync();
        // Only the "mobile" permission and the limited role are kept; a new MainActivity then
        // reads this cached user.
        user.setPermissions(Arrays.asList("mobile"));
        user.setRoleType(UserRoleType.LIMITED_ACCESS);
        app().userInteractor.cacheUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        // Both the customer and the property items are hidden from this user.
        assertFalse(drawer.findItem(R.id.nav_customers).isVisible() || drawer.findItem(R.id.nav_properties).isVisible());
        PropertyDetailActivity detail = detail(11);
        assertEquals(View.GONE, detail.findViewById(R.id.priceCut).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnAddMeasurement).getVisibility());
        PropertyEditActivity edit = Robolectric.buildActivity(PropertyEditActivity.class,
                PropertyEditActivity.buildIntent(app(), 0)).setup().get();
        assertEquals(View.GONE, edit.findViewById(R.id.editPricePerCut).getVisibility());
    }

    @Test
    public void photosAddDeleteAndPage() throws Exception {
        // A photo for property 13 is stored on the server; startMain brings it into local storage,
        // so after the camera photo there are two.
        JsonObject synced = new JsonObject();
        synced.addProperty("property_id", 13);
        synced.addProperty("attachment_link_original", "http://127.0.0.1:1/none.jpg");
        long syncedId = server.store("photos", synced).get("id").getAsLong();
        startMain();
        PropertyDetailActivity detail = detail(13);
        RecyclerView strip = detail.findViewById(R.id.recyclerViewPhotos);
        detail.findViewById(R.id.btnAddPhoto).performClick();
        answerCamera(detail);
        idleUntil(() -> photos(13).size() == 2);
        File picked = new File(app().getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        detail.findViewById(R.id.btnAddPhoto).performClick();
        pick(1);
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result is a file Uri to the JPEG written into the cache directory.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idleUntil(() -> photos(13).size() == 3);
        // The strip is laid out before its children are counted.
        layOut(strip);
        assertEquals(3, strip.getChildCount());

        detail.findViewById(R.id.btnSeeAllPhotos).performClick();
        idleUntil(() -> true);
        PropertyPhotoGalleryFragment pager = (PropertyPhotoGalleryFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout);
        idleUntil(() -> ((androidx.viewpager.widget.ViewPager) pager.getView().findViewById(R.id.viewPager)).getAdapter() != null);
        // The pager has one page for each of the three photos.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) pager.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        detail.onBackPressed();
        idleUntil(() -> true);

        // an unsynced photo is removed, a synced one is marked and deleted on the stand-in by the sync
        for (long id : new long[] {photos(13).stream().filter(p -> p.getDirty() == Dirty.ADDED).findFirst().get().getId(), syncedId}) {
            layOut(strip);
            for (int i = 0; i < strip.getChildCount(); i++) {
                RecyclerItemPhotoBinding row = androidx.databinding.DataBindingUtil.getBinding(strip.getChildAt(i));
                // Rows are matched by the bound photo's id, because the order of the strip is not
                // fixed by the test.
                if (row.getPhoto().getId() == id) {
                    strip.getChildAt(i).performLongClick();
                }
            }
            idleUntil(() -> true);
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> photos(13).stream().noneMatch(p -> p.getId() == id));
        }
        // Both photos are gone from the property's list, yet the synced one still exists locally
        // as DELETED until the sync sends its DELETE.
        assertEquals(1, photos(13).size());
        assertEquals(Dirty.DELETED, PhotoInjection.providePhotoRepository(app()).getLocal(syncedId).blockingGet().getDirty());
        assertEquals(2, sync());
        // The sync sends a DELETE to the photo's own endpoint, and the server copy is then
        // removed.
        assertEquals("DELETE", server.lastRequest("/api/v1/photos/" + syncedId + ".json").get("method").getAsString());
        assertNull(server.get("photos", syncedId));

        // a gallery without a property shows an empty pager
        detail.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, PropertyPhotoGalleryFragment.createInstance(0, 0)).commitNow();
        assertNull(((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewPager)).getAdapter());
    }
}

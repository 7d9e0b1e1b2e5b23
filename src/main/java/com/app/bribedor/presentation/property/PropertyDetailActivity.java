/*
 * Shows one property and lets the user open its customer, dial the customer, add or delete photos
 * and open or save measurements. The property, measurements, photos, notes and attachments all
 * come from PropertyDetailViewModel as LiveData, which this activity observes into data binding
 * and the adapters. Clicks arrive as event-bus events in the @Subscribe methods, and each handler
 * either starts another activity, shows a dialog, or places a fragment in frameLayout on the back
 * stack. A camera photo takes two steps: a file uri is created and kept in tempPhotoUri, which is
 * also saved across recreation, and onActivityResult reads it back.
 */
package com.app.bribedor.presentation.property;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bribedor.BribedorApp;
import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.consts.RequestCode;
import com.app.bribedor.databinding.ActivityPropertyDetailBinding;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.customer.CustomerDetailActivity;
import com.app.bribedor.presentation.job.event.CallClickEvent;
import com.app.bribedor.presentation.job.event.CustomerClickEvent;
import com.app.bribedor.presentation.measurement.MeasurementFragment;
import com.app.bribedor.presentation.measurement.MeasurementRecyclerViewAdapter;
import com.app.bribedor.presentation.measurement.event.MeasurementItemClickEvent;
import com.app.bribedor.presentation.measurement.event.MeasurementSavedEvent;
import com.app.bribedor.presentation.photo.PhotoItemLongClickEvent;
import com.app.bribedor.presentation.photo.PhotoRecyclerViewAdapter;
import com.app.bribedor.presentation.property.event.AddMeasurementClickEvent;
import com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.app.bribedor.presentation.shared.base.BaseNoteActivity;
import com.app.bribedor.presentation.shared.base.BaseNotesViewModel;
import com.app.bribedor.presentation.shared.event.AddPhotoClickEvent;
import com.app.bribedor.presentation.shared.factory.IntentFactory;
import com.app.bribedor.utils.Utils;
import com.bribedor.domain.user.model.User;

import org.greenrobot.eventbus.Subscribe;

/**
 * One property: address, customer, sizes, pricing, measurements, photos and notes. Measurements
 * and the photo gallery open as fragments in frameLayout. Returns RESULT_OK once its photos
 * changed.
 */
public class PropertyDetailActivity extends BaseNoteActivity {

    /**
     * The property id is the only extra; onCreate reads it with a default of 0 when it is missing.
     */
    public static Intent buildIntent(Context context, long propertyId) {
        Intent intent = new Intent(context, PropertyDetailActivity.class);
        intent.putExtra(Extras.PROPERTY_ID, propertyId);
        return intent;
    }

    private ActivityPropertyDetailBinding binding;
    private PropertyDetailViewModel viewModel;
    private MeasurementRecyclerViewAdapter measurementAdapter;
    private PhotoRecyclerViewAdapter photoAdapter;
    /**
     * Taken from the app's cached user in onCreate, and passed on every loadProperty call,
     * including the reload after customer detail.
     */
    private User user;
    /**
     * Only assigned at the end of onCreate. The gallery button and the measurement handler read it
     * later, at click time.
     */
    private long propertyId;

    /**
     * The file the camera writes into, read back in onActivityResult.
     */
    private Uri tempPhotoUri;

    /**
     * Bundle key for tempPhotoUri. It lets a camera result that arrives after the activity was
     * recreated still find its file.
     */
    private static final String STATE_TEMP_PHOTO_URI = "temp_property_photo_uri";

    /**
     * The base class gets the same instance that feeds notes and attachments. It is null until
     * onCreate assigns it.
     */
    @Override
    protected BaseNotesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so onActivityResult after a recreation has the uri of the photo the
        // camera was writing.
        if (savedInstanceState != null) {
            tempPhotoUri = savedInstanceState.getParcelable(STATE_TEMP_PHOTO_URI);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_detail);
        // ViewModelProviders keeps this instance across configuration changes, so after a rotation
        // loadProperty runs again on the retained view model.
        viewModel = ViewModelProviders.of(this, PropertyInjection.provideViewModelFactory(this))
                .get(PropertyDetailViewModel.class);

        // The permissions of the stored user decide what is shown; loadProperty needs it too.
        user = BribedorApp.getInstance().getCachedUser()
                .orElseThrow(() -> new RuntimeException("User not found"));

        binding.setUser(user);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData bound inside the layout would not update the views.
        binding.setLifecycleOwner(this);

        initializeToolbar();
        initializeRecyclerViews();

        // The observers are tied to this activity's lifecycle. They run only while it is started,
        // and they are removed when it is destroyed.
        viewModel.getPropertyLiveData().observe(this, property -> binding.setProperty(property));
        // The adapters must already exist here, which is why initializeRecyclerViews runs before
        // these observers.
        viewModel.getMeasurementsLiveData().observe(this, measurements -> measurementAdapter.setMeasurements(measurements));
        viewModel.getPhotosLiveData().observe(this, photos -> photoAdapter.setPhotos(photos));
        viewModel.getNotesLiveData().observe(this, this::setNotes);
        viewModel.getAttachmentsLiveData().observe(this, this::setAttachments);

        binding.btnSeeAllPhotos.setOnClickListener(view ->
                showFragment(PropertyPhotoGalleryFragment.createInstance(propertyId, 0), PropertyPhotoGalleryFragment.TAG));

        // 0 is used when the extra is absent. The observers above are already in place when the
        // load starts.
        propertyId = getIntent().getLongExtra(Extras.PROPERTY_ID, 0);
        viewModel.loadProperty(propertyId, user);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_TEMP_PHOTO_URI, tempPhotoUri);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow goes through onBackPressed, so an open fragment can keep the
        // press, and the fragment stack is popped before the activity finishes.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * A fragment in frameLayout may keep the back press (the drawing tool asks to save first);
     * otherwise super pops the fragment back stack, or finishes when it is empty.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Only BaseFragment subclasses are asked; any other fragment is popped by super.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Subscribe
    public void onCustomerClicked(CustomerClickEvent event) {
        // The request code makes onActivityResult reload the property, but only when customer
        // detail returns RESULT_OK.
        startActivityForResult(CustomerDetailActivity.buildIntent(this, event.getId()), RequestCode.CUSTOMER_DETAIL);
    }

    @Subscribe
    public void onCallClicked(CallClickEvent event) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.getNumber())));
    }

    @Subscribe
    public void onAddPhotoClicked(AddPhotoClickEvent event) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_add_photo)
                .setItems(R.array.dialog_items_add_photo, (dialog, which) -> {
                    // 0 is camera, 1 is gallery, as in R.array.dialog_items_add_photo.
                    if (which == 0) {
                        // A new file uri replaces any earlier one. If the camera is cancelled,
                        // onActivityResult returns early and this uri stays until the next choice.
                        tempPhotoUri = LocalFileStorage.createJpgUri(this);
                        // takePhotoIntent grants the camera write access to tempPhotoUri, so the
                        // photo lands in that file rather than in the result data.
                        startActivityForResult(IntentFactory.takePhotoIntent(tempPhotoUri),
                                RequestCode.PROPERTY_PHOTO_CAMERA);
                    } else {
                        // The picked image comes back as data.getData() in onActivityResult.
                        startActivityForResult(IntentFactory.pickFromGalleryIntent(),
                                RequestCode.PROPERTY_PHOTO_GALLERY);
                    }
                })
                .show();
    }

    @Subscribe
    public void onPhotoItemLongClicked(PhotoItemLongClickEvent event) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_the_photo)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    // The result is set when the delete is asked for, before the view model
                    // finishes it.
                    viewModel.deletePhoto(event.getPhoto());
                    setResult(RESULT_OK);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Subscribe
    public void onAddMeasurementClicked(AddMeasurementClickEvent event) {
        // Takes the property id from the event, not from the propertyId field.
        showFragment(MeasurementFragment.newInstance(0, event.getProperty().getId()), MeasurementFragment.TAG);
    }

    @Subscribe
    public void onMeasurementItemClicked(MeasurementItemClickEvent event) {
        // Opens the clicked measurement, paired with the property this activity was started for.
        showFragment(MeasurementFragment.newInstance(event.getMeasurement().getId(), propertyId),
                MeasurementFragment.TAG);
    }

    @Subscribe
    public void onMeasurementSaved(MeasurementSavedEvent event) {
        // popBackStack is queued, so the reload starts while MeasurementFragment is still leaving
        // frameLayout.
        getSupportFragmentManager().popBackStack();
        viewModel.loadMeasurements();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera, picker or customer detail changes nothing, and no result is set.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The camera's own result data is not used; the photo is read from the saved file uri, and
        // its MIME type is found from that uri.
        if (requestCode == RequestCode.PROPERTY_PHOTO_CAMERA && tempPhotoUri != null) {
            viewModel.savePropertyPhotoFromCamera(tempPhotoUri, Utils.getMimeType(this, tempPhotoUri));
            setResult(RESULT_OK);
        } else if (requestCode == RequestCode.PROPERTY_PHOTO_GALLERY && data != null && data.getData() != null) {
            viewModel.savePropertyPhotoFromGallery(data.getData(), Utils.getMimeType(this, data.getData()));
            setResult(RESULT_OK);
        } else if (requestCode == RequestCode.CUSTOMER_DETAIL) {
            // The customer shown here may have been edited.
            viewModel.loadProperty(propertyId, user);
        }
    }

    /**
     * Each call replaces whatever is in frameLayout and adds a back-stack entry. A back press then
     * removes the fragment and shows what was there before.
     */
    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.frameLayout, fragment, tag)
                .commit();
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title text goes to the toolbar layout's own title view, not to the action bar's
            // title.
            binding.includedToolbar.title.setText(R.string.property_detail_title);
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initializeRecyclerViews() {
        // Both adapters get the event bus from Injection.
        measurementAdapter = new MeasurementRecyclerViewAdapter(Injection.provideEventBus());
        // Nested scrolling is off, so the lists scroll with the enclosing page instead of
        // separately.
        binding.recyclerViewMeasurements.setNestedScrollingEnabled(false);
        binding.recyclerViewMeasurements.setAdapter(measurementAdapter);
        binding.recyclerViewMeasurements.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewMeasurements.setItemAnimator(new DefaultItemAnimator());

        photoAdapter = new PhotoRecyclerViewAdapter(Injection.provideEventBus());
        binding.recyclerViewPhotos.setNestedScrollingEnabled(false);
        binding.recyclerViewPhotos.setAdapter(photoAdapter);
        // The photos show as a single horizontal strip.
        binding.recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewPhotos.setItemAnimator(new DefaultItemAnimator());

        // Both note lists must exist before the first setNotes/setAttachments.
        initializeNoteRecyclerView(binding.includedNotes.recyclerViewNotes);
        initializeAttachmentRecyclerView(binding.includedNotes.recyclerViewAttachments);
    }
}

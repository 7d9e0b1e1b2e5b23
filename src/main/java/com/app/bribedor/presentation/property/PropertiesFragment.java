/*
 * Lists properties and lets the user add, open or photograph them. onCreateView binds the view
 * model, feeds its properties LiveData into the adapter and starts an unfiltered load, and the
 * options menu later turns search-box typing into searchProperties calls. The event handlers start
 * other screens for a result, and onActivityResult answers by reloading the list or saving a
 * photo. photoProperty and tempPhotoUri are written before the camera or gallery starts and are
 * read when its result arrives. reloadProperties keeps the current query, both after a sync and
 * after an add or detail screen returns.
 */
package com.app.bribedor.presentation.property;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.consts.RequestCode;
import com.app.bribedor.databinding.FragmentPropertiesBinding;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.presentation.property.event.AddPropertyClickEvent;
import com.app.bribedor.presentation.property.event.PropertyItemClickEvent;
import com.app.bribedor.presentation.property.event.PropertyItemImageClickEvent;
import com.app.bribedor.presentation.property.viewmodel.PropertiesViewModel;
import com.app.bribedor.presentation.shared.RxSearchViewQueryTextListener;
import com.app.bribedor.presentation.shared.factory.IntentFactory;
import com.app.bribedor.utils.Utils;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the list of properties with their customer and first photo. A tap on a row's image adds
 * a photo to that property.
 */
public class PropertiesFragment extends BaseToolbarFragment {

    private FragmentPropertiesBinding binding;
    private PropertiesViewModel viewModel;
    /**
     * Created in initializeRecyclerView, which runs before the LiveData observer that writes into
     * it.
     */
    private PropertyRecyclerViewAdapter propertyAdapter;
    /**
     * Null until the options menu is built; reloadProperties checks this to fall back to an
     * unfiltered load.
     */
    private SearchView searchView;

    /**
     * The property whose image was tapped and the file the camera writes into, both read back in
     * onActivityResult.
     */
    private Property photoProperty;
    /**
     * Set only when the camera is chosen; the camera branch of onActivityResult saves nothing
     * while it is null.
     */
    private Uri tempPhotoUri;

    /**
     * Holds the search subscription. clear() in onDestroyView disposes it but keeps the container
     * usable if the menu is built again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and no search box exists.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_properties, container, false);

        // Scoped to this fragment, so the view model outlives a recreated view; the factory
        // supplies its dependencies.
        viewModel = ViewModelProviders.of(this, PropertyInjection.provideViewModelFactory(getContext()))
                .get(PropertiesViewModel.class);

        // btnAdd and the progress bar are bound to the view model.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        initializeToolbar();
        // Must run before the observer below, whose callback writes into propertyAdapter.
        initializeRecyclerView();

        viewModel.getPropertiesLiveData().observe(getViewLifecycleOwner(), properties -> {
            // A null value is skipped, so the list already on screen stays.
            if (properties != null) {
                propertyAdapter.setProperties(properties);
            }
        });

        // Unfiltered load, repeated each time the view is created.
        viewModel.loadProperties();

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search, menu);

        // Kept so reloadProperties can reapply whatever query is typed.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // As on the customer list: one search 600 ms after typing stops.
        disposables.add(RxSearchViewQueryTextListener.fromView(searchView)
                .debounce(600, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryText -> viewModel.searchProperties(queryText)));
    }

    @Subscribe
    public void onAddPropertyClicked(AddPropertyClickEvent event) {
        // Passes id 0; a RESULT_OK reply triggers reloadProperties.
        startActivityForResult(PropertyEditActivity.buildIntent(getContext(), 0), RequestCode.PROPERTY_ADD);
    }

    @Subscribe
    public void onPropertyItemClicked(PropertyItemClickEvent event) {
        startActivityForResult(PropertyDetailActivity.buildIntent(getContext(), event.getProperty().getId()),
                RequestCode.PROPERTY_DETAIL);
    }

    @Subscribe
    public void onPropertyItemImageClicked(PropertyItemImageClickEvent event) {
        // Stored before the dialog because the photo only arrives later, in onActivityResult.
        photoProperty = event.getProperty();

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_add_photo)
                .setItems(R.array.dialog_items_add_photo, (dialog, which) -> {
                    // 0 is camera, 1 is gallery, as in R.array.dialog_items_add_photo.
                    if (which == 0) {
                        // The camera writes into this file, and the result reads this field rather
                        // than the returned intent.
                        tempPhotoUri = LocalFileStorage.createJpgUri(getContext());
                        startActivityForResult(IntentFactory.takePhotoIntent(tempPhotoUri), RequestCode.PROPERTY_CAMERA);
                    } else {
                        startActivityForResult(IntentFactory.pickFromGalleryIntent(), RequestCode.PROPERTY_GALLERY);
                    }
                })
                .show();
    }

    @Override
    protected void onSyncFinished(@Nullable Throwable e) {
        super.onSyncFinished(e);

        // Reapplies the current search, so synced changes appear without dropping the filter.
        reloadProperties();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing; even an abandoned camera shot is not saved.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == RequestCode.PROPERTY_ADD || requestCode == RequestCode.PROPERTY_DETAIL) {
            reloadProperties();
        } else if (requestCode == RequestCode.PROPERTY_CAMERA && tempPhotoUri != null) {
            // The mime type is read from the uri rather than assumed.
            viewModel.savePropertyPhotoFromCamera(tempPhotoUri, photoProperty,
                    Utils.getMimeType(getContext(), tempPhotoUri));
        } else if (requestCode == RequestCode.PROPERTY_GALLERY && data != null && data.getData() != null) {
            // The gallery's choice comes back in the result intent, so a missing intent or uri
            // skips saving.
            viewModel.savePropertyPhotoFromGallery(data.getData(), photoProperty,
                    Utils.getMimeType(getContext(), data.getData()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing the stream also removes the query listener from the SearchView through its
        // cancel action.
        disposables.clear();
    }

    /**
     * Keeps the current search, if any; an empty query shows every property.
     */
    private void reloadProperties() {
        // Example: with "oak" typed, this calls searchProperties("oak"); before the menu exists,
        // it calls loadProperties instead.
        if (searchView != null) {
            viewModel.searchProperties(searchView.getQuery().toString());
        } else {
            viewModel.loadProperties();
        }
    }

    private void initializeToolbar() {
        setActivityToolbar(binding.includedToolbar.toolbar);

        binding.includedToolbar.title.setText(R.string.navigation_item_properties);
    }

    private void initializeRecyclerView() {
        // The adapter is given the app's event bus.
        propertyAdapter = new PropertyRecyclerViewAdapter(Injection.provideEventBus());

        binding.recyclerView.setAdapter(propertyAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
    }
}

/*
 * Runs the add-or-edit screen for a single property. onCreate binds the layout, gets the
 * ViewModel, sets up the toolbar and inputs, and starts observers for the property, the customer
 * list and a chosen customer. It then calls viewModel.init with the intent's ids. Each text field
 * pushes every change into the ViewModel through an RxTextWatcher stream. The customer, type and
 * state fields cannot be typed into and open pick lists instead. The save action only asks the
 * ViewModel to save; the outcome comes back as EventBus events, where a validation message becomes
 * a toast and a saved event returns RESULT_OK and closes the screen.
 */
package com.app.bribedor.presentation.property;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.bribedor.R;
import com.app.bribedor.databinding.ActivityPropertyEditBinding;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.presentation.property.event.PropertySavedEvent;
import com.app.bribedor.presentation.property.event.ValidationMessageEvent;
import com.app.bribedor.presentation.property.viewmodel.PropertyEditViewModel;
import com.app.bribedor.presentation.shared.RxTextWatcher;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.bribedor.domain.customer.Customer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PropertyEditActivity extends BaseActivity
{
    private static final String EXTRA_PROPERTY_ID = "extra_property_id";
    private static final String EXTRA_CUSTOMER_ID = "extra_customer_id";

    /**
     * Used when no customer is preset: the customer extra is then absent and reads as 0 in
     * onCreate.
     */
    public static Intent buildIntent(Context context, long propertyId)
    {
        Intent intent = new Intent(context, PropertyEditActivity.class);
        intent.putExtra(EXTRA_PROPERTY_ID, propertyId);
        return intent;
    }

    /**
     * Also carries a customer id, and both ids go straight into viewModel.init.
     */
    public static Intent buildIntent(Context context, long propertyId, long customerId)
    {
        Intent intent = new Intent(context, PropertyEditActivity.class);
        intent.putExtra(EXTRA_PROPERTY_ID, propertyId);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        return intent;
    }

    private ActivityPropertyEditBinding binding;
    private PropertyEditViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled by the customers LiveData. It stays null until the first emission, and until then
     * showCustomersDialog does nothing.
     */
    private List<Customer> customers;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_edit);
        viewModel = ViewModelProviders.of(this, PropertyInjection.provideViewModelFactory(this)).
            get(PropertyEditViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        initializeToolbar();
        initializeUI();

        viewModel.getPropertyLiveData().observe(this, property ->
        {
            binding.setProperty(property);
        });

        viewModel.getCustomersLiveData().observe(this, customers ->
        {
            this.customers = customers;
        });

        // A non-null customer is shown as "first last" and the field is disabled, so it can no
        // longer be changed. A null emission leaves the field untouched.
        viewModel.getCustomerLiveData().observe(this, customer ->
        {
            if (customer != null)
            {
                String name = customer.getContactFirstName() + " " + customer.getContactLastName();
                binding.editCustomer.setText(name);
                binding.editCustomer.setEnabled(false);
            }
        });

        // getLongExtra returns 0 for any extra not put in the intent, so a plain add screen gives
        // init (0, 0).
        viewModel.init(getIntent().getLongExtra(EXTRA_PROPERTY_ID, 0),
            getIntent().getLongExtra(EXTRA_CUSTOMER_ID, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_save, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            case android.R.id.home:
            {
                onBackPressed();
                break;
            }
            // Only starts the save; success or a validation failure arrives later through the two
            // @Subscribe methods below.
            case R.id.action_save:
            {
                viewModel.saveProperty();
                break;
            }
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Subscribe
    public void onValidationMessage(ValidationMessageEvent event)
    {
        // The event carries a string resource id, not text, so it is resolved here before display.
        showToast(getString(event.getStringId()), Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onPropertySaved(PropertySavedEvent event)
    {
        // RESULT_OK tells the starting screen that a property was stored.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initializeToolbar()
    {
        ViewCompat.setElevation(binding.includedToolbar.toolbar, 8);
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // A positive property id means an existing property is being edited; 0, including a
            // missing extra, means a new one is added.
            if (getIntent().getLongExtra(EXTRA_PROPERTY_ID, 0) > 0)
            {
                binding.includedToolbar.title.setText(R.string.property_edit);
            }
            else
            {
                binding.includedToolbar.title.setText(R.string.property_add);
            }
            // The title is shown in the toolbar's own title view set above, not in the action bar
            // title.
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initializeUI()
    {
        // TYPE_NULL keeps the keyboard from opening, so these three fields get values only from
        // their dialogs. The focus listener covers the first tap, which gives focus instead of a
        // click; the click listener covers later taps while the field is already focused.
        binding.editCustomer.setInputType(InputType.TYPE_NULL);
        binding.editCustomer.setOnFocusChangeListener(onFocusChangeListener);
        binding.editCustomer.setOnClickListener(view ->
        {
            showCustomersDialog();
        });

        binding.editType.setInputType(InputType.TYPE_NULL);
        binding.editType.setOnFocusChangeListener(onFocusChangeListener);
        binding.editType.setOnClickListener(view ->
        {
            showPropertyTypeDialog();
        });

        binding.editState.setInputType(InputType.TYPE_NULL);
        binding.editState.setOnFocusChangeListener(onFocusChangeListener);
        binding.editState.setOnClickListener(view ->
        {
            showStateDialog();
        });

        // Each emitted text value is copied into the ViewModel as the user types, so saveProperty
        // works from the ViewModel's values, not by reading the views.
        disposables.add(RxTextWatcher.from(binding.editCity).
                subscribe(value -> viewModel.setCity(value)));

        disposables.add(RxTextWatcher.from(binding.editZipCode).
                subscribe(value -> viewModel.setZipCode(value)));

        disposables.add(RxTextWatcher.from(binding.editAddressLine1).
                subscribe(value -> viewModel.setAddressLine1(value)));

        disposables.add(RxTextWatcher.from(binding.editAddressLine2).
            subscribe(value -> viewModel.setAddressLine2(value)));

        disposables.add(RxTextWatcher.from(binding.editPricePerCut).
                subscribe(value -> viewModel.setPricePerCut(value)));

        disposables.add(RxTextWatcher.from(binding.editPropertySize).
            subscribe(value -> viewModel.setPropertySize(value)));

        disposables.add(RxTextWatcher.from(binding.editLawnSize).
            subscribe(value -> viewModel.setLawnSize(value)));

        disposables.add(RxTextWatcher.from(binding.editMulchQuantity).
                subscribe(value -> viewModel.setMulchQuantity(value)));

        disposables.add(RxTextWatcher.from(binding.editManagerName).
                subscribe(value -> viewModel.setManagerName(value)));

        disposables.add(RxTextWatcher.from(binding.editManagerContact).
                subscribe(value -> viewModel.setManagerContact(value)));
    }

    /**
     * Shared by the customer, type and state fields; the view id picks the dialog, and losing
     * focus does nothing.
     */
    private View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) ->
    {
        if (hasFocus)
        {
            switch (view.getId())
            {
                case R.id.editCustomer:
                {
                    showCustomersDialog();
                    break;
                }
                case R.id.editType:
                {
                    showPropertyTypeDialog();
                    break;
                }
                case R.id.editState:
                {
                    showStateDialog();
                    break;
                }
            }
        }
    };

    private void showCustomersDialog()
    {
        if (customers != null && !customers.isEmpty())
        {
            String[] customerNames = new String[customers.size()];
            // Names are built in list order, so the dialog's index maps back to the same Customer.
            // For example, picking the third entry calls setCustomer(customers.get(2)).
            for (int y = 0; y != customers.size(); y++)
            {
                Customer customer = customers.get(y);
                customerNames[y] = customer.getContactFirstName() + " " + customer.getContactLastName();
            }

            new AlertDialog.Builder(this).
                setTitle(R.string.choose_customer).
                setItems(customerNames, (dialog, which) ->
                {
                    viewModel.setCustomer(customers.get(which));
                }).
                show();
        }
    }

    private void showPropertyTypeDialog()
    {
        String[] propertyTypeNames = getResources().getStringArray(R.array.property_type_array);
        new AlertDialog.Builder(this).
            setTitle(R.string.property_type).
            setItems(propertyTypeNames, (dialog, which) ->
            {
                // The displayed type name itself is stored, not an index.
                viewModel.setPropertyType(propertyTypeNames[which]);
            }).
            show();
    }

    private void showStateDialog()
    {
        String[] stateNames = getResources().getStringArray(R.array.state_name_array);
        new AlertDialog.Builder(this).
            setTitle(R.string.state).
            setItems(stateNames, (dialog, which) ->
            {
                // Names are shown but ids are stored. The id array must have the same order and
                // length as the name array, because index "which" in one picks the matching entry
                // in the other.
                String[] stateIds = getResources().getStringArray(R.array.state_id_array);
                viewModel.setState(stateIds[which]);
            }).
            show();
    }
}

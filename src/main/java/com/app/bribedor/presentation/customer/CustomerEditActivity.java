package com.app.bribedor.presentation.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.bribedor.R;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.databinding.ActivityCustomerEditBinding;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.presentation.customer.event.CustomerSavedEvent;
import com.app.bribedor.presentation.customer.viewmodel.CustomerEditViewModel;
import com.app.bribedor.presentation.shared.RxTextWatcher;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.shared.event.ShowProgressDialogEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

/**
 * Creates a customer (no id) or edits one. The binding only shows the customer, so every field
 * feeds the view model through a text watcher.
 */
public class CustomerEditActivity extends BaseActivity {

    public static Intent buildIntent(Context context, long customerId) {
        Intent intent = new Intent(context, CustomerEditActivity.class);
        intent.putExtra(Extras.CUSTOMER_ID, customerId);
        return intent;
    }

    private ActivityCustomerEditBinding binding;
    private CustomerEditViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_edit);
        viewModel = ViewModelProviders.of(this, CustomerInjection.provideViewModelFactory(this))
                .get(CustomerEditViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        initializeToolbar();
        initializeUI();

        viewModel.getCustomerLiveData().observe(this, customer -> binding.setCustomer(customer));

        // No extra (new customer from the list) reads as 0.
        viewModel.init(getIntent().getLongExtra(Extras.CUSTOMER_ID, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.action_save) {
            viewModel.saveCustomer();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Subscribe
    public void onShowProgressDialog(ShowProgressDialogEvent event) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(event.getStringId()));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Subscribe
    public void onCustomerSaved(CustomerSavedEvent event) {
        dismissProgressDialog();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        dismissProgressDialog();
        showToast(event.getThrowable().getMessage(), Toast.LENGTH_LONG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        disposables.clear();
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            binding.includedToolbar.title.setText(getIntent().getLongExtra(Extras.CUSTOMER_ID, 0) > 0
                    ? R.string.customer_edit : R.string.customer_add);
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initializeUI() {
        // The state field is a picker: no keyboard, a dialog on focus or click.
        binding.editState.setInputType(InputType.TYPE_NULL);
        binding.editState.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showStateDialog();
            }
        });
        binding.editState.setOnClickListener(view -> showStateDialog());

        binding.switchProspect.setOnCheckedChangeListener((button, isChecked) -> viewModel.setProspect(isChecked));

        watch(binding.editFirstName, viewModel::setFirstName);
        watch(binding.editLastName, viewModel::setLastName);
        watch(binding.editEmail, viewModel::setEmail);
        watch(binding.editPhone, viewModel::setPhone);
        watch(binding.editMobile, viewModel::setMobile);
        watch(binding.editFax, viewModel::setFax);
        watch(binding.editCity, viewModel::setCity);
        watch(binding.editZipCode, viewModel::setZipCode);
        watch(binding.editAddressLine1, viewModel::setAddressLine1);
        watch(binding.editAddressLine2, viewModel::setAddressLine2);
        watch(binding.editBusinessName, viewModel::setBusinessName);
        watch(binding.editCustomerSource, viewModel::setCustomerSource);
        watch(binding.editReferredBy, viewModel::setReferredBy);
        watch(binding.editJobInstructions, viewModel::setJobInstructions);
        watch(binding.editInvoiceDeliveryPref, viewModel::setInvoiceDeliveryPrefs);
        watch(binding.editPaymentTerm, viewModel::setPaymentTerm);
        watch(binding.editDiscount, value -> {
            try {
                viewModel.setDiscount(value.isEmpty() ? 0 : Double.parseDouble(value));
            } catch (NumberFormatException e) {
                // "." or "-" while typing keeps the last value
            }
        });
    }

    private void watch(EditText editText, Consumer<String> setter) {
        disposables.add(RxTextWatcher.from(editText).subscribe(setter));
    }

    private void showStateDialog() {
        String[] stateNames = getResources().getStringArray(R.array.state_name_array);
        new AlertDialog.Builder(this)
                .setTitle(R.string.state)
                .setItems(stateNames, (dialog, which) -> {
                    // The two arrays are parallel: the id at the picked index is stored.
                    String[] stateIds = getResources().getStringArray(R.array.state_id_array);
                    viewModel.setState(stateIds[which]);
                })
                .show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

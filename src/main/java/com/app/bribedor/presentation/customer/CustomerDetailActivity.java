package com.app.bribedor.presentation.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.consts.RequestCode;
import com.app.bribedor.databinding.ActivityCustomerDetailBinding;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.presentation.customer.event.PhoneCallEvent;
import com.app.bribedor.presentation.customer.event.SendEmailEvent;
import com.app.bribedor.presentation.customer.event.TextMessageEvent;
import com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel;
import com.app.bribedor.presentation.property.PropertyDetailActivity;
import com.app.bribedor.presentation.property.PropertyEditActivity;
import com.app.bribedor.presentation.property.PropertyShortRecyclerViewAdapter;
import com.app.bribedor.presentation.property.event.AddPropertyForCustomerEvent;
import com.app.bribedor.presentation.property.event.PropertyItemClickEvent;
import com.app.bribedor.presentation.shared.base.BaseNoteActivity;
import com.app.bribedor.presentation.shared.base.BaseNotesViewModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * One customer: contacts, their properties, notes and attachments. Returns RESULT_OK once the
 * customer was edited.
 */
public class CustomerDetailActivity extends BaseNoteActivity {

    public static Intent buildIntent(Context context, long customerId) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra(Extras.CUSTOMER_ID, customerId);
        return intent;
    }

    private ActivityCustomerDetailBinding binding;
    private CustomerDetailViewModel viewModel;
    private PropertyShortRecyclerViewAdapter propertyAdapter;
    private long customerId;

    @Override
    protected BaseNotesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_detail);
        viewModel = ViewModelProviders.of(this, CustomerInjection.provideViewModelFactory(this))
                .get(CustomerDetailViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        initializeToolbar();
        initializeRecyclerViews();

        viewModel.getCustomerLiveData().observe(this, customer -> binding.setCustomer(customer));
        viewModel.getPropertiesLiveData().observe(this, properties -> propertyAdapter.setProperties(properties));
        viewModel.getNotesLiveData().observe(this, this::setNotes);
        viewModel.getAttachmentsLiveData().observe(this, this::setAttachments);

        customerId = getIntent().getLongExtra(Extras.CUSTOMER_ID, 0);
        viewModel.loadCustomer(customerId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.action_edit) {
            startActivityForResult(CustomerEditActivity.buildIntent(this, customerId), RequestCode.CUSTOMER_EDIT);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Subscribe
    public void onPhoneCall(PhoneCallEvent event) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.getPhone())));
    }

    @Subscribe
    public void onTextMessage(TextMessageEvent event) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + event.getPhone())));
    }

    @Subscribe
    public void onSendEmail(SendEmailEvent event) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + event.getEmail())));
    }

    @Subscribe
    public void onAddPropertyForCustomer(AddPropertyForCustomerEvent event) {
        // The customer is locked in the property form.
        startActivityForResult(PropertyEditActivity.buildIntent(this, 0, event.getCustomerId()),
                RequestCode.PROPERTY_ADD);
    }

    @Subscribe
    public void onPropertyItemClicked(PropertyItemClickEvent event) {
        startActivityForResult(PropertyDetailActivity.buildIntent(this, event.getProperty().getId()),
                RequestCode.PROPERTY_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == RequestCode.CUSTOMER_EDIT) {
            // Reloads customer, properties and notes, and tells the list that this customer changed.
            viewModel.loadCustomer(customerId);
            setResult(RESULT_OK);
        } else if (requestCode == RequestCode.PROPERTY_ADD || requestCode == RequestCode.PROPERTY_DETAIL) {
            viewModel.reloadProperties();
        }
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            binding.includedToolbar.title.setText(R.string.customer_detail_title);
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initializeRecyclerViews() {
        propertyAdapter = new PropertyShortRecyclerViewAdapter(Injection.provideEventBus());
        binding.recyclerViewProperties.setNestedScrollingEnabled(false);
        binding.recyclerViewProperties.setAdapter(propertyAdapter);
        binding.recyclerViewProperties.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewProperties.setItemAnimator(new DefaultItemAnimator());

        // Both note lists must exist before the first setNotes/setAttachments.
        initializeNoteRecyclerView(binding.includedNotes.recyclerViewNotes);
        initializeAttachmentRecyclerView(binding.includedNotes.recyclerViewAttachments);
    }
}

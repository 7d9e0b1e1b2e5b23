/*
 * Creates or edits one expense through ExpenseEditViewModel. onCreate restores a pending camera
 * photo Uri, binds the view model and calls init with the expense id and job id from the intent.
 * The first non-null expense the view model emits fills the form once and wires each field to a
 * view model setter. Saving, suggestion lists and errors are started in the view model and come
 * back as events handled by the @Subscribe methods here. Photos come from the camera or the
 * gallery through startActivityForResult and are handed to the view model with their MIME type.
 */
package com.app.bribedor.presentation.expense;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.bribedor.R;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.consts.RequestCode;
import com.app.bribedor.databinding.ActivityEditExpenseBinding;
import com.app.bribedor.framework.expense.ExpenseInjection;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.expense.event.AddExpensePhotoClickEvent;
import com.app.bribedor.presentation.expense.event.ExpenseCategoriesLoadedEvent;
import com.app.bribedor.presentation.expense.event.ExpenseDateClickEvent;
import com.app.bribedor.presentation.expense.event.ExpensePaidToValuesLoadedEvent;
import com.app.bribedor.presentation.expense.event.ExpenseSavedEvent;
import com.app.bribedor.presentation.expense.viewmodel.ExpenseEditViewModel;
import com.app.bribedor.presentation.shared.RxTextWatcher;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.shared.factory.IntentFactory;
import com.app.bribedor.utils.Utils;
import com.bribedor.domain.expense.Expense;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * Adds an expense (optionally for a job) or edits one. Nothing in the layout is two-way, so the
 * fields feed the view model through text watchers once the expense exists.
 */
public class ExpenseEditActivity extends BaseActivity {
    /**
     * Private key, read only by this class; the expense id uses the shared Extras.EXPENSE key
     * instead.
     */
    private static final String EXTRA_JOB_ID = "job_id";
    /**
     * Bundle key that keeps tempPhotoUri across activity recreation while the camera app is in
     * front.
     */
    private static final String STATE_TEMP_PHOTO_URI = "temp_photo_uri";

    /**
     * An expenseId above 0 puts the screen in edit mode, as onCreate tests with expenseId > 0;
     * jobId is passed to the view model's init unchanged.
     */
    public static Intent buildIntent(Context context, long expenseId, long jobId) {
        Intent intent = new Intent(context, ExpenseEditActivity.class);
        intent.putExtra(Extras.EXPENSE, expenseId);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        return intent;
    }

    private ActivityEditExpenseBinding binding;
    private ExpenseEditViewModel viewModel;
    /**
     * Holds the text-watcher subscriptions made in initializeForm; they are cleared in onDestroy
     * so they stop calling the view model.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Guards the form wiring, so later emissions of the expense LiveData do not add watchers and
     * listeners a second time.
     */
    private boolean isFormFilled;

    /**
     * The file the camera writes into, read back in onActivityResult.
     */
    private Uri tempPhotoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, because if the activity was recreated while the camera was open,
        // onActivityResult still needs the Uri the photo was written to.
        if (savedInstanceState != null) {
            tempPhotoUri = savedInstanceState.getParcelable(STATE_TEMP_PHOTO_URI);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_expense);
        viewModel = ViewModelProviders.of(this, ExpenseInjection.provideViewModelFactory(this))
                .get(ExpenseEditViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        long expenseId = getIntent().getLongExtra(Extras.EXPENSE, 0);
        initializeToolbar(expenseId);

        // The view model's setters need its expense, so the form is wired on the first emission.
        viewModel.getExpenseLiveData().observe(this, expense -> {
            if (expense != null && !isFormFilled) {
                isFormFilled = true;
                // expenseId > 0 tells initializeForm whether to prefill the amount.
                initializeForm(expense, expenseId > 0);
            }
        });

        // Both extras default to 0 when missing; 0 as the expense id gives add mode in the toolbar
        // and the form.
        viewModel.init(expenseId, getIntent().getLongExtra(EXTRA_JOB_ID, 0));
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
            // Only starts the save; the screen stays open until ExpenseSavedEvent arrives in
            // onExpenseSaved.
            viewModel.saveExpense();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Subscribe
    public void onExpenseSaved(ExpenseSavedEvent event) {
        // RESULT_OK makes the opening list or detail screen reload.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Subscribe
    public void onPaidToValuesLoaded(ExpensePaidToValuesLoadedEvent event) {
        showSuggestions(binding.editPaidTo, event.getValues());
    }

    @Subscribe
    public void onCategoriesLoaded(ExpenseCategoriesLoadedEvent event) {
        showSuggestions(binding.editCategory, event.getValues());
    }

    @Subscribe
    public void onDateClicked(ExpenseDateClickEvent event) {
        // A null date starts the picker at the current date and time.
        DateTime date = event.getDateTime() != null ? event.getDateTime() : DateTime.now();
        // The picker's month is 0-based, Joda's 1-based; the time of day is kept.
        new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> viewModel.setExpenseDate(date.withDate(year, month + 1, dayOfMonth)),
                date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth())
                .show();
    }

    @Subscribe
    public void onAddPhotoClicked(AddExpensePhotoClickEvent event) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_add_photo)
                .setItems(R.array.dialog_items_add_photo, (dialog, which) -> {
                    // 0 is camera, 1 is gallery, as in R.array.dialog_items_add_photo.
                    if (which == 0) {
                        // Kept in a field and in saved state because onActivityResult reads the
                        // photo through this Uri, not through the result Intent.
                        tempPhotoUri = LocalFileStorage.createJpgUri(this);
                        startActivityForResult(IntentFactory.takePhotoIntent(tempPhotoUri), RequestCode.CAMERA);
                    } else {
                        startActivityForResult(IntentFactory.pickFromGalleryIntent(), RequestCode.GALLERY);
                    }
                })
                .show();
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        // Overrides the base handling to show the error's message as a long toast.
        showToast(event.getThrowable().getMessage(), Toast.LENGTH_LONG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled camera or gallery results are dropped; tempPhotoUri stays set until the next
        // camera pick replaces it.
        if (resultCode != RESULT_OK) {
            return;
        }

        // A camera result with no stored Uri, or a gallery result with no data Uri, is ignored.
        if (requestCode == RequestCode.CAMERA && tempPhotoUri != null) {
            // The MIME type is looked up from the Uri and passed to the view model along with it.
            viewModel.saveCameraPhotoUri(tempPhotoUri, Utils.getMimeType(this, tempPhotoUri));
        } else if (requestCode == RequestCode.GALLERY && data != null && data.getData() != null) {
            viewModel.saveGalleryImageUri(data.getData(), Utils.getMimeType(this, data.getData()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate; without it, recreating the activity while the camera is
        // open would lose the target Uri.
        outState.putParcelable(STATE_TEMP_PHOTO_URI, tempPhotoUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every watcher subscription but leaves the container reusable.
        disposables.clear();
    }

    private void initializeToolbar(long expenseId) {
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Same rule as the form: an id above 0 means edit, otherwise add.
            binding.includedToolbar.title.setText(expenseId > 0 ? R.string.expense_edit : R.string.expense_add);
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initializeForm(Expense expense, boolean isEditing) {
        // The amount is not bound by the layout.
        if (isEditing) {
            // Only when editing; a new expense leaves the amount field empty.
            binding.editAmount.setText(String.valueOf(expense.getAmount()));
        }

        String[] paymentMethods = getResources().getStringArray(R.array.payment_method_array);
        ArrayAdapter<String> paymentMethodAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, paymentMethods);
        paymentMethodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnPaymentMethod.setAdapter(paymentMethodAdapter);
        // indexOf returns -1 when the stored method is null or not in the array, and the spinner
        // then keeps its first entry.
        int selected = Arrays.asList(paymentMethods).indexOf(expense.getPaymentMethod());
        if (selected >= 0) {
            binding.spnPaymentMethod.setSelection(selected);
        }
        // Attached after setSelection; once laid out, Spinner still reports its current selection
        // here, so the view model receives the method on screen, which is the first entry when
        // none matched.
        binding.spnPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.setPaymentMethod(paymentMethods[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        watchNumber(binding.editAmount, viewModel::setAmount);
        watchNumber(binding.editTaxAmount, viewModel::setTaxAmount);
        watch(binding.editPaidTo, viewModel::setPaidTo);
        watch(binding.editCategory, viewModel::setCategory);
        watch(binding.editCheckNumber, viewModel::setCheckNumber);
        watch(binding.editNote, viewModel::setNote);

        // Focusing an empty field offers its latest values.
        binding.editPaidTo.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Passes the field's current text; the list comes back as
                // ExpensePaidToValuesLoadedEvent in onPaidToValuesLoaded.
                viewModel.refreshPaidTo(binding.editPaidTo.getText().toString());
            }
        });
        binding.editCategory.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Same pattern for categories; the reply is ExpenseCategoriesLoadedEvent in
                // onCategoriesLoaded.
                viewModel.refreshCategories(binding.editCategory.getText().toString());
            }
        });
    }

    /**
     * Every text change calls setter with the new string; the subscription lives in disposables
     * until onDestroy.
     */
    private void watch(EditText editText, Consumer<String> setter) {
        disposables.add(RxTextWatcher.from(editText).subscribe(setter));
    }

    /**
     * Parses each change as a double: "" gives 0 and "12.5" gives 12.5, while text that throws
     * NumberFormatException calls nothing.
     */
    private void watchNumber(EditText editText, Consumer<Double> setter) {
        disposables.add(RxTextWatcher.from(editText).subscribe(value -> {
            try {
                setter.accept(value.isEmpty() ? 0 : Double.parseDouble(value));
            } catch (NumberFormatException e) {
                // "." or "-" while typing keeps the last value
            }
        }));
    }

    private void showSuggestions(AutoCompleteTextView view, List<String> values) {
        // A new adapter replaces the suggestions each time; the dropdown opens at once only while
        // the field still has focus and is empty.
        view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, values));
        if (view.hasFocus() && view.getText().length() == 0) {
            view.showDropDown();
        }
    }
}

/*
 * Shows a single expense, whose id is read from the intent, together with its receipt image.
 * onCreate observes the view model's expense LiveData and then asks it to load the expense. Each
 * emitted expense fills the binding, shows or hides the receipt views and starts an image load
 * through Glide. A failed first image load is reported to the view model, and a
 * LoadExpenseImageEvent later supplies a link that is loaded once more without reporting. The edit
 * menu item opens ExpenseEditActivity for the same id, and a successful edit reloads the expense
 * here.
 */
package com.app.bribedor.presentation.expense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.bribedor.R;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.databinding.ActivityExpenseDetailBinding;
import com.app.bribedor.framework.expense.ExpenseInjection;
import com.app.bribedor.presentation.expense.event.LoadExpenseImageEvent;
import com.app.bribedor.presentation.expense.viewmodel.ExpenseDetailViewModel;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.Subscribe;

/**
 * One expense with its receipt photo. Returns RESULT_OK once the expense was edited.
 */
public class ExpenseDetailActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult; only RESULT_OK under this code triggers a reload.
     */
    private static final int REQUEST_EDIT_EXPENSE = 122;

    /**
     * The id travels as a long under Extras.EXPENSE; onCreate reads it back, with 0 as the default
     * when the extra is absent.
     */
    public static Intent buildIntent(Context context, long expenseId) {
        Intent intent = new Intent(context, ExpenseDetailActivity.class);
        intent.putExtra(Extras.EXPENSE, expenseId);
        return intent;
    }

    private ActivityExpenseDetailBinding binding;
    private ExpenseDetailViewModel viewModel;
    private long expenseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_detail);
        // The factory from ExpenseInjection builds the view model; ViewModelProviders keeps the
        // same instance for this activity across configuration changes.
        viewModel = ViewModelProviders.of(this, ExpenseInjection.provideViewModelFactory(this))
                .get(ExpenseDetailViewModel.class);
        binding.setLifecycleOwner(this);

        initializeToolbar();

        // Runs for each emitted expense, including the reload after an edit, so the receipt views
        // and the image are re-applied every time.
        viewModel.getExpenseLiveData().observe(this, expense -> {
            binding.setExpense(expense);

            // The receipt views are not bound by the layout; they follow labelAttachment.
            int visibility = TextUtils.isEmpty(expense.getAttachmentLink()) ? View.GONE : View.VISIBLE;
            binding.attachmentFileName.setText(expense.getAttachmentFileName());
            binding.attachmentFileName.setVisibility(visibility);
            binding.photo.setVisibility(visibility);
            // true allows one refetch: a failure on this link is passed to the view model.
            loadImage(expense.getAttachmentLink(), true);
        });

        // Kept in a field because both the edit menu action and onActivityResult reuse it.
        expenseId = getIntent().getLongExtra(Extras.EXPENSE, 0);
        viewModel.loadExpense(expenseId);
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
            // Opens the edit screen for this expense id with job id 0; the outcome arrives in
            // onActivityResult under REQUEST_EDIT_EXPENSE.
            startActivityForResult(ExpenseEditActivity.buildIntent(this, expenseId, 0), REQUEST_EDIT_EXPENSE);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Posted after the expense was fetched again with a fresh receipt link.
     */
    @Subscribe
    public void onLoadExpenseImage(LoadExpenseImageEvent event) {
        // Passing false means a failure on this link is not reported again, so a link that keeps
        // failing cannot start a chain of refetches.
        loadImage(event.getUrl(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled edits leave both the screen and its result as they
        // are.
        if (requestCode == REQUEST_EDIT_EXPENSE && resultCode == RESULT_OK) {
            viewModel.loadExpense(expenseId);
            // Set here so the screen that opened this one can reload as well; the result stays
            // RESULT_OK even if the user then just goes back.
            setResult(RESULT_OK);
        }
    }

    /**
     * A failed first load asks the view model to fetch the expense again (an expired link gives an
     * IOException); the load of the refreshed link does not ask again.
     */
    private void loadImage(String url, boolean reloadOnError) {
        // Null or empty link: any pending Glide request on the view is cancelled and the image is
        // cleared, so an image from an earlier emission does not stay on screen.
        if (TextUtils.isEmpty(url)) {
            Glide.clear(binding.photo);
            binding.photo.setImageDrawable(null);
            return;
        }

        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        if (reloadOnError) {
                            viewModel.onImageLoadingError(e);
                        }
                        // Returning false leaves the failure to Glide's normal handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable on the view as usual.
                        return false;
                    }
                })
                .into(binding.photo);
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            binding.includedToolbar.title.setText(R.string.expense_detail_title);
            // The title text goes into the toolbar's own TextView above, so the action bar's title
            // is cleared with 0 and only one title shows.
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}

/*
 * Lists expenses from ExpenseListViewModel in a vertical RecyclerView with dividers. The view
 * model's LiveData feeds the adapter. loadExpenses runs when the view is created, after a sync
 * finishes and when the add or detail screen returns RESULT_OK, so changes made there show up
 * here. A row tap, received as ExpenseItemClickEvent, opens the detail screen, and the add button
 * opens the edit screen in add mode.
 */
package com.app.bribedor.presentation.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.consts.RequestCode;
import com.app.bribedor.databinding.FragmentExpensesBinding;
import com.app.bribedor.framework.expense.ExpenseInjection;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.presentation.expense.event.ExpenseItemClickEvent;
import com.app.bribedor.presentation.expense.viewmodel.ExpenseListViewModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows every expense stored on the phone, newest first.
 */
public class ExpensesFragment extends BaseToolbarFragment {
    /**
     * Follows the numbers of RequestCode, which has no constant for the detail screen.
     */
    private static final int REQUEST_EXPENSE_DETAIL = 121;

    private FragmentExpensesBinding binding;
    private ExpenseListViewModel viewModel;
    private ExpenseRecyclerViewAdapter expenseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expenses, container, false);

        // The view model is scoped to this fragment, so it survives configuration changes along
        // with it.
        viewModel = ViewModelProviders.of(this, ExpenseInjection.provideViewModelFactory(getContext()))
                .get(ExpenseListViewModel.class);
        binding.setViewModel(viewModel);
        // The view's lifecycle owner is used so observers stop when the view is destroyed and are
        // not registered twice when it is recreated.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        initializeToolbar();
        initializeRecyclerView();

        // Null emissions are skipped, so the adapter keeps its last list.
        viewModel.getExpensesLiveData().observe(getViewLifecycleOwner(), expenses -> {
            if (expenses != null) {
                expenseAdapter.setExpenses(expenses);
            }
        });

        // Runs once per created view; the result arrives through the observer above.
        viewModel.loadExpenses();

        // An expense added here belongs to no job.
        binding.btnAdd.setOnClickListener(v -> startActivityForResult(
                ExpenseEditActivity.buildIntent(getContext(), 0, 0), RequestCode.NEW_EXPENSE));

        return binding.getRoot();
    }

    @Subscribe
    public void onExpenseItemClicked(ExpenseItemClickEvent event) {
        // Uses the clicked expense's id; a RESULT_OK from the detail screen, set there after an
        // edit, reloads the list in onActivityResult.
        startActivityForResult(ExpenseDetailActivity.buildIntent(getContext(), event.getExpense().getId()),
                REQUEST_EXPENSE_DETAIL);
    }

    @Override
    protected void onSyncFinished(@Nullable Throwable e) {
        // Reloads after every sync, whether or not it failed; e is only passed to the base class.
        super.onSyncFinished(e);

        viewModel.loadExpenses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only these two request codes with RESULT_OK reload the list; anything else leaves it as
        // it is.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == RequestCode.NEW_EXPENSE || requestCode == REQUEST_EXPENSE_DETAIL)) {
            viewModel.loadExpenses();
        }
    }

    private void initializeToolbar() {
        setActivityToolbar(binding.includedToolbar.toolbar);

        binding.includedToolbar.title.setText(R.string.navigation_item_expenses);
    }

    private void initializeRecyclerView() {
        // Rows post to this shared bus, and their events reach onExpenseItemClicked only while
        // this fragment is registered on it.
        expenseAdapter = new ExpenseRecyclerViewAdapter(Injection.provideEventBus());

        binding.recyclerView.setAdapter(expenseAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
    }
}

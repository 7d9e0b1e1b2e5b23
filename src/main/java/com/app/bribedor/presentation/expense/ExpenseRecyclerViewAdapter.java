/*
 * Adapts a list of expenses to data-bound RecyclerView rows, one Expense per row. setExpenses
 * swaps the whole list and rebinds every row, and onBindViewHolder picks each row's expense by
 * position. Every holder posts ExpenseItemClickEvent on a tap and ExpenseLongItemClickEvent on a
 * long press. Each event carries the row view and that expense and goes to the EventBus the
 * adapter was built with.
 */
package com.app.bribedor.presentation.expense;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemExpenseBinding;
import com.app.bribedor.presentation.expense.event.ExpenseItemClickEvent;
import com.app.bribedor.presentation.expense.event.ExpenseLongItemClickEvent;
import com.bribedor.domain.expense.Expense;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists expenses. Taps and long presses are posted as events on the event bus.
 */
public class ExpenseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setExpenses is called, so getItemCount returns 0; the caller's list is kept by
     * reference.
     */
    private List<Expense> expenses = new ArrayList<>();
    private EventBus eventBus;

    public ExpenseRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * notifyDataSetChanged rebinds every visible row; no per-item change or animation is computed.
     */
    public void setExpenses(List<Expense> expenses) {
        this.expenses = expenses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        RecyclerItemExpenseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_expense, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).bind(expenses.get(position));
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemExpenseBinding binding;
        private EventBus eventBus;

        ViewHolder(RecyclerItemExpenseBinding binding, EventBus eventBus) {
            super(binding.getRoot());

            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(Expense expense) {
            binding.setExpense(expense);

            // Listeners are reset on every bind, so a recycled holder reports the expense it shows
            // now.
            binding.getRoot().setOnClickListener(view ->
                    eventBus.post(new ExpenseItemClickEvent(view, expense)));
            binding.getRoot().setOnLongClickListener(view -> {
                eventBus.post(new ExpenseLongItemClickEvent(view, expense));
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            });
        }
    }
}

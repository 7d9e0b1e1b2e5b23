/*
 * Rebuilds a domain Expense from the row a Cursor is positioned on, reading the same column names
 * that ExpenseContentValuesMapper writes. Callers move the cursor to a row first, as
 * ExpenseSQLiteDataSource does with moveToFirst.
 */
package com.app.bribedor.framework.expense.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.expense.Expense;

public class ExpenseCursorMapper extends FromCursorMapper<Expense> {

    @Override
    public Expense map(Cursor cursor) {
        Expense expense = new Expense(getLong(cursor, "id"));
        expense.setJobId(getLong(cursor, "jobId"));
        expense.setAmount(getDouble(cursor, "amount"));
        expense.setTaxAmount(getDouble(cursor, "taxAmount"));
        expense.setCategory(getString(cursor, "category"));
        expense.setPaidTo(getString(cursor, "paidTo"));
        expense.setPaymentMethod(getString(cursor, "paymentMethod"));
        // Text date columns are parsed back with the inherited stringToDate, the reverse of
        // dateToString on the write side.
        expense.setDate(stringToDate(getString(cursor, "date")));
        expense.setNote(getString(cursor, "note"));
        expense.setTransactionId(getLong(cursor, "transactionId"));
        expense.setCheckNumber(getString(cursor, "checkNumber"));

        expense.setAttachmentFileSize(getLong(cursor, "attachmentFileSize"));
        expense.setAttachmentUpdatedAt(stringToDate(getString(cursor, "attachmentUpdatedAt")));
        expense.setAttachmentFileName(getString(cursor, "attachmentFileName"));
        expense.setAttachmentContentType(getString(cursor, "attachmentContentType"));
        expense.setAttachmentLink(getString(cursor, "attachmentLink"));

        expense.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        expense.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // The stored integer is used as an index into Dirty.values(), reversing the ordinal
        // written on save. A value of 1 yields the second constant, and a value outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        expense.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return expense;
    }
}

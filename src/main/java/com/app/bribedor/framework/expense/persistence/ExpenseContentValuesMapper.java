/*
 * Flattens a domain Expense into ContentValues for the expenses table, writing one column per
 * field under the same keys that ExpenseCursorMapper reads back.
 */
package com.app.bribedor.framework.expense.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.expense.Expense;

public class ExpenseContentValuesMapper extends BaseMapper<Expense, ContentValues> {

    @Override
    public ContentValues map(Expense source) {
        ContentValues destination = new ContentValues();

        // The id is written as one of the values, so a stored row carries the Expense's own id.
        destination.put("id", source.getId());
        destination.put("jobId", source.getJobId());
        destination.put("amount", source.getAmount());
        destination.put("taxAmount", source.getTaxAmount());
        destination.put("category", source.getCategory());
        destination.put("paidTo", source.getPaidTo());
        destination.put("paymentMethod", source.getPaymentMethod());
        // Dates are stored as text produced by the inherited dateToString; ExpenseCursorMapper
        // parses them back with stringToDate, so both sides must agree on the format.
        destination.put("date", dateToString(source.getDate()));
        destination.put("note", source.getNote());
        destination.put("transactionId", source.getTransactionId());
        destination.put("checkNumber", source.getCheckNumber());

        // Attachment
        destination.put("attachmentFileSize", source.getAttachmentFileSize());
        destination.put("attachmentUpdatedAt", dateToString(source.getAttachmentUpdatedAt()));
        destination.put("attachmentFileName", source.getAttachmentFileName());
        destination.put("attachmentContentType", source.getAttachmentContentType());
        destination.put("attachmentLink", source.getAttachmentLink());

        destination.put("createdAt", dateToString(source.getCreatedAt()));
        destination.put("updatedAt", dateToString(source.getUpdatedAt()));
        // The dirty state is stored as its enum ordinal, so the first Dirty constant becomes 0.
        // getDirty must not return null, or this line throws a NullPointerException. Reordering
        // the Dirty constants would change the meaning of rows already stored, and
        // ExpensesByJobIdSqlSpecification compares this column numerically.
        destination.put("dirty", source.getDirty().ordinal());
        return destination;
    }
}

/*
 * Converts an expense entity received from the network into the domain Expense, copying it field
 * by field.
 */
package com.app.bribedor.framework.expense.network;

import com.app.bribedor.framework.expense.ExpenseEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.expense.Expense;

public class ExpenseEntityMapper extends BaseMapper<ExpenseEntity, Expense> {

    /**
     * The nullable numeric fields (job id, amount, tax amount, transaction id and attachment file
     * size) fall back to 0, so afterwards a missing value looks the same as a real zero; an entity
     * with a null jobId, for example, yields an Expense with jobId 0.
     */
    @Override
    public Expense map(ExpenseEntity source) {
        Expense destination = new Expense(source.getId());
        destination.setJobId(source.getJobId() != null ? source.getJobId() : 0);
        destination.setAmount(source.getAmount() != null ? source.getAmount() : 0);
        destination.setCategory(source.getCategory());
        destination.setCheckNumber(source.getCheckNumber());
        destination.setNote(source.getNote());
        // The four timestamp fields (date, createdAt, updatedAt and attachmentUpdatedAt) arrive as
        // strings and are parsed with the inherited stringToDate.
        destination.setDate(stringToDate(source.getDate()));
        destination.setPaymentMethod(source.getPaymentMethod());
        destination.setPaidTo(source.getPaidTo());
        destination.setTaxAmount(source.getTaxAmount() != null ? source.getTaxAmount() : 0);
        destination.setTransactionId(source.getTransactionId() != null ? source.getTransactionId() : 0);
        destination.setCreatedAt(stringToDate(source.getCreatedAt()));
        destination.setUpdatedAt(stringToDate(source.getUpdatedAt()));
        destination.setAttachmentContentType(source.getAttachmentContentType());
        destination.setAttachmentFileName(source.getAttachmentFileName());
        destination.setAttachmentFileSize(source.getAttachmentFileSize() != null ? source.getAttachmentFileSize() : 0);
        destination.setAttachmentUpdatedAt(stringToDate(source.getAttachmentUpdatedAt()));
        destination.setAttachmentLink(source.getAttachmentLink());
        return destination;
    }
}

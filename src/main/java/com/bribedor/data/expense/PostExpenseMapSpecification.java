/*
 * Turns an Expense into the string key/value map that is sent when the expense is posted. It keeps
 * the Expense so the repository can match the server reply to its local id. Date, category, payee
 * and amount are always added; the other fields are added only when they hold a value.
 */
package com.bribedor.data.expense;

import com.bribedor.data.shared.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.expense.Expense;

public class PostExpenseMapSpecification extends MapSpecification {

    private Expense expense;

    public PostExpenseMapSpecification(Expense expense, Base64Encoder base64Encoder) {
        this.expense = expense;
        put("expense_date", expense.getDate().toString());
        put("category", expense.getCategory());
        put("paid_to", expense.getPaidTo());
        put("amount", String.valueOf(expense.getAmount()));

        // A job id of 0 or below counts as absent, so an expense with job id 0 sends no
        // activity_id key.
        if (expense.getJobId() > 0) {
            put("activity_id", String.valueOf(expense.getJobId()));
        }

        String payment = expense.getPaymentMethod();
        if (payment != null && !payment.isEmpty()) {
            put("payment_method", payment);
        }


        String checkNumber = expense.getCheckNumber();
        if (checkNumber != null && !checkNumber.isEmpty()) {
            put("check_number", checkNumber);
        }

        if (expense.getTaxAmount() > 0) {
            put("tax_amount", String.valueOf(expense.getTaxAmount()));
        }

        String note = expense.getNote();
        if (note != null && !note.isEmpty()) {
            put("note", note);
        }


        // The attachment keys depend on the file name: when it is present, the attachment link
        // goes through the Base64Encoder and is sent with the name and content type.
        if (expense.getAttachmentFileName() != null && !expense.getAttachmentFileName().isEmpty()) {
            put("base64_attachment_string", base64Encoder.encode(expense.getAttachmentLink()));
            put("f_file_name", expense.getAttachmentFileName());
            put("f_content_type", expense.getAttachmentContentType());
        }
    }

    public Expense getExpense() {
        return expense;
    }
}

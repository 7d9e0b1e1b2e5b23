/*
 * Holds one expense as decoded by Gson: its date, amount and tax, payment details, the attached
 * file's metadata and link, and record timestamps. Fields are only read through getters. Gson
 * fills them by reflection from the snake_case keys named in @SerializedName, and fields without
 * one match keys of the same name.
 */
package com.app.bribedor.framework.expense;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for an expense as the API sends it. Numbers are boxed, so an absent key
 * stays null; dates stay raw strings. ExpenseEntityMapper applies the defaults and parses the
 * dates.
 */
public class ExpenseEntity {
    private Long id;
    /**
     * Filled from activity_id: the expense belongs to an activity, which is exposed here through
     * getJobId.
     */
    @SerializedName("activity_id")
    private Long jobId;
    @SerializedName("expense_date")
    private String date;
    /**
     * Amounts are Double, so decimal values keep binary rounding; an absent amount or tax stays
     * null and throws if unboxed.
     */
    private Double amount;
    @SerializedName("tax_amount")
    private Double taxAmount;
    /**
     * Numeric reference kept as a boxed Long, unlike checkNumber, which is text.
     */
    @SerializedName("transaction_id")
    private Long transactionId;
    private String category;
    @SerializedName("check_number")
    private String checkNumber;
    private String note;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("paid_to")
    private String paidTo;
    @SerializedName("attachment_file_name")
    private String attachmentFileName;
    @SerializedName("attachment_content_type")
    private String attachmentContentType;
    /**
     * The attachment fields are null when their keys are absent, for example on an expense with no
     * file.
     */
    @SerializedName("attachment_file_size")
    private Long attachmentFileSize;
    @SerializedName("attachment_updated_at")
    private String attachmentUpdatedAt;
    @SerializedName("attachment_link")
    private String attachmentLink;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getDate() {
        return date;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public String getCategory() {
        return category;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public String getNote() {
        return note;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaidTo() {
        return paidTo;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public String getAttachmentContentType() {
        return attachmentContentType;
    }

    public Long getAttachmentFileSize() {
        return attachmentFileSize;
    }

    public String getAttachmentUpdatedAt() {
        return attachmentUpdatedAt;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}

/*
 * Holds one expense entry linked to a job by jobId: when it was paid, the amount and tax amount,
 * category, payee, payment method, check number, a transaction id and a note. Attachment handling
 * is inherited from AttachmentBaseObject. Every field is set through a plain setter with no
 * validation.
 */
package com.bribedor.domain.expense;

import com.bribedor.domain.AttachmentBaseObject;

import org.joda.time.DateTime;

/**
 * An expense of a job, with an optional receipt as its attached file.
 */
public class Expense extends AttachmentBaseObject {

    private long jobId;
    private DateTime date;
    /**
     * amount and taxAmount are separate doubles. Nothing here adds them, checks one against the
     * other, or says whether amount already includes tax.
     */
    private double amount;
    private double taxAmount;
    private String category;
    private String paidTo;
    private String paymentMethod;
    /**
     * Kept as a String, so leading zeros in a check number survive.
     */
    private String checkNumber;
    /**
     * 0 when unset, like jobId.
     */
    private long transactionId;
    private String note;

    public Expense(long id) {
        super(id);
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPaidTo() {
        return paidTo;
    }

    public void setPaidTo(String paidTo) {
        this.paidTo = paidTo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

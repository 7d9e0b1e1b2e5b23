/*
 * Drives the expense screens under Robolectric against the shared server object. Each test either
 * seeds expenses on the server or types them into ExpenseEditActivity. It then walks
 * MainActivity's drawer list, ExpenseDetailActivity or job detail, and checks the screen texts,
 * the local row read back through localExpense, and the JSON bodies the app sent. The activities
 * are built one by one, so a result from the edit screen is handed back to its caller by hand with
 * receiveResult before that caller's list is checked.
 */
package com.app.bribedor.expense;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.AppTestCase;
import com.app.bribedor.R;
import com.app.bribedor.framework.expense.ExpenseInjection;
import com.app.bribedor.framework.expense.persistence.GetAllExpensesSqlSpecification;
import com.app.bribedor.presentation.expense.ExpenseDetailActivity;
import com.app.bribedor.presentation.expense.ExpenseEditActivity;
import com.app.bribedor.presentation.expense.viewmodel.ExpenseEditViewModel;
import com.app.bribedor.presentation.job.JobDetailActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.expense.Expense;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static com.app.bribedor.ScreenText.find;
import static com.app.bribedor.ScreenText.jpeg;
import static com.app.bribedor.ScreenText.tap;
import static com.app.bribedor.ScreenText.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expenses: the list, the detail, adding and editing. */
public class ExpensesTest extends AppTestCase {

    /**
     * Path the app posts new expenses to. server.requests(POST) records each request to this path
     * with its method, so the edit test filters by method where that matters.
     */
    private static final String POST = "/api/v1/expenses.json";

    /** The stand-in lives as long as the class: each test starts with no expenses there. */
    @Before
    public void noExpensesOnTheStandIn() {
        // Lists first, then deletes each expense by its id, so counts such as getChildCount() == 2
        // and server.list("expenses").get(0) below see only this test's rows.
        server.list("expenses").forEach(expense -> server.delete("expenses", expense.get("id").getAsLong()));
    }

    @Test
    public void listIsNewestFirstAndATapOpensThatExpense() {
        // Both rows get amount 12.5 from expense(). They are stored oldest first, so the
        // newest-first order asserted below has to come from the list's sorting, not from
        // insertion order.
        storeExpense("2024-05-01T10:00:00+00:00", "Home Depot", "Mulch");
        storeExpense("2024-05-03T10:00:00+00:00", "Lowes", "Fuel");
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_expenses);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits until both rows are laid out before reading their texts.
        idleUntil(() -> list.getChildCount() == 2);
        // Each row yields date, category, paid-to and amount, in that order; 12.5 shows as
        // "$12.50".
        assertEquals(Arrays.asList("3 May, 2024", "Fuel", "Lowes", "$12.50", "1 May, 2024", "Mulch", "Home Depot", "$12.50"),
                texts(list));

        tap(list, "Home Depot");
        // The detail is built from the intent MainActivity started on the tap, so it opens
        // whichever expense that tap picked.
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // no tax, check number, payment method, note or receipt: those rows are hidden
        idleUntil(() -> texts(detail.findViewById(R.id.scrollView)).equals(Arrays.asList(
                "Date", "1 May, 2024", "Paid to", "Home Depot", "Category", "Mulch", "Amount", "$12.50")));
    }

    @Test
    public void detailShowsItsFieldsAndRefetchesAnExpiredReceipt() {
        JsonObject expense = expense("2024-05-01T10:00:00+00:00", "Home Depot", "Mulch");
        expense.addProperty("tax_amount", 1.2);
        expense.addProperty("check_number", "1001");
        expense.addProperty("payment_method", "Check");
        expense.addProperty("attachment_file_name", "receipt.jpg");
        expense.addProperty("attachment_content_type", "image/jpeg");
        // The stored expense carries a link under /files/expired/; startMain below copies this
        // row, with that link, into the local store.
        expense.addProperty("attachment_link", server.baseUrl() + "/files/expired/receipt.jpg");
        long id = server.store("expenses", expense).get("id").getAsLong();
        MainActivity main = startMain();
        // the link expires: the stand-in now serves the receipt under a new one
        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("base64_attachment_string", Base64.getEncoder().encodeToString(jpeg()));
        String fresh = server.store("expenses", upload).get("attachment_link").getAsString();

        openDrawerItem(main, R.id.nav_expenses);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);
        tap(list, "Home Depot");
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView photo = detail.findViewById(R.id.photo);
        idleUntil(() -> photo.getDrawable() != null);
        // Exactly one fetch of this expense's own JSON: the detail refetched the row once to learn
        // the fresh link.
        assertEquals(1, server.requests("/api/v1/expenses/" + id + ".json").size());
        // The image came from the fresh link's path, once.
        assertEquals(1, server.requests(Uri.parse(fresh).getPath()).size());
        // The refetched link is also written back to the local row.
        assertEquals(fresh, localExpense("Home Depot").getAttachmentLink());
        // With every optional field set, all rows show; the tax of 1.2 formats as "$1.20" and the
        // receipt row shows its file name.
        assertEquals(Arrays.asList("Date", "1 May, 2024", "Paid to", "Home Depot", "Category", "Mulch", "Amount",
                "$12.50", "Payment method", "Check", "Check number", "1001", "Tax amount", "$1.20", "Receipt",
                "receipt.jpg"), texts(detail.findViewById(R.id.scrollView)));
    }

    @Test
    public void addedExpenseIsListedAndPostedAndTakesTheServerId() {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_expenses);
        main.findViewById(R.id.btnAdd).performClick();
        // Started for a result, so the same intent can be passed to receiveResult on main further
        // down.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ExpenseEditActivity edit = Robolectric.buildActivity(ExpenseEditActivity.class, started.intent).setup().get();
        ((EditText) edit.findViewById(R.id.editAmount)).setText("12.5");
        ((EditText) edit.findViewById(R.id.editPaidTo)).setText("Home Depot");
        ((EditText) edit.findViewById(R.id.editCategory)).setText("Mulch");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Saving only writes locally: the row is ADDED before any sync.
        assertEquals(Dirty.ADDED, localExpense("Home Depot").getDirty());

        // Feeds the edit screen's result back to main so its list reloads and shows the new row.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        idleUntil(() -> find(list, "Home Depot") != null);

        assertEquals(2, sync());
        JsonObject body = server.lastRequest(POST).getAsJsonObject("body");
        // The amount typed as "12.5" goes up as the string 12.5.
        assertEquals("12.5", body.get("amount").getAsString());
        assertEquals("Mulch", body.get("category").getAsString());
        // Gson's get returns null only for a missing key (a JSON null comes back as JsonNull), so
        // an expense added from the list must not send activity_id at all.
        assertNull(body.get("activity_id"));
        Expense synced = localExpense("Home Depot");
        // After the @Before cleanup the server holds only this expense, so get(0) is the one just
        // posted; the local row must now carry the server's id instead of its local one.
        assertEquals(server.list("expenses").get(0).get("id").getAsLong(), synced.getId());
        assertEquals(Dirty.SYNCED, synced.getDirty());
    }

    /** Adding from job detail: the job's id, a picked date, tax, check number, a gallery receipt. */
    @Test
    public void jobExpenseSendsItsJobDateTaxAndReceiptAndSuggestsEarlierPayees() throws Exception {
        // An April expense to Home Depot gives the Paid to field exactly one earlier payee to
        // suggest.
        storeExpense("2024-04-01T10:00:00+00:00", "Home Depot", "Mulch");
        MainActivity main = startMain();
        idleUntil(() -> find(main.getWindow().getDecorView(), "Mow lawn") != null);
        tap(main.getWindow().getDecorView(), "Mow lawn");
        JobDetailActivity job = Robolectric.buildActivity(JobDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the job detail has loaded its address, so the add button acts on a loaded
        // job.
        idleUntil(() -> find(job.getWindow().getDecorView(), "1200 Barton Springs Rd") != null);
        job.findViewById(R.id.btnAddExpense).performClick();
        IntentForResult started = shadowOf(job).getNextStartedActivityForResult();
        ExpenseEditActivity edit = Robolectric.buildActivity(ExpenseEditActivity.class, started.intent).setup().get();

        AutoCompleteTextView paidTo = edit.findViewById(R.id.editPaidTo);
        // The field gets focus before the wait for its suggestion adapter, which must hold only
        // the one earlier payee.
        paidTo.requestFocus();
        idleUntil(() -> paidTo.getAdapter() != null && paidTo.getAdapter().getCount() == 1);
        assertEquals("Home Depot", paidTo.getAdapter().getItem(0));
        paidTo.setText("Home Depot");
        ((EditText) edit.findViewById(R.id.editCategory)).setText("Mulch");
        ((EditText) edit.findViewById(R.id.editAmount)).setText("30");
        ((EditText) edit.findViewById(R.id.editTaxAmount)).setText("1.2");
        ((EditText) edit.findViewById(R.id.editCheckNumber)).setText("1001");

        edit.findViewById(R.id.layoutDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2024, 4, 3) is 3 May 2024, the text awaited below
        // and the prefix checked in expense_date.
        picker.updateDate(2024, 4, 3);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> find(edit.findViewById(R.id.tvDate), "3 May, 2024") != null);

        edit.findViewById(R.id.btnAddPhoto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        File receipt = jpeg(new File(edit.getCacheDir(), "receipt.jpg"));
        // Returns the file written into the cache dir as if the gallery had picked it.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        // The test polls this one Expense instance, so it passes only if the view model sets the
        // file name on the object it already holds.
        Expense held = new ViewModelProvider(edit).get(ExpenseEditViewModel.class).getExpenseLiveData().getValue();
        idleUntil(() -> held.getAttachmentFileName() != null);

        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        shadowOf(job).receiveResult(started.intent, shadowOf(edit).getResultCode(), null);
        // The amount typed as 30 must appear as "$30.00" in the job's expense list.
        idleUntil(() -> find(job.findViewById(R.id.recyclerViewExpenses), "$30.00") != null);

        assertEquals(2, sync());
        JsonObject body = server.lastRequest(POST).getAsJsonObject("body");
        // The expense carries the id of the job opened from the list.
        assertEquals("21", body.get("activity_id").getAsString());
        // Only the date is pinned; the time and zone part of the string is left open.
        assertTrue(body.get("expense_date").getAsString().startsWith("2024-05-03"));
        assertEquals("1.2", body.get("tax_amount").getAsString());
        assertEquals("1001", body.get("check_number").getAsString());
        assertEquals(held.getAttachmentFileName(), body.get("f_file_name").getAsString());
        assertEquals("image/jpeg", body.get("f_content_type").getAsString());
        // Only the presence of the encoded image is checked, not its content.
        assertTrue(body.has("base64_attachment_string"));
    }

    /** An expense not sent yet stays ADDED when edited, so the edit goes up with its POST. */
    @Test
    public void editingAnUnsentExpenseFillsTheAmountAndKeepsItAdded() {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_expenses);
        main.findViewById(R.id.btnAdd).performClick();
        ExpenseEditActivity add = Robolectric.buildActivity(ExpenseEditActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.editAmount)).setText("12.5");
        ((EditText) add.findViewById(R.id.editPaidTo)).setText("Home Depot");
        shadowOf(add).clickMenuItem(R.id.action_save);
        idleUntil(add::isFinishing);

        // Opens the detail directly by the local id, without going through the list.
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class,
                ExpenseDetailActivity.buildIntent(main, localExpense("Home Depot").getId())).setup().get();
        idleUntil(() -> find(detail.getWindow().getDecorView(), "$12.50") != null);
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        ExpenseEditActivity edit = Robolectric.buildActivity(ExpenseEditActivity.class, started.intent).setup().get();
        EditText amount = edit.findViewById(R.id.editAmount);
        // Waits until the edit form has loaded the stored amount before replacing it.
        idleUntil(() -> amount.getText().toString().equals("12.5"));
        amount.setText("20");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        shadowOf(detail).receiveResult(started.intent, shadowOf(edit).getResultCode(), null);
        idleUntil(() -> find(detail.getWindow().getDecorView(), "$20.00") != null);
        // The row was never sent, so the edit keeps it ADDED rather than marking it as updated.
        assertEquals(Dirty.ADDED, localExpense("Home Depot").getDirty());

        // Counts earlier requests so that only the requests made by this sync are inspected below.
        int posts = server.requests(POST).size();
        assertEquals(2, sync());
        List<JsonObject> sent = server.requests(POST).subList(posts, server.requests(POST).size());
        // Exactly one POST goes up for the added-then-edited expense.
        assertEquals(1, sent.stream().filter(r -> r.get("method").getAsString().equals("POST")).count());
        // The typed 20 arrives as the string 20.0 and replaces the 12.5 saved first.
        assertEquals("20.0", server.lastRequest(POST).getAsJsonObject("body").get("amount").getAsString());
    }

    /**
     * Builds a server-side expense row; the amount is always 12.5, which is why the lists show
     * "$12.50".
     */
    private static JsonObject expense(String date, String paidTo, String category) {
        JsonObject expense = new JsonObject();
        expense.addProperty("expense_date", date);
        expense.addProperty("paid_to", paidTo);
        expense.addProperty("category", category);
        expense.addProperty("amount", 12.5);
        return expense;
    }

    private static void storeExpense(String date, String paidTo, String category) {
        server.store("expenses", expense(date, paidTo, category));
    }

    /**
     * Reads every local expense, blocking on the first emission, and returns the first whose
     * paid-to matches; Optional.get throws NoSuchElementException when none does.
     */
    private static Expense localExpense(String paidTo) {
        return ExpenseInjection.getExpenseRepository(app()).queryLocal(new GetAllExpensesSqlSpecification())
                .blockingFirst().stream().filter(expense -> paidTo.equals(expense.getPaidTo())).findFirst().get();
    }
}

package com.app.bribedor.models.managers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.consts.Consts;
import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.domain.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Process-wide singleton asking "Enjoying the app?" once the app has been used enough (job status
 * changes or days since install), at most once per week and only when the server agrees. Yes opens
 * the store page, No asks for feedback that is sent to the server.
 */
public class ReviewDialogHandler {
    private static ReviewDialogHandler instance;

    @Inject AppPreferences appPreferences;
    @Inject BribedorApi bribedorApi;
    @Inject SchedulerProvider schedulerProvider;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The pending server check, so job-list loads arriving meanwhile do not start another one.
     */
    private Disposable promptCheck = Disposables.disposed();

    public static ReviewDialogHandler getInstance() {
        if (instance == null) {
            instance = new ReviewDialogHandler();
            Injector.getInstance().getAppComponent().inject(instance);
        }
        return instance;
    }

    private ReviewDialogHandler() {
    }

    public void showEnjoyingBribedorDialogIfNeeded(Context context) {
        if (!promptCheck.isDisposed() || !isTimeToAsk()) {
            return;
        }
        promptCheck = bribedorApi.getShouldPromptForGoogleReview()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(result -> {
                    if (result.getResult()) {
                        appPreferences.setLastPromptedTimeForReviewDialog(System.currentTimeMillis());
                        showEnjoyingDialog(context);
                    }
                }, Timber::e);
        disposables.add(promptCheck);
    }

    /**
     * Disposes pending calls; their dialogs would need the caller's context.
     */
    public void clear() {
        disposables.clear();
    }

    private boolean isTimeToAsk() {
        long now = System.currentTimeMillis();
        boolean usedEnough = appPreferences.getCountOfJobStatusChanged() >= Consts.MAX_JOBS_STATUS_CHANGED_FOR_REVIEW_DIALOG
                || now - appPreferences.getAppInstalledTimestamp()
                >= TimeUnit.DAYS.toMillis(Consts.MAX_DAYS_AMOUNT_FROM_APP_INSTALLED_FOR_REVIEW_DIALOG);
        return usedEnough && now - appPreferences.getLastPromptedTimeForReviewDialog()
                >= TimeUnit.DAYS.toMillis(Consts.MAX_DAYS_BETWEEN_RATE_DIALOGS);
    }

    private void showEnjoyingDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.review_dialog_enjoying_app)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))))
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> showFeedbackDialog(context))
                .show();
    }

    private void showFeedbackDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);
        EditText editText = view.findViewById(R.id.editText);
        new AlertDialog.Builder(context)
                .setTitle(R.string.review_dialog_feedback_title)
                .setView(view)
                .setPositiveButton(R.string.review_dialog_send, (dialog, which) -> sendFeedback(editText.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void sendFeedback(String feedback) {
        Map<String, String> params = new HashMap<>();
        params.put("feedback", feedback);
        disposables.add(bribedorApi.postAndroidFeedback(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {}, Timber::e));
    }
}

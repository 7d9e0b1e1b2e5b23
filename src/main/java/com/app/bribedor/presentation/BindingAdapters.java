/*
 * Binding adapters that turn jobs, customers, properties, expenses, timesheets and attachment
 * names into view text, backgrounds, images and child views. Data binding calls each static method
 * for its attribute name whenever the bound value changes. The only shared pieces are the static
 * timesheet formatter and the private strike-through helper, which the job row adapters use for
 * any job that is not ACTIVE. Several adapters return early on null or unknown input without
 * touching the view, so a reused view keeps whatever it showed before.
 */
package com.app.bribedor.presentation;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.app.bribedor.R;
import com.app.bribedor.consts.Consts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.timeclock.Timesheet;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public final class BindingAdapters {

    /**
     * Built once and reused. Joda formatters are immutable, so sharing one is fine. "hh" zero-pads
     * the hour, giving 09:05 AM, while the "h:mm a" patterns below give 9:05 AM. No locale is set,
     * so the AM/PM marker follows the default locale.
     */
    private static DateTimeFormatter timesheetPeriodFormatter = DateTimeFormat.forPattern("hh:mm a");

    @BindingAdapter("jobName")
    public static void setJobRecyclerItemName(TextView v, Job job) {
        // Only ACTIVE shows plain text. Every other status, including null, which fails the ==
        // test, is shown struck through. The job itself must be non-null.
        if (job.getStatus() == JobStatus.ACTIVE) v.setText(job.getName());
        else showTextLikeStrikeThrough(v, job.getName());
    }

    @BindingAdapter("jobTime")
    public static void setJobRecyclerItemStartDate(TextView v, Job job) {
        DateTimeFormatter dtFormat = DateTimeFormat.forPattern("h:mm a");
        if (job.getStatus() == JobStatus.ACTIVE) v.setText(dtFormat.print(job.getStartDate()));
        else showTextLikeStrikeThrough(v, dtFormat.print(job.getStartDate()));
    }

    @BindingAdapter("jobAddress")
    public static void setJobRecyclerItemAddress(TextView v, Job job) {
        Property property = job.getProperty();
        // With no property the text is left as it was, not cleared.
        if (property != null) {
            if (job.getStatus() == JobStatus.ACTIVE) v.setText(property.getAddressLine1());
            else showTextLikeStrikeThrough(v, property.getAddressLine1());
        }
    }

    @BindingAdapter("jobCustomerName")
    public static void setJobCustomerName(TextView v, Job job) {
        Customer customer = job.getCustomer();
        if (customer != null) {
            // Plain string concatenation, so a null first or last name appears as the word "null".
            String customerName = customer.getContactFirstName() + " " + customer.getContactLastName();
            if (job.getStatus() == JobStatus.ACTIVE) v.setText(customerName);
            else showTextLikeStrikeThrough(v, customerName);
        }
    }

    @BindingAdapter("jobRecyclerItemStatus")
    public static void setJobRecyclerItemStatus(View v, JobStatus jobStatus) {
        // A switch on a null enum throws NullPointerException. Unlisted statuses leave the
        // background unchanged.
        switch (jobStatus) {
            case ACTIVE:
                v.setBackgroundResource(R.drawable.bg_job_active);
                break;
            case CANCELLED:
                v.setBackgroundResource(R.drawable.bg_job_cancelled);
                break;
            case COMPLETED:
                v.setBackgroundResource(R.drawable.bg_job_completed);
                break;
            default:
                break;
        }
    }

    @BindingAdapter("jobDetailStartDate")
    public static void setJobDetailStartDate(TextView v, DateTime dateTime) {
        // The quoted '\n' puts a literal line break between the time and the date. The time sits
        // on the first line and the full month name with a two-digit day on the second. Locale.US
        // keeps the month names in English.
        DateTimeFormatter dtFormat = DateTimeFormat.forPattern("h:mm a'\n'MMMM dd, yyyy")
                .withLocale(Locale.US);
        v.setText(dtFormat.print(dateTime));
    }

    @BindingAdapter("jobDetailAddressLine2")
    public static void setJobDetailAddressLine2(TextView v, Property property) {
        if (property != null)
            v.setText(String.format("%1$s, %2$s %3$s", property.getCity(), property.getState(), property.getZipCode()));
    }

    @BindingAdapter("jobDetailCustomerName")
    public static void setJobDetailCustomerName(TextView v, Customer customer) {
        if (customer != null) {
            String customerName = customer.getContactFirstName() + " " + customer.getContactLastName();
            v.setText(customerName);
        }
    }

    @BindingAdapter("jobDetailInstructions")
    public static void setJobDetailInstructions(TextView v, Job job) {
        if (job == null) return;
        // The customer description comes first, then the property description. A newline separates
        // them only when the customer part is non-empty. If both are empty the text is not set;
        // the visibility adapter below applies the same emptiness checks, so the view is then
        // GONE.
        StringBuilder instructions = new StringBuilder();
        Customer customer = job.getCustomer();
        if (customer != null && !TextUtils.isEmpty(customer.getJobDescription()))
            instructions.append(customer.getJobDescription());
        Property property = job.getProperty();
        if (property != null && !TextUtils.isEmpty(property.getJobDescription()))
            instructions.append(instructions.length() > 0 ? "\n" + property.getJobDescription() :
                    property.getJobDescription());
        if (instructions.length() > 0)
            v.setText(instructions.toString());
    }

    @BindingAdapter("jobDetailInstructionsVisibility")
    public static void setJobDetailInstructionsVisibility(TextView v, Job job) {
        if (job == null) return;
        boolean isThereCustomerInfo = job.getCustomer() != null &&
                !TextUtils.isEmpty(job.getCustomer().getJobDescription());
        boolean isTherePropertyInfo = job.getProperty() != null &&
                !TextUtils.isEmpty(job.getProperty().getJobDescription());
        // GONE, not INVISIBLE, so the view takes no layout space when there is nothing to show.
        v.setVisibility(isThereCustomerInfo || isTherePropertyInfo ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("noteDate")
    public static void setNoteDate(TextView v, DateTime dateTime) {
        DateTimeFormatter dtFormat = DateTimeFormat.forPattern("d MMM, yyyy")
                .withLocale(Locale.US);
        v.setText(dtFormat.print(dateTime));
    }

    @BindingAdapter("expenseDate")
    public static void setExpenseDate(TextView v, DateTime dateTime) {
        DateTimeFormatter dtFormat = DateTimeFormat.forPattern("d MMM, yyyy")
                .withLocale(Locale.US);
        v.setText(dtFormat.print(dateTime));
    }

    @BindingAdapter("expenseAmount")
    public static void setExpenseAmount(TextView v, double amount) {
        // Uses the default locale, so separators follow the device. Exactly two fraction digits
        // are shown, e.g. 1234.5 becomes "1,234.50" in a US locale. The result is passed as the
        // argument of a currency string resource.
        NumberFormat ms = NumberFormat.getInstance();
        ms.setMaximumFractionDigits(2);
        ms.setMinimumFractionDigits(2);
        String costString = ms.format(amount);
        v.setText(v.getContext().getString(R.string.currency_dollars_value, costString));
    }

    @BindingAdapter("expensePhoto")
    public static void setExpensePhoto(ImageView imageView, final String url) {
        Timber.d("Trying to load image with url: %s", url);
        // Clearing cancels any pending Glide request for this view, so an earlier load cannot land
        // on a reused view after the image was removed.
        if (TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        } else {
            Glide.with(imageView.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(null)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<GlideDrawable> target, boolean isFirstResource) {
                            Timber.e(e, "Error to load image from url: %s", url);
                            // Returning false lets Glide continue its normal failure handling,
                            // which shows the error drawable, set to null above.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the
                            // ImageView itself.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    @BindingAdapter("customerTags")
    public static void setCustomerTags(LinearLayout rootLayout, List<String> tags) {
        // Removing the old children first lets a rebind replace tags rather than append to them. A
        // null list would throw on the next line.
        rootLayout.removeAllViews();
        if (tags.isEmpty()) return;
        LayoutInflater inflater = LayoutInflater.from(rootLayout.getContext());
        for (String tag : tags) {
            TextView textView = (TextView) inflater.inflate(R.layout.view_customer_tag, rootLayout, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Each tag gets the same right-margin dimension resource so neighbouring tags do not
            // touch.
            layoutParams.rightMargin = rootLayout.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.dimen_5);
            textView.setLayoutParams(layoutParams);
            textView.setText(tag);
            rootLayout.addView(textView);
        }
    }

    @BindingAdapter("customerState")
    public static void setCustomerState(TextView v, String stateAbbr) {
        Resources r = v.getContext().getResources();
        // The id and name arrays must be parallel: the index found in the abbreviation array is
        // used directly in the name array. An unknown or null abbreviation gives -1, and the text
        // is left unchanged.
        List<String> stateAbbrs = Arrays.asList(r.getStringArray(R.array.state_id_array));
        int stateIdx = stateAbbrs.indexOf(stateAbbr);
        if (stateIdx > -1) {
            String stateName = r.getStringArray(R.array.state_name_array)[stateIdx];
            v.setText(stateName);
        }
    }

    @BindingAdapter("customerDiscount")
    public static void setCustomerDiscount(TextView v, double discount) {
        // Zero or negative leaves the text unset. String.valueOf prints a double with at least one
        // decimal, e.g. 10 becomes "10.0".
        if (discount > 0) v.setText(String.valueOf(discount));
    }

    @BindingAdapter("timesheetPeriod")
    public static void setTimesheetPeriod(TextView v, Timesheet timesheet) {
        if (timesheet == null) return;
        // With both in and out times the view shows a range such as "09:00 AM - 05:30 PM".
        // Otherwise it shows the hour count.
        if (timesheet.getInTime() != null && timesheet.getOutTime() != null) {
            String period = String.format("%s - %s", timesheetPeriodFormatter.print(timesheet.getInTime()),
                    timesheetPeriodFormatter.print(timesheet.getOutTime()));
            v.setText(period);
        } else {
            // "#.##" keeps up to two decimals and drops trailing zeros: 7.5 gives "7.5", 8.0 gives
            // "8".
            DecimalFormat df = new DecimalFormat("#.##");
            // The singular label is used only when hours equal exactly 1.
            v.setText(timesheet.getHours() == 1 ? df.format(timesheet.getHours()) + " " + v.getContext().getString(R.string.hour) :
                    df.format(timesheet.getHours()) + " " + v.getContext().getString(R.string.hours));
        }
    }

    @BindingAdapter("timesheetName")
    public static void setTimesheetName(TextView v, Timesheet timesheet) {
        if (timesheet == null) return;
        // A positive job id means the timesheet belongs to a job. Otherwise it is treated as a
        // named task.
        if (timesheet.getJobId() > 0) {
            Job job = timesheet.getJob();
            // The id can be set while the job object is not attached, which shows the
            // job-not-found string.
            if (job != null)
                v.setText(timesheet.getJob().getName());
            else
                v.setText(R.string.job_not_found);
        } else {
            if (!TextUtils.isEmpty(timesheet.getTaskName()))
                v.setText(timesheet.getTaskName());
            else
                v.setText("Error!");
        }
    }

    @BindingAdapter("timesheetAddress")
    public static void setTimesheetAddress(TextView v, Property property) {
        if (property != null)
            v.setText(String.format("%s, %s", property.getAddressLine1(),
                    property.getCity()));
    }

    @BindingAdapter("timesheetDate")
    public static void setTimesheetDate(EditText v, DateTime dateTime) {
        DateTimeFormatter dtFormat = DateTimeFormat.forPattern("MM/dd/yyyy")
                .withLocale(Locale.US);
        v.setText(dtFormat.print(dateTime));
    }

    @BindingAdapter("areaSize")
    public static void setAreaSize(TextView v, float areaSize) {
        // Minimum zero and maximum two fraction digits: 1200 gives "1,200" and 1500.5 gives
        // "1,500.5" in a US locale, before the unit suffix.
        NumberFormat ms = NumberFormat.getInstance();
        ms.setMaximumFractionDigits(2);
        ms.setMinimumFractionDigits(0);
        String areaSizeStr = ms.format(areaSize);
        areaSizeStr += " sq. ft.";
        v.setText(areaSizeStr);
    }

    @BindingAdapter("waypointBackground")
    public static void setWaypointBackground(View v, JobStatus jobStatus) {
        // Same rules as the row status adapter: a null status throws, and an unlisted one leaves
        // the background unchanged.
        switch (jobStatus) {
            case ACTIVE:
                v.setBackgroundResource(R.drawable.waypoint_active);
                break;
            case CANCELLED:
                v.setBackgroundResource(R.drawable.waypoint_cancelled);
                break;
            case COMPLETED:
                v.setBackgroundResource(R.drawable.waypoint_completed);
                break;
            default:
                break;
        }
    }

    @BindingAdapter("attachmentExtension")
    public static void setAttachmentExtension(TextView v, String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // lastIndexOf takes only the last part, so "report.tar.gz" yields "gz".
            int firstExtDelimIdx = fileName.lastIndexOf('.');
            if (firstExtDelimIdx > -1) {
                String ext = fileName.substring(firstExtDelimIdx + 1);
                // A name ending in '.' gives an empty extension, and the view is left unchanged.
                if (!TextUtils.isEmpty(ext)) {
                    // The extension is lowercased before lookup, so "JPG" matches the same way as
                    // "jpg". Image extensions hide the label, presumably because a thumbnail is
                    // shown instead.
                    if (!Consts.IMAGE_FILE_FORMATS.contains(ext.toLowerCase())) {
                        v.setText(ext);
                        v.setVisibility(View.VISIBLE);
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            } else {
                // With no dot at all, a generic "FILE" label is shown.
                v.setText("FILE");
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void showTextLikeStrikeThrough(TextView textView, String text) {
        // The SPANNABLE buffer type makes getText return a Spannable, so the cast on the next line
        // succeeds. A null text throws at text.length().
        textView.setText(text, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) textView.getText();
        // The span covers the whole string, so every character is drawn struck through.
        spannable.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Declares the Retrofit HTTP interface for the app's REST backend, with one method per versioned
 * JSON endpoint. List reads return an Observable of a list filtered by query parameters, while
 * single fetches and writes return a Single of the mapped entity. Deletes return a Completable. No
 * request is sent until the returned RxJava type is subscribed.
 */
package com.app.bribedor.framework.shared.network;

import com.app.bribedor.framework.beforeafter.BeforeAfterPhotoEntity;
import com.app.bribedor.framework.customer.CustomerEntity;
import com.app.bribedor.framework.expense.ExpenseEntity;
import com.app.bribedor.framework.job.JobEntity;
import com.app.bribedor.framework.measurement.MeasurementEntity;
import com.app.bribedor.framework.note.NoteEntity;
import com.app.bribedor.framework.photo.PhotoEntity;
import com.app.bribedor.framework.property.PropertyEntity;
import com.app.bribedor.framework.route.RouteEntity;
import com.app.bribedor.framework.route.RouteItemEntity;
import com.app.bribedor.framework.sync.HistoryItemEntity;
import com.app.bribedor.framework.timeclock.TimesheetEntity;
import com.app.bribedor.framework.timeclock.network.TimesheetLocationEntity;
import com.app.bribedor.models.BooleanResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface BribedorApi {
    String BASE_URL = "https://www.service-host.example/";
    /**
     * Prefixed to every relative path below; Retrofit resolves each path against BASE_URL, so both
     * keep their trailing slash, e.g. BASE_URL + "api/v1/customers.json".
     */
    String API_VERSION = "api/v1/";

    /**
     * Each entry of the filters map is sent as a URL query parameter, for instance the ParamNames
     * keys page, per_page and from_timestamp.
     */
    @GET(API_VERSION + "time_sheets.json")
    Observable<List<TimesheetEntity>> getTimesheets(@QueryMap Map<String, String> filters);

    /**
     * Posts one location record for a timesheet as a field map and emits the saved entity.
     */
    @POST(API_VERSION + "geo_locations.json")
    Single<TimesheetLocationEntity> postTimesheetLocation(@Body Map<String, String> data);

    /**
     * This and getDeletedObjects hit the same endpoint; the filters carry object_type and an
     * optional from_timestamp, as GetDeleteHistoryMapSpecification builds them.
     */
    @GET(API_VERSION + "delete_histories.json")
    Observable<List<HistoryItemEntity>> getDeleteHistory(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "delete_histories.json")
    Observable<List<HistoryItemEntity>> getDeletedObjects(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "customers.json")
    Observable<List<CustomerEntity>> getCustomers(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "properties.json")
    Observable<List<PropertyEntity>> getProperties(@QueryMap Map<String, String> filters);

    /**
     * Jobs map to the activities resource on the server, so this call and the status and
     * start-date updates use activities paths.
     */
    @GET(API_VERSION + "activities.json")
    Observable<List<JobEntity>> getJobs(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "notes.json")
    Observable<List<NoteEntity>> getNotes(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "photos.json")
    Observable<List<PhotoEntity>> getPhotos(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "measurements.json")
    Observable<List<MeasurementEntity>> getMeasurements(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "y_routes.json")
    Observable<List<RouteEntity>> getRoutes(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "route_items.json")
    Observable<List<RouteItemEntity>> getRouteItems(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "expenses.json")
    Observable<List<ExpenseEntity>> getExpenses(@QueryMap Map<String, String> filters);

    @GET(API_VERSION + "before_after_photos.json")
    Observable<List<BeforeAfterPhotoEntity>> getBeforeAfterPhotos(@QueryMap Map<String, String> filters);

    /**
     * {id} is replaced by the long id, e.g. id 42 requests api/v1/before_after_photos/42.json.
     */
    @GET(API_VERSION + "before_after_photos/{id}.json")
    Single<BeforeAfterPhotoEntity> getBeforeAfterPhoto(@Path("id") long id);

    /**
     * POST creates a record and PUT updates the one named by id; each sends the field map as the
     * request body and emits the entity the server returns.
     */
    @POST(API_VERSION + "before_after_photos.json")
    Single<BeforeAfterPhotoEntity> postBeforeAfterPhoto(@Body Map<String, String> photo);

    @PUT(API_VERSION + "before_after_photos/{id}.json")
    Single<BeforeAfterPhotoEntity> putBeforeAfterPhoto(@Path("id") long id, @Body Map<String, String> photo);

    @POST(API_VERSION + "customers.json")
    Single<CustomerEntity> postCustomer(@Body Map<String, String> customer);

    @PUT(API_VERSION + "customers/{id}.json")
    Single<CustomerEntity> putCustomer(@Path("id") long id, @Body Map<String, String> customer);

    @POST(API_VERSION + "properties.json")
    Single<PropertyEntity> postProperty(@Body Map<String, String> property);

    @PUT(API_VERSION + "properties/{id}.json")
    Single<PropertyEntity> putProperty(@Path("id") long id, @Body Map<String, String> property);

    @POST(API_VERSION + "measurements.json")
    Single<MeasurementEntity> postMeasurement(@Body Map<String, String> measurement);

    @POST(API_VERSION + "photos.json")
    Single<PhotoEntity> postPhoto(@Body Map<String, String> photo);

    @PUT(API_VERSION + "photos/{id}.json")
    Single<PhotoEntity> putPhoto(@Path("id") long id, @Body Map<String, String> photo);

    /**
     * The Completable ignores any response body and signals only success or error; a non-2xx
     * status arrives as an error.
     */
    @DELETE(API_VERSION + "photos/{id}.json")
    Completable deletePhoto(@Path("id") long id);

    @POST(API_VERSION + "notes.json")
    Single<NoteEntity> postNote(@Body Map<String, String> note);

    @GET(API_VERSION + "notes/{id}.json")
    Single<NoteEntity> getNote(@Path("id") long id);

    @DELETE(API_VERSION + "notes/{id}.json")
    Completable deleteNote(@Path("id") long id);

    @DELETE(API_VERSION + "expenses/{id}.json")
    Completable deleteExpense(@Path("id") long id);

    @GET(API_VERSION + "expenses/{id}.json")
    Single<ExpenseEntity> getExpense(@Path("id") long id);

    @POST(API_VERSION + "expenses.json")
    Single<ExpenseEntity> postExpense(@Body Map<String, String> note);

    @POST(API_VERSION + "time_sheets.json")
    Single<TimesheetEntity> postTimesheet(@Body Map<String, String> timesheet);

    @PUT(API_VERSION + "time_sheets/{id}.json")
    Single<TimesheetEntity> putTimesheet(@Path("id") long id, @Body Map<String, String> timesheet);

    /**
     * Changes only the status through its own action path and emits the updated job.
     */
    @PUT(API_VERSION + "activities/{id}/change_activity_status.json")
    Single<JobEntity> updateJobStatus(@Path("id") long id, @Body Map<String, String> status);

    @PUT(API_VERSION + "activities/{id}/change_activity_start_date.json")
    Single<JobEntity> updateJobStartDate(@Path("id") long id, @Body Map<String, String> data);

    /**
     * A GET with no parameters that emits a BooleanResult wrapper.
     */
    @GET(API_VERSION + "should_prompt_for_google_review.json")
    Single<BooleanResult> getShouldPromptForGoogleReview();

    /**
     * Sends an empty POST with no body or parameters and expects the response as a String.
     */
    @POST(API_VERSION + "add_mobile_log.json")
    Single<String> postLogMessage();

    /**
     * Posts the params map as the body and keeps no response data.
     */
    @POST(API_VERSION + "android_feedback_recevied.json")
    Completable postAndroidFeedback(@Body Map<String, String> params);
}

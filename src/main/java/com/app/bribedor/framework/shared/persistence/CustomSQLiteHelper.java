/*
 * Owns the local SQLite database and its full schema. SQLiteOpenHelper calls onCreate when the
 * file is new and onUpgrade when the version passed to super differs from the stored one.
 * onUpgrade does no migration: truncateAllTables drops every table and rebuilds the schema through
 * onCreate, and stored preferences are then cleared. The tables link to each other only through
 * plain integer id columns, and most of them end with a dirty INTEGER column.
 */
package com.app.bribedor.framework.shared.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.bribedor.utils.PreferenceCleaner;

public class CustomSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Kept only so that onUpgrade can hand it to PreferenceCleaner, because the onUpgrade callback
     * itself receives no Context.
     */
    private Context context;

    public CustomSQLiteHelper(Context context) {
        // Opens bribedor.db at schema version 91 with the default cursor factory. Raising 91 to
        // any higher value runs onUpgrade on installed copies and so erases their local data. A
        // lower value makes SQLiteOpenHelper's default onDowngrade throw, because that method is
        // not overridden.
        super(context, "bribedor.db", null, 91);

        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createCustomerTable(db);
        createPropertyTable(db);
        createJobTable(db);
        createNoteTable(db);
        createExpenseTable(db);
        createBeforeAfterTable(db);
        createTimesheetTable(db);
        createRouteTable(db);
        createRouteItemTable(db);
        createMeasurementTable(db);
        createPhotoTable(db);
        createTimesheetLocationTable(db);
        createJobBackupTable(db);

        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, unlike the entity
        // tables. Its start and finish times are stored as INTEGER, while the other tables keep
        // times as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_history ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "start_time INTEGER, " +
                "finish_time INTEGER," +
                "sync_status INTEGER" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //all tables are dropped and recreated, so all local data is lost on version change
        truncateAllTables(db);
        PreferenceCleaner.clear(context);
    }

    /**
     * Public, so callers can reset the local data at any time by passing a writable database.
     * Despite its name it drops the tables rather than deleting rows, and then rebuilds them
     * through onCreate. This drop list must name every table that onCreate makes. A table left out
     * would survive with its old columns, because CREATE TABLE IF NOT EXISTS skips a table that
     * already exists.
     */
    public void truncateAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS customers");
        db.execSQL("DROP TABLE IF EXISTS properties");
        db.execSQL("DROP TABLE IF EXISTS jobs");
        db.execSQL("DROP TABLE IF EXISTS notes");
        db.execSQL("DROP TABLE IF EXISTS expenses");
        db.execSQL("DROP TABLE IF EXISTS beforeAfterPhotos");
        db.execSQL("DROP TABLE IF EXISTS timesheets");
        db.execSQL("DROP TABLE IF EXISTS routes");
        db.execSQL("DROP TABLE IF EXISTS routeItems");
        db.execSQL("DROP TABLE IF EXISTS measurements");
        db.execSQL("DROP TABLE IF EXISTS photos");
        db.execSQL("DROP TABLE IF EXISTS timesheetLocations");
        db.execSQL("DROP TABLE IF EXISTS jobBackup");
        db.execSQL("DROP TABLE IF EXISTS sync_history");

        onCreate(db);
    }

    /**
     * Each id INTEGER PRIMARY KEY becomes the SQLite rowid alias, so an explicitly supplied id is
     * stored as given and an omitted one is assigned.
     */
    private void createCustomerTable(SQLiteDatabase db) {
        // Flags such as isProspect and emailCustomerWhenJobIsCompleted use INTEGER because SQLite
        // has no boolean type. Dates such as createdAt, startDate and inactiveStartingOn are kept
        // as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS customers ( " +
                "id INTEGER PRIMARY KEY, " +
                "contactFirstName TEXT, " +
                "contactLastName TEXT, " +
                "email TEXT, " +
                "emailCustomerWhenJobIsCompleted INTEGER, " +
                "phone TEXT, " +
                "businessName TEXT, " +
                "companyId INTEGER, " +
                "isProspect INTEGER, " +
                "addressLine1 TEXT, " +
                "addressLine2 TEXT, " +
                "city TEXT, " +
                "state TEXT, " +
                "zipCode TEXT, " +
                "country TEXT, " +
                "mobile TEXT, " +
                "fax TEXT, " +
                "customerSource TEXT, " +
                "referredBy TEXT, " +
                "note TEXT, " +
                "jobDescription TEXT, " +
                "invoiceDeliveryPreference TEXT, " +
                "paymentTerm TEXT, " +
                "tags TEXT, " +
                "discount DOUBLE, " +
                "taxRateId INTEGER, " +
                "createdAt TEXT, " +
                "createdById INTEGER, " +
                "startDate TEXT, " +
                "autoInvoiceMergeSetting TEXT, " +
                "uniqueHashString TEXT, " +
                "primaryCustomerStripeReferenceId INTEGER, " +
                "inactiveStartingOn TEXT, " +
                "updatedAt TEXT, " +
                "updatedById INTEGER," +
                "dirty INTEGER" +
                ")");
    }

    private void createPropertyTable(SQLiteDatabase db) {
        // Latitude and longitude are DOUBLE, which gets REAL affinity. customerId links a property
        // to a customer, but nothing enforces that link or cascades deletes through it.
        db.execSQL("CREATE TABLE IF NOT EXISTS properties ( " +
                "id INTEGER PRIMARY KEY, " +
                "addressLine1 TEXT," +
                "addressLine2 TEXT," +
                "country TEXT," +
                "city TEXT," +
                "state TEXT," +
                "zipCode TEXT," +
                "latitude DOUBLE," +
                "longitude DOUBLE," +
                "name TEXT," +
                "size TEXT," +
                "lawnSize TEXT," +
                "billingName TEXT," +
                "createdById INTEGER," +
                "updatedById INTEGER," +
                "jobDescription TEXT," +
                "managerName TEXT," +
                "managerContact TEXT," +
                "mulchQuantity TEXT," +
                "pricePerCut TEXT," +
                "primaryPhotoId INTEGER," +
                "propertyType TEXT," +
                "customerId INTEGER," +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createJobTable(SQLiteDatabase db) {
        // Besides dirty, jobs carries a second INTEGER column, dirtyStartDate. status and type are
        // stored as TEXT, while crewId, employeeId and parentId are unenforced integer links.
        db.execSQL("CREATE TABLE IF NOT EXISTS jobs ( " +
                "id INTEGER PRIMARY KEY, " +
                "customerId INTEGER," +
                "propertyId INTEGER," +
                "type TEXT, " +
                "isBillable INTEGER, " +
                "name TEXT, " +
                "detail TEXT, " +
                "endTime TEXT, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "duration TEXT, " +
                "startDate TEXT, " +
                "num TEXT, " +
                "status TEXT, " +
                "completedAt TEXT, " +
                "equipmentName TEXT, " +
                "crewName TEXT, " +
                "crewId INTEGER, " +
                "employeeName TEXT, " +
                "employeeId INTEGER, " +
                "completedByUserName TEXT, " +
                "parentId INTEGER, " +
                "dirty INTEGER, " +
                "dirtyStartDate INTEGER" +
                ")");
    }

    private void createNoteTable(SQLiteDatabase db) {
        // A note can point at a customer, a property, an activity or a company through separate
        // nullable columns. The attachment metadata is kept inline rather than in a separate
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS notes ( " +
                "id INTEGER PRIMARY KEY, " +
                "text TEXT, " +
                "attachmentFileSize INTEGER, " +
                "attachmentUpdatedAt TEXT, " +
                "attachmentFileName TEXT, " +
                "attachmentContentType TEXT, " +
                "attachmentLink TEXT, " +
                "userName TEXT, " +
                "isPublic INTEGER, " +
                "noteParent INTEGER, " +
                "customerId INTEGER, " +
                "propertyId INTEGER, " +
                "activityId INTEGER, " +
                "companyId INTEGER, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createExpenseTable(SQLiteDatabase db) {
        // amount and taxAmount are binary floating point, so sums of money read from here can pick
        // up rounding error.
        db.execSQL("CREATE TABLE IF NOT EXISTS expenses ( " +
                "id INTEGER PRIMARY KEY, " +
                "jobId INTEGER, " +
                "amount DOUBLE, " +
                "category TEXT, " +
                "checkNumber TEXT, " +
                "date TEXT, " +
                "note TEXT, " +
                "paidTo TEXT, " +
                "paymentMethod TEXT, " +
                "transactionId INTEGER, " +
                "taxAmount DOUBLE, " +
                "attachmentFileSize INTEGER, " +
                "attachmentUpdatedAt TEXT, " +
                "attachmentFileName TEXT, " +
                "attachmentContentType TEXT, " +
                "attachmentLink TEXT, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createBeforeAfterTable(SQLiteDatabase db) {
        // One row holds two parallel sets of photo columns, one with the before prefix and one
        // with the after prefix, so each pair shares a single id.
        db.execSQL("CREATE TABLE IF NOT EXISTS beforeAfterPhotos ( " +
                "id INTEGER PRIMARY KEY, " +
                "jobId INTEGER, " +
                "propertyId INTEGER, " +
                "customerId INTEGER, " +
                "companyId INTEGER, " +
                "name TEXT, " +
                "isPublic INTEGER, " +
                "afterPhotoContentType TEXT, " +
                "afterPhotoFileName TEXT, " +
                "afterPhotoFileSize INTEGER, " +
                "afterPhotoDescription TEXT, " +
                "afterPhotoUpdatedAt TEXT, " +
                "afterPhotoLink TEXT, " +
                "beforePhotoContentType TEXT, " +
                "beforePhotoFileName TEXT, " +
                "beforePhotoFileSize INTEGER, " +
                "beforePhotoDescription TEXT, " +
                "beforePhotoUpdatedAt TEXT, " +
                "beforePhotoLink TEXT, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createTimesheetTable(SQLiteDatabase db) {
        // approvalStatus is an INTEGER, unlike the TEXT status of jobs. hours is DOUBLE, while
        // inTime and outTime are kept as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS timesheets ( " +
                "id INTEGER PRIMARY KEY, " +
                "jobId INTEGER, " +
                "approvalStatus INTEGER, " +
                "date TEXT, " +
                "inTime TEXT, " +
                "outTime TEXT, " +
                "employeeId INTEGER, " +
                "hours DOUBLE, " +
                "taskName TEXT, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createRouteTable(SQLiteDatabase db) {
        // The smallest entity table, holding only a name, a date, the two timestamps and dirty.
        db.execSQL("CREATE TABLE IF NOT EXISTS routes ( " +
                "id INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "date TEXT, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createRouteItemTable(SQLiteDatabase db) {
        // routeId groups the items under a route and position orders them. Nothing enforces that
        // positions within one route are unique or contiguous.
        db.execSQL("CREATE TABLE IF NOT EXISTS routeItems ( " +
                "id INTEGER PRIMARY KEY, " +
                "jobId INTEGER, " +
                "name TEXT, " +
                "position INTEGER, " +
                "routeId INTEGER, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createMeasurementTable(SQLiteDatabase db) {
        // zoom and areaSize are DOUBLE, and geoCodes is a single TEXT column.
        db.execSQL("CREATE TABLE IF NOT EXISTS measurements ( " +
                "id INTEGER PRIMARY KEY, " +
                "customerId INTEGER, " +
                "propertyId INTEGER, " +
                "name TEXT, " +
                "note TEXT, " +
                "address TEXT, " +
                "zoom DOUBLE, " +
                "areaSize DOUBLE, " +
                "geoCodes TEXT, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createPhotoTable(SQLiteDatabase db) {
        // Keeps two links for each image, an original and a thumbnail, next to its file metadata.
        db.execSQL("CREATE TABLE IF NOT EXISTS photos ( " +
                "id INTEGER PRIMARY KEY, " +
                "customerId INTEGER, " +
                "propertyId INTEGER, " +
                "companyId INTEGER, " +
                "description TEXT, " +
                "imageContentType TEXT, " +
                "imageFileName TEXT, " +
                "imageFileSize INTEGER, " +
                "imageUpdatedAt TEXT, " +
                "attachmentLinkOriginal TEXT, " +
                "attachmentLinkThumb TEXT, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createTimesheetLocationTable(SQLiteDatabase db) {
        // timesheetId ties each recorded point to a timesheet row, and the point's time is stored
        // as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS timesheetLocations ( " +
                "id INTEGER PRIMARY KEY, " +
                "latitude DOUBLE, " +
                "longitude DOUBLE, " +
                "description TEXT, " +
                "time TEXT, " +
                "timesheetId INTEGER, " +
                "createdAt TEXT, " +
                "updatedAt TEXT, " +
                "dirty INTEGER" +
                ")");
    }

    private void createJobBackupTable(SQLiteDatabase db) {
        // Keyed by jobId, so it holds at most one row per job, and a second plain insert for the
        // same job fails on the primary key. It has no dirty column and no timestamps.
        db.execSQL("CREATE TABLE IF NOT EXISTS jobBackup (" +
                "jobId INTEGER PRIMARY KEY, " +
                "startDate TEXT)");
    }
}

/*
 * Holds the database file name, a schema number and one nested holder class per table, each giving
 * the table name and its column names as compile-time string constants. Every table holder except
 * JobBackupTable extends BaseTable, so the four shared column constants can also be reached
 * through any such holder, for example CustomerTable.COLUMN_ID. All fields are static final
 * literals, so Java copies their values into the classes that use them, and a changed value only
 * takes effect in those callers once they are recompiled. There is no method or mutable state
 * here.
 */
package com.app.bribedor.framework.shared.persistence;

/**
 * Final with a private constructor, so it is never subclassed or created from outside; the nested
 * holders are inner, non-static classes, so outside code cannot create them either, because each
 * needs an enclosing DatabaseInfo instance.
 */
public final class DatabaseInfo {

    /**
     * Package-private, so only code in this persistence package can read it; it is the only int
     * constant here, while every other field is a string.
     */
    static final int VERSION = 91;

    /**
     * Holders such as CustomerTable declare their own NAME, which hides this one inside them, so
     * code within a holder must write DatabaseInfo.NAME to reach the file name.
     */
    public static final String NAME = "bribedor.db";

    private DatabaseInfo() {
    }

    /**
     * Columns shared by every holder that extends this class; a constant added here becomes
     * visible on all of them except JobBackupTable, which does not extend it. BaseTable itself
     * declares no NAME.
     */
    public class BaseTable {
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_CREATED_AT = "createdAt";
        public static final String COLUMN_UPDATED_AT = "updatedAt";
        public static final String COLUMN_DIRTY = "dirty";
    }

    /**
     * Customer constants; besides the inherited id, timestamp and dirty columns, it names creator
     * and updater id columns and a company id column. Its state, country, city, zipCode and
     * addressLine columns use the same strings as PropertyTable's, so a query joining the two
     * tables has to qualify those columns with the table name to avoid ambiguous column errors.
     */
    public final class CustomerTable extends BaseTable {
        public static final String NAME = "customers";

        public static final String COLUMN_UPDATED_BY_ID = "updatedById";
        public static final String COLUMN_CREATED_BY_ID = "createdById";
        public static final String COLUMN_COMPANY_ID = "companyId";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_EMAIL = "email";
        public static final String COLUMN_REFERRED_BY = "referredBy";
        public static final String COLUMN_TAGS = "tags";
        public static final String COLUMN_JOB_DESCRIPTION = "jobDescription";
        public static final String COLUMN_ADDRESS_LINE1 = "addressLine1";
        public static final String COLUMN_ADDRESS_LINE2 = "addressLine2";
        public static final String COLUMN_FAX = "fax";
        public static final String COLUMN_NOTE = "note";
        public static final String COLUMN_AUTO_INVOICE_MERGE_SETTING = "autoInvoiceMergeSetting";
        public static final String COLUMN_IS_PROSPECT = "isProspect";
        public static final String COLUMN_CUSTOMER_SOURCE = "customerSource";
        public static final String COLUMN_PAYMENT_TERM = "paymentTerm";
        public static final String COLUMN_INACTIVE_STARTING_ON = "inactiveStartingOn";
        public static final String COLUMN_DISCOUNT = "discount";
        public static final String COLUMN_TAX_RATE_ID = "taxRateId";
        public static final String COLUMN_UNIQUE_HASH_STRING = "uniqueHashString";
        // Contact information
        public static final String COLUMN_CONTACT_FIRST_NAME = "contactFirstName";
        public static final String COLUMN_CONTACT_LAST_NAME = "contactLastName";
        public static final String COLUMN_PHONE = "phone";
        public static final String COLUMN_MOBILE = "mobile";
        // Billing information
        public static final String COLUMN_COUNTRY = "country";
        public static final String COLUMN_CITY = "city";
        public static final String COLUMN_ZIP_CODE  = "zipCode";
        public static final String COLUMN_START_DATE = "startDate";
        public static final String COLUMN_BUSINESS_NAME = "businessName";
        public static final String COLUMN_INVOICE_DELIVERY_PREFERENCE = "invoiceDeliveryPreference";
        public static final String COLUMN_EMAIL_CUSTOMER_WHEN_JOB_IS_COMPLETED = "emailCustomerWhenJobIsCompleted";
        public static final String COLUMN_PRIMARY_CUSTOMER_STRIPE_REFERENCE_ID =  "primaryCustomerStripeReferenceId";
    }

    /**
     * Property constants; customerId here is the same string that PhotoTable, NoteTable,
     * BeforeAfterTable and MeasurementTable use, and latitude and longitude match
     * TimesheetLocationTable's, so one column name serves several tables.
     */
    public final class PropertyTable extends BaseTable {
        public static final String NAME = "properties";

        public static final String COLUMN_CUSTOMER_ID = "customerId";
        public static final String COLUMN_CREATED_BY_ID = "createdById";
        public static final String COLUMN_UPDATED_BY_ID = "updatedById";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_ADDRESS_LINE1 = "addressLine1";
        public static final String COLUMN_ADDRESS_LINE2 = "addressLine2";
        public static final String COLUMN_SIZE = "size";
        public static final String COLUMN_JOB_DESCRIPTION = "jobDescription";
        public static final String COLUMN_BILLING_NAME = "billingName";
        public static final String COLUMN_COUNTRY = "country";
        public static final String COLUMN_CITY = "city";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_ZIP_CODE = "zipCode";
        public static final String COLUMN_MANAGER_CONTACT = "managerContact";
        public static final String COLUMN_MANAGER_NAME = "managerName";
        /**
         * The constants are plain strings, so nothing here ties this column to the photos table;
         * any link between them lives only in the code that reads and writes it.
         */
        public static final String COLUMN_PRIMARY_PHOTO_ID = "primaryPhotoId";
        public static final String COLUMN_PROPERTY_TYPE = "propertyType";
        public static final String COLUMN_LAWN_SIZE = "lawnSize";
        public static final String COLUMN_PRICE_PER_CUT = "pricePerCut";
        public static final String COLUMN_MULCH_QUANTITY = "mulchQuantity";

    }

    /**
     * Photo constants; the four image columns share the image prefix, parallel to the attachment
     * prefix in NoteTable and ExpenseTable and the before and after prefixes in BeforeAfterTable.
     */
    public final class PhotoTable extends BaseTable {
        public static final String NAME = "photos";

        public static final String COLUMN_PROPERTY_ID = "propertyId";
        public static final String COLUMN_COMPANY_ID = "companyId";
        public static final String COLUMN_CUSTOMER_ID = "customerId";
        public static final String COLUMN_ATTACHMENT_LINK_THUMB = "attachmentLinkThumb";
        public static final String COLUMN_ATTACHMENT_LINK_ORIGINAL = "attachmentLinkOriginal";
        public static final String COLUMN_DESCRIPTION = "description";
        // Image fields
        public static final String COLUMN_IMAGE_FILE_NAME = "imageFileName";
        public static final String COLUMN_IMAGE_CONTENT_TYPE = "imageContentType";
        public static final String COLUMN_IMAGE_FILE_SIZE = "imageFileSize";
        public static final String COLUMN_IMAGE_UPDATED_AT = "imageUpdatedAt";
    }

    /**
     * Only date and name columns sit on top of the inherited ones; the items of a route are named
     * by RouteItemTable.
     */
    public final class RouteTable extends BaseTable {
        public static final String NAME = "routes";

        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_NAME = "name";
    }

    /**
     * Each item names a routeId and a jobId column, matching by name the rows described by
     * RouteTable and JobTable, plus a position column.
     */
    public final class RouteItemTable extends BaseTable {
        public static final String NAME = "routeItems";

        public static final String COLUMN_ROUTE_ID = "routeId";
        public static final String COLUMN_JOB_ID = "jobId";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_POSITION = "position";
    }

    public final class JobTable extends BaseTable {
        public static final String NAME = "jobs";

        public static final String COLUMN_NUM = "num";

        /**
         * A separate column from startDate and from the inherited dirty column; JobBackupTable
         * also names a startDate column, paired there with jobId.
         */
        public static final String COLUMN_DIRTY_START_DATE = "dirtyStartDate";

        public static final String COLUMN_START_DATE = "startDate";
        public static final String COLUMN_CUSTOMER_ID = "customerId";
        public static final String COLUMN_PROPERTY_ID = "propertyId";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_END_TIME = "endTime";
        public static final String COLUMN_EMPLOYEE_ID = "employeeId";
        public static final String COLUMN_EMPLOYEE_NAME = "employeeName";
        public static final String COLUMN_EQUIPMENT_NAME = "equipmentName";
        public static final String COLUMN_DETAIL = "detail";
        public static final String COLUMN_CREW_ID = "crewId";
        public static final String COLUMN_DURATION = "duration";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_PARENT_ID = "parentId";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_IS_BILLABLE = "isBillable";
        public static final String COLUMN_CREW_NAME = "crewName";
        public static final String COLUMN_COMPLETED_AT = "completedAt";
        public static final String COLUMN_COMPLETED_BY_USER_NAME = "completedByUserName";

        private JobTable() {
        }
    }

    /**
     * Unlike every other holder it does not extend BaseTable, so it has no id, timestamp or dirty
     * constants; jobId and startDate are its only column constants.
     */
    public final class JobBackupTable {
        public static final String NAME = "jobBackup";

        public static final String COLUMN_JOB_ID = "jobId";
        public static final String COLUMN_START_DATE = "startDate";
    }

    /**
     * Note constants; COLUMN_JOB_ID maps to the string activityId, not jobId as in the other
     * holders, so the stored column is activityId and queries on notes must use the constant, not
     * the literal jobId. COLUMN_PARENT likewise maps to noteParent.
     */
    public final class NoteTable extends BaseTable {
        public static final String NAME = "notes";
        public static final String COLUMN_TEXT = "text";
        public static final String COLUMN_PARENT = "noteParent";
        public static final String COLUMN_USER_NAME = "userName";
        public static final String COLUMN_JOB_ID = "activityId";
        public static final String COLUMN_PROPERTY_ID = "propertyId";
        public static final String COLUMN_CUSTOMER_ID = "customerId";
        public static final String COLUMN_COMPANY_ID = "companyId";
        public static final String COLUMN_IS_PUBLIC = "isPublic";

        // Attachment fields
        public static final String COLUMN_ATTACHMENT_LINK = "attachmentLink";
        public static final String COLUMN_ATTACHMENT_FILE_NAME = "attachmentFileName";
        public static final String COLUMN_ATTACHMENT_CONTENT_TYPE = "attachmentContentType";
        public static final String COLUMN_ATTACHMENT_FILE_SIZE = "attachmentFileSize";
        public static final String COLUMN_ATTACHMENT_UPDATED_AT = "attachmentUpdatedAt";
    }

    /**
     * Expense constants; its five attachment columns repeat NoteTable's strings exactly, while
     * amount, category, taxAmount, transactionId and the others are its own.
     */
    public final class ExpenseTable extends BaseTable {
        public static final String NAME = "expenses";
        public static final String COLUMN_AMOUNT = "amount";
        public static final String COLUMN_CATEGORY = "category";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_JOB_ID = "jobId";
        public static final String COLUMN_NOTE = "note";
        public static final String COLUMN_PAYMENT_METHOD = "paymentMethod";
        public static final String COLUMN_PAID_TO = "paidTo";
        public static final String COLUMN_CHECK_NUMBER = "checkNumber";
        public static final String COLUMN_TAX_AMOUNT = "taxAmount";
        public static final String COLUMN_TRANSACTION_ID = "transactionId";
        // Attachment fields
        public static final String COLUMN_ATTACHMENT_LINK = "attachmentLink";
        public static final String COLUMN_ATTACHMENT_FILE_NAME = "attachmentFileName";
        public static final String COLUMN_ATTACHMENT_CONTENT_TYPE = "attachmentContentType";
        public static final String COLUMN_ATTACHMENT_FILE_SIZE = "attachmentFileSize";
        public static final String COLUMN_ATTACHMENT_UPDATED_AT = "attachmentUpdatedAt";
    }

    /**
     * Each row carries two photo groups of six columns, and the before and after groups differ
     * only in their prefix, so renaming a suffix needs the same change in both groups.
     */
    public final class BeforeAfterTable extends BaseTable {
        public static final String NAME = "beforeAfterPhotos";
        public static final String COLUMN_COMPANY_ID = "companyId";
        public static final String COLUMN_CUSTOMER_ID = "customerId";
        public static final String COLUMN_PROPERTY_ID = "propertyId";
        public static final String COLUMN_JOB_ID = "jobId";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_IS_PUBLIC = "isPublic";
        // Before photo
        public static final String COLUMN_BEFORE_PHOTO_DESCRIPTION = "beforePhotoDescription";
        public static final String COLUMN_BEFORE_PHOTO_LINK = "beforePhotoLink";
        public static final String COLUMN_BEFORE_PHOTO_CONTENT_TYPE = "beforePhotoContentType";
        public static final String COLUMN_BEFORE_PHOTO_FILE_SIZE = "beforePhotoFileSize";
        public static final String COLUMN_BEFORE_PHOTO_FILE_NAME = "beforePhotoFileName";
        public static final String COLUMN_BEFORE_PHOTO_UPDATED_AT = "beforePhotoUpdatedAt";
        // After photo
        public static final String COLUMN_AFTER_PHOTO_DESCRIPTION = "afterPhotoDescription";
        public static final String COLUMN_AFTER_PHOTO_LINK = "afterPhotoLink";
        public static final String COLUMN_AFTER_PHOTO_CONTENT_TYPE = "afterPhotoContentType";
        public static final String COLUMN_AFTER_PHOTO_FILE_SIZE = "afterPhotoFileSize";
        public static final String COLUMN_AFTER_PHOTO_FILE_NAME = "afterPhotoFileName";
        public static final String COLUMN_AFTER_PHOTO_UPDATED_AT = "afterPhotoUpdatedAt";
    }

    /**
     * inTime, outTime and hours are separate columns, so nothing in these constants ties the hours
     * value to the two times.
     */
    public final class TimesheetTable extends BaseTable {
        public static final String NAME = "timesheets";

        public static final String COLUMN_EMPLOYEE_ID = "employeeId";
        public static final String COLUMN_JOB_ID = "jobId";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_IN_TIME = "inTime";
        public static final String COLUMN_OUT_TIME = "outTime";
        public static final String COLUMN_HOURS = "hours";
        public static final String COLUMN_TASK_NAME = "taskName";
        public static final String COLUMN_APPROVAL_STATUS = "approvalStatus";
    }

    /**
     * geoCodes and zoom sit beside a free-text address column, and customerId and propertyId reuse
     * the link column names of the other holders.
     */
    public final class MeasurementTable extends BaseTable {
        public static final String NAME = "measurements";

        public static final String COLUMN_CUSTOMER_ID = "customerId";
        public static final String COLUMN_PROPERTY_ID = "propertyId";
        public static final String COLUMN_ADDRESS = "address";
        public static final String COLUMN_GEO_CODES = "geoCodes";
        public static final String COLUMN_ZOOM = "zoom";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_AREA_SIZE = "areaSize";
        public static final String COLUMN_NOTE = "note";
    }

    /**
     * Each location row names a timesheetId column, matching TimesheetTable by name, and its
     * latitude and longitude strings are identical to PropertyTable's.
     */
    public final class TimesheetLocationTable extends BaseTable {
        public static final String NAME = "timesheetLocations";

        public static final String COLUMN_TIMESHEET_ID ="timesheetId";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_TIME = "time";
        public static final String COLUMN_DESCRIPTION = "description";
    }
}

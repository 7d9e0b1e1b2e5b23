/*
 * String constants for the permission names that User compares against its permissions list by
 * exact equality, so a granted string must match a value here character for character. The private
 * constructor blocks instantiation.
 */
package com.bribedor.domain.user.model;

public class UserPermission {

    public static final String MOBILE = "mobile";
    public static final String CAN_ACCESS_PRICING_INFO = "mobile_can_acccess_pricing_info";
    public static final String HIDE_JOBS_NOT_ASSIGNED_TO_ME = "mobile_hide_jobs_not_assigned_to_me";
    public static final String QUICKBOOKS_INTEGRATION = "quickbooks_integration";
    public static final String CUSTOMER_DETAILS_VIEW = "mobile_customer_details_view";
    public static final String EXPENSE_READ_WRITE = "mobile_expense_read_write";
    public static final String MEASUREMENT_READ_WRITE = "mobile_measurement_read_write";
    public static final String RANDOM_TOKEN = "mobile_random_token";

    private UserPermission() {
    }

}

/*
 * Role categories for User.roleType; three values, including UNKNOWN.
 */
package com.bribedor.domain.user.model;

public enum UserRoleType {
    ADMIN,
    LIMITED_ACCESS,
    UNKNOWN
}

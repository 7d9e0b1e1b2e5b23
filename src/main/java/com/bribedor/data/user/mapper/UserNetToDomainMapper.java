/*
 * Turns a network user record into the domain User by copying each field straight across in
 * constructor order. Only the role changes, from text to a UserRoleType, and the mapper keeps no
 * state, so one instance can serve any number of calls.
 */
package com.bribedor.data.user.mapper;

import com.bribedor.data.Mapper;
import com.bribedor.data.user.model.UserNet;
import com.bribedor.domain.user.model.User;
import com.bribedor.domain.user.model.UserRoleType;

import javax.inject.Inject;

public class UserNetToDomainMapper implements Mapper<UserNet, User> {

  @Inject
  public UserNetToDomainMapper() {
  }

  @Override
  public User map(UserNet from) {
    // Arguments are positional, so their order must follow the User constructor; swapping two
    // values of the same type would still compile.
    return new User(
        from.getUserId(),
        from.getCompanyId(),
        toRoleType(from.getRoleType()),
        from.getEmail(),
        from.isAccessViewJob(),
        from.isAccessViewTimeClock(),
        from.isAccessWhoseWorkingView(),
        from.getCompanyAddress(),
        from.getCompanyCountry(),
        from.getCompanyState(),
        from.getCompanyCity(),
        from.getCompanyZipCode(),
        from.getCompanyTimeSheetTaskOptions(),
        from.getPhotoUrl(),
        from.getEmployeeId(),
        from.getEmployeeName(),
        from.getEmployeeCrewArray(),
        from.getMinAndroidAppVersion(),
        from.getPermissions(),
        from.getCompanyPhone(),
        from.getCompanyTimezone(),
        from.getCompanyCurrentTime(),
        from.getReviewedDate(),
        from.getTimezoneOffsetInSeconds(),
        from.getBackgroundSyncFrequencyInHours()
    );
  }

  /**
   * Exact, case-sensitive match: "Admin" gives ADMIN, "Limited Access" gives LIMITED_ACCESS, and
   * anything else, such as "admin", gives UNKNOWN; a null string throws NullPointerException.
   */
  private UserRoleType toRoleType(String roleType) {
    switch (roleType) {
      case "Admin":
        return UserRoleType.ADMIN;
      case "Limited Access":
        return UserRoleType.LIMITED_ACCESS;
      default:
        return UserRoleType.UNKNOWN;
    }
  }
}

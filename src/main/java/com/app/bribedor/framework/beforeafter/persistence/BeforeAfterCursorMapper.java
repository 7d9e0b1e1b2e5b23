/*
 * Rebuilds a BeforeAfterPhoto from the row at the cursor's current position, reversing
 * BeforeAfterContentValuesMapper by reading each column by name through the inherited typed
 * getters. map neither moves nor closes the cursor, so the caller must position it first and close
 * it afterwards.
 */
package com.app.bribedor.framework.beforeafter.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class BeforeAfterCursorMapper extends FromCursorMapper<BeforeAfterPhoto> {

    @Override
    public BeforeAfterPhoto map(Cursor cursor) {
        BeforeAfterPhoto photo = new BeforeAfterPhoto(getLong(cursor, "id"));
        photo.setJobId(getLong(cursor, "jobId"));
        photo.setPropertyId(getLong(cursor, "propertyId"));
        photo.setCustomerId(getLong(cursor, "customerId"));
        photo.setCompanyId(getLong(cursor, "companyId"));
        photo.setName(getString(cursor, "name"));
        photo.setPublic(getBoolean(cursor, "isPublic"));

        photo.setBeforePhotoLink(getString(cursor, "beforePhotoLink"));
        // Timestamp columns hold the text written by dateToString and are parsed back with
        // stringToDate, so the two conversions must use matching formats.
        photo.setBeforePhotoUpdatedAt(stringToDate(getString(cursor, "beforePhotoUpdatedAt")));
        photo.setBeforePhotoFileSize(getLong(cursor, "beforePhotoFileSize"));
        photo.setBeforePhotoFileName(getString(cursor, "beforePhotoFileName"));
        photo.setBeforePhotoDescription(getString(cursor, "beforePhotoDescription"));
        photo.setBeforePhotoContentType(getString(cursor, "beforePhotoContentType"));

        photo.setAfterPhotoLink(getString(cursor, "afterPhotoLink"));
        photo.setAfterPhotoUpdatedAt(stringToDate(getString(cursor, "afterPhotoUpdatedAt")));
        photo.setAfterPhotoFileSize(getLong(cursor, "afterPhotoFileSize"));
        photo.setAfterPhotoFileName(getString(cursor, "afterPhotoFileName"));
        photo.setAfterPhotoDescription(getString(cursor, "afterPhotoDescription"));
        photo.setAfterPhotoContentType(getString(cursor, "afterPhotoContentType"));

        photo.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        photo.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // The stored integer is used as an index into Dirty.values(). For example, a stored 0
        // yields the first declared constant, and a value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        photo.setDirty(Dirty.values()[getInt(cursor, "dirty")]);

        return photo;
    }
}

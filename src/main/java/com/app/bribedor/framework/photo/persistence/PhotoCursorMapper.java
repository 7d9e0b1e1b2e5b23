/*
 * Rebuilds a Photo from the cursor's current row, reading each column by name through the
 * FromCursorMapper helpers. The caller must move the cursor onto a row first, as getPhoto does
 * with moveToFirst.
 */
package com.app.bribedor.framework.photo.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.photo.Photo;

public class PhotoCursorMapper extends FromCursorMapper<Photo> {
    @Override
    public Photo map(Cursor cursor) {
        Photo photo = new Photo(getLong(cursor, "id"));
        photo.setCompanyId(getLong(cursor, "companyId"));
        photo.setCustomerId(getLong(cursor, "customerId"));
        photo.setPropertyId(getLong(cursor, "propertyId"));
        photo.setDescription(getString(cursor, "description"));
        photo.setImageContentType(getString(cursor, "imageContentType"));
        photo.setImageFileName(getString(cursor, "imageFileName"));
        photo.setImageFileSize(getLong(cursor, "imageFileSize"));
        photo.setImageUpdatedAt(stringToDate(getString(cursor, "imageUpdatedAt")));
        photo.setAttachmentLinkOriginal(getString(cursor, "attachmentLinkOriginal"));
        photo.setAttachmentLinkThumb(getString(cursor, "attachmentLinkThumb"));
        photo.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        photo.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // The stored integer is used as an index into Dirty.values(), so a value that is negative
        // or not less than the number of constants throws ArrayIndexOutOfBoundsException.
        photo.setDirty(Dirty.values()[getInt(cursor, "dirty")]);

        return photo;
    }
}

/*
 * Flattens a Photo into ContentValues keyed by photos column names, for the inserts and updates in
 * PhotoSQLDataSource. Dates are stored as strings through dateToString, and the dirty state is
 * stored as its enum ordinal, which PhotoCursorMapper reads back as an index into Dirty.values().
 */
package com.app.bribedor.framework.photo.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.photo.Photo;

public class PhotoContentValuesMapper extends BaseMapper<Photo, ContentValues> {
    @Override
    public ContentValues map(Photo photo) {
        ContentValues contentValues = new ContentValues();
        // These keys must match the column names that PhotoCursorMapper reads, or the affected
        // fields come back empty after a round trip.
        contentValues.put("id", photo.getId());
        contentValues.put("companyId", photo.getCompanyId());
        contentValues.put("customerId", photo.getCustomerId());
        contentValues.put("propertyId", photo.getPropertyId());
        contentValues.put("description", photo.getDescription());
        contentValues.put("imageContentType", photo.getImageContentType());
        contentValues.put("imageFileName", photo.getImageFileName());
        contentValues.put("imageFileSize", photo.getImageFileSize());
        contentValues.put("attachmentLinkOriginal", photo.getAttachmentLinkOriginal());
        contentValues.put("attachmentLinkThumb", photo.getAttachmentLinkThumb());
        contentValues.put("imageUpdatedAt", dateToString(photo.getImageUpdatedAt()));
        contentValues.put("createdAt", dateToString(photo.getCreatedAt()));
        contentValues.put("updatedAt", dateToString(photo.getUpdatedAt()));
        // Stored ordinals depend on the order of the Dirty constants, so reordering them or
        // inserting one changes the meaning of rows already saved and of the ordinal comparisons
        // in SQL specifications.
        contentValues.put("dirty", photo.getDirty().ordinal());

        return contentValues;
    }
}

/*
 * Flattens a BeforeAfterPhoto into ContentValues keyed by the beforeAfterPhotos column names, so
 * the SQLite data source can insert or update its row. Dates go through the inherited
 * dateToString, and the dirty state is stored as its enum ordinal. BeforeAfterCursorMapper reads
 * the same keys back, so a renamed key must change in both mappers.
 */
package com.app.bribedor.framework.beforeafter.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class BeforeAfterContentValuesMapper extends BaseMapper<BeforeAfterPhoto, ContentValues> {

    @Override
    public ContentValues map(BeforeAfterPhoto input) {
        ContentValues values = new ContentValues();

        values.put("id", input.getId());
        values.put("jobId", input.getJobId());
        values.put("propertyId", input.getPropertyId());
        values.put("customerId", input.getCustomerId());
        values.put("companyId", input.getCompanyId());
        values.put("name", input.getName());
        values.put("isPublic", input.isPublic());

        values.put("beforePhotoContentType", input.getBeforePhotoContentType());
        values.put("beforePhotoDescription", input.getBeforePhotoDescription());
        values.put("beforePhotoFileName", input.getBeforePhotoFileName());
        values.put("beforePhotoFileSize", input.getBeforePhotoFileSize());
        values.put("beforePhotoLink", input.getBeforePhotoLink());
        values.put("beforePhotoUpdatedAt", dateToString(input.getBeforePhotoUpdatedAt()));

        values.put("afterPhotoContentType", input.getAfterPhotoContentType());
        values.put("afterPhotoDescription", input.getAfterPhotoDescription());
        values.put("afterPhotoFileName", input.getAfterPhotoFileName());
        values.put("afterPhotoFileSize", input.getAfterPhotoFileSize());
        values.put("afterPhotoLink", input.getAfterPhotoLink());
        values.put("afterPhotoUpdatedAt", dateToString(input.getAfterPhotoUpdatedAt()));

        values.put("createdAt", dateToString(input.getCreatedAt()));
        values.put("updatedAt", dateToString(input.getUpdatedAt()));
        // The ordinal ties stored rows to Dirty's declaration order. The cursor mapper indexes
        // Dirty.values() with it, and the job query compares it with DELETED, so reordering the
        // enum changes what existing rows mean.
        values.put("dirty", input.getDirty().ordinal());

        return values;
    }
}

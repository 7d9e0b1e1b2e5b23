/*
 * Converts a BeforeAfterPhotoEntity parsed from the API into a domain BeforeAfterPhoto, copying
 * each field across. Nullable numeric and boolean fields fall back to 0 or false, strings pass
 * through unchanged, and timestamp strings go through stringToDate from the base mapper.
 */
package com.app.bribedor.framework.beforeafter.network;

import com.app.bribedor.framework.beforeafter.BeforeAfterPhotoEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class BeforeAfterPhotoEntityMapper extends BaseMapper<BeforeAfterPhotoEntity, BeforeAfterPhoto> {

    @Override
    public BeforeAfterPhoto map(BeforeAfterPhotoEntity objectToMap) {
        BeforeAfterPhoto beforeAfterPhoto = new BeforeAfterPhoto(objectToMap.getId());
        // A null boxed Long would throw on unboxing, so missing ids default to 0; for example a
        // response without activity_id yields a job id of 0.
        beforeAfterPhoto.setJobId(objectToMap.getJobId() != null ? objectToMap.getJobId() : 0);
        beforeAfterPhoto.setPropertyId(objectToMap.getPropertyId() != null ? objectToMap.getPropertyId() : 0);
        beforeAfterPhoto.setCustomerId(objectToMap.getCustomerId() != null ? objectToMap.getCustomerId() : 0);
        beforeAfterPhoto.setCompanyId(objectToMap.getCompanyId() != null ? objectToMap.getCompanyId() : 0);
        beforeAfterPhoto.setName(objectToMap.getName());
        // A missing is_public field is treated as not public.
        beforeAfterPhoto.setPublic(objectToMap.isPublic() != null ? objectToMap.isPublic() : false);

        // Before-photo strings, including a null content type or link, are copied as they are;
        // only the file size is defaulted.
        beforeAfterPhoto.setBeforePhotoContentType(objectToMap.getBeforePhotoContentType());
        beforeAfterPhoto.setBeforePhotoDescription(objectToMap.getBeforePhotoDescription());
        beforeAfterPhoto.setBeforePhotoFileName(objectToMap.getBeforePhotoFileName());
        beforeAfterPhoto.setBeforePhotoFileSize(objectToMap.getBeforePhotoFileSize() != null ? objectToMap.getBeforePhotoFileSize() : 0);
        beforeAfterPhoto.setBeforePhotoUpdatedAt(stringToDate(objectToMap.getBeforePhotoUpdatedAt()));
        beforeAfterPhoto.setBeforePhotoLink(objectToMap.getBeforePhotoLink());

        beforeAfterPhoto.setAfterPhotoContentType(objectToMap.getAfterPhotoContentType());
        beforeAfterPhoto.setAfterPhotoDescription(objectToMap.getAfterPhotoDescription());
        beforeAfterPhoto.setAfterPhotoFileName(objectToMap.getAfterPhotoFileName());
        beforeAfterPhoto.setAfterPhotoFileSize(objectToMap.getAfterPhotoFileSize() != null ? objectToMap.getAfterPhotoFileSize() : 0);
        // Both photo timestamps and the record's own created and updated times use the same
        // stringToDate conversion.
        beforeAfterPhoto.setAfterPhotoUpdatedAt(stringToDate(objectToMap.getAfterPhotoUpdatedAt()));
        beforeAfterPhoto.setAfterPhotoLink(objectToMap.getAfterPhotoLink());

        beforeAfterPhoto.setCreatedAt(stringToDate(objectToMap.getCreatedAt()));
        beforeAfterPhoto.setUpdatedAt(stringToDate(objectToMap.getUpdatedAt()));

        return beforeAfterPhoto;
    }
}

/*
 * Converts a network PhotoEntity into a domain Photo, copying each field across and parsing the
 * three timestamp strings with the base mapper's stringToDate. The nullable company, customer and
 * property ids and the file size fall back to 0 when the entity leaves them null.
 */
package com.app.bribedor.framework.photo.network;

import com.app.bribedor.framework.photo.PhotoEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.photo.Photo;

public class PhotoEntityMapper extends BaseMapper <PhotoEntity, Photo> {

    @Override
    public Photo map(PhotoEntity photoEntity) {
        Photo photo = new Photo(photoEntity.getId());
        // Example: an entity with no company id yields companyId 0, which is the same value a real
        // id of 0 produces, so the two cases look alike downstream.
        photo.setCompanyId(photoEntity.getCompanyId() != null ? photoEntity.getCompanyId() : 0);
        photo.setCustomerId(photoEntity.getCustomerId() != null ? photoEntity.getCustomerId() : 0);
        photo.setPropertyId(photoEntity.getPropertyId() != null ? photoEntity.getPropertyId() : 0);
        photo.setDescription(photoEntity.getDescription());
        photo.setAttachmentLinkOriginal(photoEntity.getAttachmentLinkOriginal());
        photo.setAttachmentLinkThumb(photoEntity.getAttachmentLinkThumb());
        photo.setImageContentType(photoEntity.getImageContentType());
        photo.setImageFileName(photoEntity.getImageFileName());
        photo.setImageFileSize(photoEntity.getImageFileSize() != null ? photoEntity.getImageFileSize() : 0);
        // How a null or badly formatted timestamp string ends up depends on stringToDate in
        // BaseMapper.
        photo.setImageUpdatedAt(stringToDate(photoEntity.getImageUpdatedAt()));
        photo.setCreatedAt(stringToDate(photoEntity.getCreatedAt()));
        photo.setUpdatedAt(stringToDate(photoEntity.getUpdatedAt()));

        return photo;
    }
}

/*
 * Builds the field map for uploading a photo. property_id is always present; the base64 image,
 * file name and content type are added only with a non-empty image file name. The photo is kept so
 * the repository can update its local record afterwards.
 */
package com.bribedor.data.photo;

import com.bribedor.data.shared.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.photo.Photo;

public class PostPhotoSpecification extends MapSpecification {

    private Photo photo;

    public PostPhotoSpecification(Photo photo, Base64Encoder encoder) {
        super();
        this.photo = photo;
        put("property_id", String.valueOf(photo.getPropertyId()));

        if (photo.getImageFileName() != null && !photo.getImageFileName().isEmpty()) {
            put("base64_attachment_string", encoder.encode(photo.getAttachmentLinkOriginal()));
            put("f_file_name", photo.getImageFileName());
            put("f_content_type", photo.getImageContentType());
        }
    }

    public Photo getPhoto() {
        return photo;
    }
}

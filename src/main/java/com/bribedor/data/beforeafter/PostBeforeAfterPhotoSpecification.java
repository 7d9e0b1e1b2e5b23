/*
 * Builds the form fields for sending one before/after photo record to the server, copying ids,
 * descriptions, name and visibility as strings. It also adds base64 attachment fields for each
 * image whose link is local. The photo passed in is kept so the repository can later find its
 * local row.
 */
package com.bribedor.data.beforeafter;

import com.bribedor.data.shared.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class PostBeforeAfterPhotoSpecification extends MapSpecification {
    private BeforeAfterPhoto photo;

    public PostBeforeAfterPhotoSpecification(BeforeAfterPhoto photo, Base64Encoder encoder) {
        this.photo = photo;

        put("activity_id", String.valueOf(photo.getJobId()));
        put("after_photo_desc", photo.getAfterPhotoDescription());
        put("before_photo_desc", photo.getBeforePhotoDescription());
        put("customer_id", String.valueOf(photo.getCustomerId()));
        put("is_public", String.valueOf(photo.isPublic()));
        put("name", photo.getName());
        put("property_id", String.valueOf(photo.getPropertyId()));

        String beforePhotoLink = photo.getBeforePhotoLink();

        // Attachment fields are added only for a non-empty link without "http": a path like
        // /storage/a.jpg is encoded, while an https link adds nothing.
        if (beforePhotoLink != null && !beforePhotoLink.isEmpty()
                && !beforePhotoLink.contains("http")) {
            put("base64_before_photo_attachment_string",
                    encoder.encode(beforePhotoLink));
            put("before_photo_file_name", photo.getBeforePhotoFileName());
            put("before_photo_content_type", photo.getBeforePhotoContentType());
        }

        String afterPhotoLink = photo.getAfterPhotoLink();

        // The after image follows the same rule as the before image but is checked on its own, so
        // either, both or neither attachment may be sent.
        if (afterPhotoLink != null && !afterPhotoLink.isEmpty()
                && !afterPhotoLink.contains("http")) {
            put("base64_after_photo_attachment_string",
                    encoder.encode(afterPhotoLink));
            put("after_photo_file_name", photo.getAfterPhotoFileName());
            put("after_photo_content_type", photo.getAfterPhotoContentType());
        }
    }

    public BeforeAfterPhoto getPhoto() {
        return photo;
    }
}

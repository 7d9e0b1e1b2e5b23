/*
 * Builds the string field map sent when posting a note, filled from the note's parent type, text,
 * user id and optional attachment. The note itself is kept so NoteRepositoryImpl.post can match
 * the server reply to the local record.
 */
package com.bribedor.data.note;

import com.bribedor.data.shared.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;

public class PostNoteMapSpecification extends MapSpecification {

    private Note note;

    public PostNoteMapSpecification(Note note, int userId, Base64Encoder base64Encoder) {
        this.note = note;

        final NoteParent parentType = note.getParent();
        switch (parentType) {
            case PROPERTY:
                // For property and job notes, customers_id is sent only when the customer id is
                // positive. For example, customer 0 with property 12 yields just properties_id
                // "12".
                if (note.getCustomerId() > 0) {
                    put("customers_id", String.valueOf(note.getCustomerId()));
                }
                put("properties_id", String.valueOf(note.getPropertyId()));
                break;
            case JOB:
                if (note.getCustomerId() > 0) {
                    put("customers_id", String.valueOf(note.getCustomerId()));
                }
                put("activities_id", String.valueOf(note.getJobId()));
                break;
            // Customer notes always send customers_id, even when the id is 0 or negative.
            case CUSTOMER:
                put("customers_id", String.valueOf(note.getCustomerId()));
                break;
        }

        // The parent type is also sent as a name, "properties", "activities" or "customers", from
        // getParentString.
        put("note_parent_object_type", getParentString(parentType));

        put("note_text", note.getText());
        put("user_id", String.valueOf(userId));

        // Attachment fields are added only when the file name is non-null and non-empty. The
        // attachment link is passed to base64Encoder.encode to produce base64_attachment_string.
        if (note.getAttachmentFileName() != null && !note.getAttachmentFileName().isEmpty()) {
            put("f_file_name", note.getAttachmentFileName());
            put("f_content_type", note.getAttachmentContentType());
            put("base64_attachment_string", base64Encoder.encode((note.getAttachmentLink())));
        }
    }

    public Note getNote() {
        return note;
    }

    private String getParentString(NoteParent type) {
        switch (type) {
            case PROPERTY:
                return "properties";
            case JOB:
                return "activities";
            case CUSTOMER:
                return "customers";
            default:
                return null;
        }
    }
}

/*
 * Converts a network NoteEntity into a domain Note by copying each field. Null boxed numbers
 * become 0 and a null public flag becomes false. The three timestamp strings are parsed through
 * the inherited stringToDate.
 */
package com.app.bribedor.framework.note.network;

import com.app.bribedor.framework.note.NoteEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.note.Note;

public class NoteEntityMapper extends BaseMapper<NoteEntity, Note>{
    @Override
    public Note map(NoteEntity input) {
        Note note = new Note(input.getId());

        note.setText(input.getText());
        // Unboxing a null Long would throw, so a missing customer id arrives as 0 instead.
        note.setCustomerId(input.getCustomerId() != null ? input.getCustomerId() : 0l);
        note.setPropertyId(input.getPropertyId() != null ? input.getPropertyId() : 0l);
        note.setJobId(input.getJobId() != null ? input.getJobId() : 0l);
        note.setCompanyId(input.getCompanyId() != null ? input.getCompanyId() : 0l);
        note.setUserName(input.getUserName());
        note.setPublic(input.isPublic() != null ? input.isPublic() : false);
        note.setCreatedAt(stringToDate(input.getCreatedAt()));
        note.setUpdatedAt(stringToDate(input.getUpdatedAt()));
        note.setAttachmentContentType(input.getAttachmentContentType());
        note.setAttachmentFileName(input.getAttachmentFileName());
        // The same null-to-0 rule applies to the attachment size.
        note.setAttachmentFileSize(input.getAttachmentFileSize() != null ? input.getAttachmentFileSize() : 0l);
        note.setAttachmentUpdatedAt(stringToDate(input.getAttachmentUpdatedAt()));
        note.setAttachmentLink(input.getAttachmentLink());
        // Dirty state and parent are not set here, so the Note keeps whatever its constructor
        // gives them.
        return note;
    }
}

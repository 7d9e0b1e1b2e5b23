/*
 * Manages the notes and file attachments kept for one parent record. User actions create, edit or
 * delete Note objects through the NoteRepository. After each write completes, the notes are
 * queried again locally with the subclass's specification and split into two LiveData streams:
 * plain notes and attachments. An attachment starts as a file that FileStorage copies or resolves,
 * and is then saved as a note carrying the file's path, type, name and size. Every Rx subscription
 * is added to the inherited disposables so it ends when the view model is cleared, and any error
 * is posted to the EventBus as an ErrorEvent.
 */
package com.app.bribedor.presentation.shared.base;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.presentation.job.event.AddNoteClickEvent;
import com.app.bribedor.presentation.note.AttachmentReloadedEvent;
import com.app.bribedor.presentation.note.event.AddAttachmentEvent;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Base view model class which provides the functionality of notes (showing notes and attachments,
 * saving, updating and deleting them).
 *
 * Subclasses implement the abstract methods to tell which parent (job, customer or property)
 * the notes belong to and how the notes are loaded.
 */
public abstract class BaseNotesViewModel extends BaseViewModel {

    private NoteRepository noteRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;
    /**
     * Holds only notes whose attachment link is null or empty; obtainNotesAndAttachments fills it
     * on the main thread.
     */
    private MutableLiveData<List<Note>> notesLiveData = new MutableLiveData<>();
    /**
     * Holds the notes that do carry an attachment link; it is always set right after
     * notesLiveData, from the same query result.
     */
    private MutableLiveData<List<Note>> attachmentsLiveData = new MutableLiveData<>();


    public BaseNotesViewModel(NoteRepository noteRepository,
                              FileStorage fileStorage,
                              EventBus eventBus) {
        this.noteRepository = noteRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public FileStorage getFileStorage() {
        return fileStorage;
    }

    public MutableLiveData<List<Note>> getNotesLiveData() {
        return notesLiveData;
    }

    public MutableLiveData<List<Note>> getAttachmentsLiveData() {
        return attachmentsLiveData;
    }

    public void onAddNoteClicked() {
        eventBus.post(new AddNoteClickEvent());
    }

    public void onAddAttachmentClicked() {
        eventBus.post(new AddAttachmentEvent());
    }

    /**
     * The three save methods differ only in how FileStorage turns the Uri into a File; the type
     * string becomes the attachment content type and the user name the note author.
     */
    public void saveFileUri(Uri fileUri, String fileType, String userFullName) {
        saveAttachment(fileStorage.saveFileUri(fileUri), fileType, userFullName);
    }

    public void saveCameraPhotoUri(Uri photoUri, String photoType, String userFullName) {
        saveAttachment(fileStorage.getImageFileFromUri(photoUri), photoType, userFullName);
    }

    public void saveGalleryImageUri(Uri imageUri, String imageType, String userFullName) {
        saveAttachment(fileStorage.saveImageUri(imageUri), imageType, userFullName);
    }

    public void saveNote(String noteText, String userFullName) {
        updateNoteAndReloadNotes(createNote(noteText, userFullName));
    }

    /**
     * Only a SYNCED note moves to UPDATED; an ADDED note keeps ADDED, which deleteNote relies on
     * to remove it outright, and other states are kept as they are.
     */
    public void updateNote(Note note) {
        if (note.getDirty() == Dirty.SYNCED) {
            note.setDirty(Dirty.UPDATED);
        }

        updateNoteAndReloadNotes(note);
    }

    public void deleteNote(Note note) {
        // An ADDED note is removed from the repository outright; any other note stays stored,
        // flagged DELETED with a fresh update time and written back through insertOrUpdate.
        if (note.getDirty() == Dirty.ADDED) {
            disposables.add(noteRepository.delete(note)
                    .doOnComplete(() -> loadNotes(getLoadNotesSpecification()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, throwable -> eventBus.post(new ErrorEvent(throwable)))
            );
        } else {
            note.setDirty(Dirty.DELETED);
            note.setUpdatedAt(DateTime.now());

            updateNoteAndReloadNotes(note);
        }
    }

    /**
     * Runs the query on the io scheduler and delivers the result on the main thread, which
     * LiveData.setValue requires.
     */
    protected void loadNotes(Specification specification) {
        disposables.add(noteRepository.queryLocal(specification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::obtainNotesAndAttachments,
                        throwable -> eventBus.post(new ErrorEvent(throwable))));
    }

    /**
     * Splits the result by attachment link and keeps the query's order within each list; an empty
     * result sets both LiveData to empty lists, not null.
     */
    private void obtainNotesAndAttachments(List<Note> notes) {
        List<Note> onlyNotes = new ArrayList<>();
        List<Note> attachments = new ArrayList<>();

        for (Note note : notes) {
            if (note.getAttachmentLink() == null || note.getAttachmentLink().isEmpty()) {
                onlyNotes.add(note);
            } else {
                attachments.add(note);
            }
        }

        notesLiveData.setValue(onlyNotes);
        attachmentsLiveData.setValue(attachments);
    }

    private Note createNote(String noteText, String userFullName) {
        Note note = new Note(System.currentTimeMillis()); // Use timestamp as the temporary unique id
        note.setText(noteText);
        note.setUserName(userFullName);

        // Because the change is from user's hand,
        // note is marked as created at the moment.
        note.setCreatedAt(DateTime.now());
        // Set the same time as the createdAt.
        // Because the change is from user's hand.
        // We should update note's update time.
        note.setUpdatedAt(note.getCreatedAt());

        // Mark note's dirty status to be created.
        note.setDirty(Dirty.ADDED);

        // Set note's parent and its id.
        note.setParent(getNoteParent());
        // Each parent kind fills only the ids it needs from the overridable getters, which default
        // to 0: a JOB note gets job and customer ids, a PROPERTY note gets property and customer
        // ids, a CUSTOMER note only the customer id.
        switch (getNoteParent()) {
            case JOB:
                note.setJobId(getJobId());
                note.setCustomerId(getCustomerId());
                break;
            case CUSTOMER:
                note.setCustomerId(getCustomerId());
                break;
            case PROPERTY:
                note.setPropertyId(getPropertyId());
                note.setCustomerId(getCustomerId());
                break;
        }
        return note;
    }

    /**
     * There is no subscribeOn here, so the write starts on the calling thread; loadNotes applies
     * its own schedulers, so the LiveData update that follows still lands on the main thread.
     */
    private void updateNoteAndReloadNotes(Note note) {
        disposables.add(noteRepository.insertOrUpdate(note)
                .doOnComplete(() -> loadNotes(getLoadNotesSpecification()))
                .subscribe(() -> {
                }, throwable -> eventBus.post(new ErrorEvent(throwable)))
        );
    }

    /**
     * Order of steps: the file is produced, wrapped in a new ADDED note and written, and only
     * after the write completes are the notes reloaded; the work runs on io and the callbacks on
     * the main thread.
     */
    private void saveAttachment(Observable<File> saveUriObservable, String uriType, String userFullName) {
        disposables.add(saveUriObservable
                .map(file -> createAttachment(file, uriType, userFullName))
                .flatMapCompletable(note -> noteRepository.insertOrUpdate(note))
                .doOnComplete(() -> loadNotes(getLoadNotesSpecification()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> eventBus.post(new ErrorEvent(throwable)))
        );
    }

    /**
     * Returns null when FileStorage gave no file or the file is not on disk; otherwise the file
     * name doubles as the note text and file.length() records the size in bytes.
     */
    private Note createAttachment(File file, String fileType, String userFullName) {
        if (file == null || !file.exists()) {
            return null;
        }

        Note note = createNote(file.getName(), userFullName);
        note.setAttachmentLink(file.getAbsolutePath());
        note.setAttachmentContentType(fileType);
        note.setAttachmentFileName(file.getName());
        note.setAttachmentFileSize(file.length());

        return note;
    }

    /**
     * Fetches the note from the remote source, stamps it with the current time and stores it
     * locally before posting AttachmentReloadedEvent; position is passed through unchanged for the
     * event's receiver.
     */
    void reloadAttachment(long noteId, int position) {
        disposables.add(noteRepository.getRemote(noteId)
                .flatMap(this::updateReloadedAttachment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(note -> eventBus.post(new AttachmentReloadedEvent(note, position)),
                        throwable -> eventBus.post(new ErrorEvent(throwable)))
        );
    }

    /**
     * toSingleDefault emits this same note instance once the local write completes, so the event
     * carries the object that was saved.
     */
    private Single<Note> updateReloadedAttachment(Note note) {
        note.setUpdatedAt(DateTime.now());
        return noteRepository.insertOrUpdate(note)
                .toSingleDefault(note);
    }

    /**
     * These three getters return 0L unless a subclass overrides them, and createNote copies the
     * value as it is.
     */
    protected long getJobId() {
        return 0L;
    }

    protected long getPropertyId() {
        return 0L;
    }

    protected long getCustomerId() {
        return 0L;
    }

    /**
     * Decides both the parent kind recorded on each new note and which ids createNote sets.
     */
    protected abstract NoteParent getNoteParent();

    /**
     * Called again after every successful write to query the local notes anew.
     */
    protected abstract Specification getLoadNotesSpecification();

}

/*
 * Holds one BeforeAfterPhoto being edited, either created new or loaded from local storage,
 * applies UI actions to it, and saves it through the repository. A tap on the before or after
 * image, description or draw action first records photoType and then posts an event on the
 * EventBus. The later result (typed text, a camera or gallery file, an edited image) goes to the
 * side photoType names, so the tap must come first. Image and description changes republish the
 * photo through beforeAfterLiveData. Repository and file work runs on the io scheduler and is
 * delivered on the main thread; failures are posted as ErrorEvent, and subscriptions are kept in
 * disposables.
 */
package com.app.bribedor.presentation.beforeafter.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.R;
import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.presentation.beforeafter.event.BeforeAfterDescriptionClickEvent;
import com.app.bribedor.presentation.beforeafter.event.BeforeAfterImageClickEvent;
import com.app.bribedor.presentation.beforeafter.event.BeforeAfterPhotoSavedEvent;
import com.app.bribedor.presentation.beforeafter.event.DrawOnPhotoClickEvent;
import com.app.bribedor.presentation.job.event.BeforeAfterPhotoReloadedEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class BeforeAfterPhotoViewModel extends BaseViewModel {

    private BeforeAfterPhotoRepository repository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    /**
     * Null until initBeforeAfterPhoto runs, and for an existing id until getLocal emits; every
     * method here that dereferences it, except setName, assumes it is set.
     */
    private BeforeAfterPhoto beforeAfterPhoto;
    /**
     * Side chosen by the last tap; it is null before any tap, and a result applied while it is
     * null changes neither side.
     */
    private PhotoType photoType;

    private MutableLiveData<BeforeAfterPhoto> beforeAfterLiveData = new MutableLiveData<>();

    BeforeAfterPhotoViewModel(BeforeAfterPhotoRepository beforeAfterRepository, FileStorage fileStorage, EventBus eventBus) {
        this.repository = beforeAfterRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public LiveData<BeforeAfterPhoto> getBeforeAfterLiveData() {
        return beforeAfterLiveData;
    }

    /**
     * An id of 0 means there is no stored photo, so a new one is built and published
     * synchronously; any other id is loaded asynchronously. The job, property and customer ids are
     * used only in the new case.
     */
    public void initBeforeAfterPhoto(long beforeAfterId, long jobId, long propertyId, long customerId) {
        if (beforeAfterId == 0) {
            createBeforeAfterPhoto(jobId, propertyId, customerId);
        } else {
            loadBeforeAfterPhoto(beforeAfterId);
        }
    }

    /**
     * photoType is set before posting because the captured or picked image comes back later
     * through saveCameraPhotoUri or saveGalleryImageUri, which route on it.
     */
    public void onBeforeImageClicked() {
        photoType = PhotoType.BEFORE;
        eventBus.post(new BeforeAfterImageClickEvent());
    }

    public void onAfterImageClicked() {
        this.photoType = PhotoType.AFTER;
        eventBus.post(new BeforeAfterImageClickEvent());
    }

    /**
     * Passes the current before description so the editor can open prefilled; the edited text
     * comes back through setBeforeAfterDescription.
     */
    public void onBeforeDescClicked() {
        photoType = PhotoType.BEFORE;
        eventBus.post(new BeforeAfterDescriptionClickEvent(R.string.before_title,
                beforeAfterPhoto.getBeforePhotoDescription()));
    }

    public void onAfterDescClicked() {
        photoType = PhotoType.AFTER;
        eventBus.post(new BeforeAfterDescriptionClickEvent(R.string.after_title,
                beforeAfterPhoto.getAfterPhotoDescription()));
    }

    public void setBeforeAfterDescription(String description) {
        if (photoType == PhotoType.BEFORE) {
            beforeAfterPhoto.setBeforePhotoDescription(description);
        } else if (photoType == PhotoType.AFTER) {
            beforeAfterPhoto.setAfterPhotoDescription(description);
        }
        // This runs even when photoType is null and nothing changed, so observers still get a
        // republish.
        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }

    /**
     * The Uri is resolved to a File off the main thread. The side is chosen from photoType when
     * the File arrives, not when this is called, so a tap on the other side in between redirects
     * it.
     */
    public void saveCameraPhotoUri(Uri uri, String contentType) {
        disposables.add(fileStorage.getImageFileFromUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (photoType == PhotoType.BEFORE) {
                        setBeforeImageAttachment(file, contentType);
                    } else if (photoType == PhotoType.AFTER) {
                        setAfterImageAttachment(file, contentType);
                    }
                }, error -> eventBus.post(new ErrorEvent(error))));
    }

    /**
     * Same routing as saveCameraPhotoUri, but the File comes from fileStorage.saveImageUri.
     */
    public void saveGalleryImageUri(Uri uri, String contentType) {
        disposables.add(fileStorage.saveImageUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (photoType == PhotoType.BEFORE) {
                        setBeforeImageAttachment(file, contentType);
                    } else if (photoType == PhotoType.AFTER) {
                        setAfterImageAttachment(file, contentType);
                    }
                }, error -> eventBus.post(new ErrorEvent(error))));
    }

    /**
     * The only setter that tolerates a photo not yet loaded; the change is not pushed to
     * beforeAfterLiveData.
     */
    public void setName(String name) {
        if (beforeAfterPhoto != null) {
            beforeAfterPhoto.setName(name);
        }
    }

    /**
     * Unlike setName, this requires the photo to be set; the change is not republished either.
     */
    public void setPublic(boolean isPublic) {
        beforeAfterPhoto.setPublic(isPublic);
    }

    public void saveBeforeAfter() {
        // updatedAt is stamped before the write. A photo still marked ADDED stays ADDED so that it
        // keeps counting as new; any other state becomes UPDATED.
        beforeAfterPhoto.setUpdatedAt(DateTime.now());
        if (beforeAfterPhoto.getDirty() != Dirty.ADDED) {
            beforeAfterPhoto.setDirty(Dirty.UPDATED);
        }

        // BeforeAfterPhotoSavedEvent follows only a completed insertOrUpdate; a failure posts
        // ErrorEvent instead.
        disposables.add(repository.insertOrUpdate(beforeAfterPhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    eventBus.post(new BeforeAfterPhotoSavedEvent());
                }, error -> eventBus.post(new ErrorEvent(error))));
    }

    /**
     * Sends the current link, which after an image pick is that file's absolute path; the edited
     * file comes back through saveChangedImage to the side set here.
     */
    public void onDrawBeforeClicked() {
        photoType = PhotoType.BEFORE;
        eventBus.post(new DrawOnPhotoClickEvent(beforeAfterPhoto.getBeforePhotoLink()));
    }

    public void onDrawAfterClicked() {
        photoType = PhotoType.AFTER;
        eventBus.post(new DrawOnPhotoClickEvent(beforeAfterPhoto.getAfterPhotoLink()));
    }

    /**
     * Synchronous counterpart of the Uri methods, for a File already in hand; it uses the same
     * photoType routing.
     */
    public void saveChangedImage(File file, String contentType) {
        if (photoType == PhotoType.BEFORE) {
            setBeforeImageAttachment(file, contentType);
        } else if (photoType == PhotoType.AFTER) {
            setAfterImageAttachment(file, contentType);
        }
    }

    /**
     * The remote copy is written locally but never assigned to beforeAfterPhoto or the LiveData,
     * so it reaches others only through BeforeAfterPhotoReloadedEvent.
     */
    public void reloadBeforeAfterPhoto(long beforeAfterId) {
        disposables.add(repository.getRemote(beforeAfterId)
                .flatMapCompletable(this::updateBeforeAfterPhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, error -> eventBus.post(new ErrorEvent(error))));
    }

    /**
     * Stamps updatedAt and keeps the dirty flag as received; the reload event is posted on the
     * main thread only after the write completes, with 0 passed along unchanged.
     */
    private Completable updateBeforeAfterPhoto(BeforeAfterPhoto beforeAfterPhoto) {
        beforeAfterPhoto.setUpdatedAt(DateTime.now());
        return repository.insertOrUpdate(beforeAfterPhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> eventBus.post(new BeforeAfterPhotoReloadedEvent(beforeAfterPhoto, 0)));
    }

    /**
     * The new photo is public by default and marked ADDED, so later saves keep it ADDED. It is
     * published synchronously, so observers see it at once.
     */
    private void createBeforeAfterPhoto(long jobId, long propertyId, long customerId) {
        beforeAfterPhoto = new BeforeAfterPhoto(System.currentTimeMillis());
        beforeAfterPhoto.setJobId(jobId);
        beforeAfterPhoto.setPropertyId(propertyId);
        beforeAfterPhoto.setCustomerId(customerId);
        beforeAfterPhoto.setCreatedAt(DateTime.now());
        beforeAfterPhoto.setUpdatedAt(DateTime.now());
        beforeAfterPhoto.setPublic(true);
        beforeAfterPhoto.setDirty(Dirty.ADDED);

        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }

    /**
     * The field is assigned before setValue, so taps handled after delivery see the loaded photo.
     */
    private void loadBeforeAfterPhoto(long beforeAfterId) {
        disposables.add(repository.getLocal(beforeAfterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photo -> {
                    beforeAfterPhoto = photo;
                    // A loaded photo that is not ADDED is marked UPDATED as soon as it is opened,
                    // before any edit.
                    if (beforeAfterPhoto.getDirty() != Dirty.ADDED) {
                        beforeAfterPhoto.setDirty(Dirty.UPDATED);
                    }
                    beforeAfterLiveData.setValue(photo);
                }, error -> eventBus.post(new ErrorEvent(error))));
    }

    /**
     * Records the file's absolute path, name and current byte length (File.length gives 0 for a
     * missing file), and stamps the before photo's update time before republishing.
     */
    private void setBeforeImageAttachment(File imageFile, String contentType) {
        beforeAfterPhoto.setBeforePhotoLink(imageFile.getAbsolutePath());
        beforeAfterPhoto.setBeforePhotoContentType(contentType);
        beforeAfterPhoto.setBeforePhotoFileName(imageFile.getName());
        beforeAfterPhoto.setBeforePhotoFileSize(imageFile.length());
        beforeAfterPhoto.setBeforePhotoUpdatedAt(DateTime.now());

        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }

    /**
     * Mirror of setBeforeImageAttachment, writing the after fields.
     */
    private void setAfterImageAttachment(File imageFile, String contentType) {
        beforeAfterPhoto.setAfterPhotoLink(imageFile.getAbsolutePath());
        beforeAfterPhoto.setAfterPhotoContentType(contentType);
        beforeAfterPhoto.setAfterPhotoFileName(imageFile.getName());
        beforeAfterPhoto.setAfterPhotoFileSize(imageFile.length());
        beforeAfterPhoto.setAfterPhotoUpdatedAt(DateTime.now());

        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }

    /**
     * Which half of the pair the next description, image or drawing result applies to.
     */
    public enum PhotoType{
        BEFORE,
        AFTER
    }
}

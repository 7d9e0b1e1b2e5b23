package com.app.bribedor.presentation.shared.factory;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builds the intents for the camera, the gallery and the file picker.
 */
public class IntentFactory {

    /**
     * The camera writes the photo to photoUri, so it needs write access to that uri.
     */
    public static Intent takePhotoIntent(Uri photoUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static Intent pickFromGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public static Intent pickFileIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    private IntentFactory() {
    }
}

/*
 * Pairs the id of a locally stored photo with the copy the server returned; the repository's post
 * builds it so that local storage can replace that row with the server's version.
 */
package com.bribedor.data.beforeafter;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class UpdateBeforeAfterPhotoByLocalIdSpecification implements Specification {
    private long localId;
    private BeforeAfterPhoto serverPhoto;

    public UpdateBeforeAfterPhotoByLocalIdSpecification(
            long localId, BeforeAfterPhoto serverPhoto) {
        this.localId = localId;
        this.serverPhoto = serverPhoto;
    }

    public long getLocalId() {
        return localId;
    }

    public BeforeAfterPhoto getServerPhoto() {
        return serverPhoto;
    }
}

/*
 * Pairs a local photo id with the photo the server returned, so the local data source can replace
 * that record. PhotoRepositoryImpl.post builds it after a successful upload.
 */
package com.bribedor.data.photo;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

public class UpdatePhotoByLocalIdSpecification implements Specification {
  private long localId;
  private Photo serverPhoto;

  public UpdatePhotoByLocalIdSpecification(long localId, Photo serverPhoto) {
    this.localId = localId;
    this.serverPhoto = serverPhoto;
  }

  public long getLocalId() {
    return localId;
  }

  public Photo getServerPhoto() {
    return serverPhoto;
  }
}

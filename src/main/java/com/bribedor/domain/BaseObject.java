package com.bribedor.domain;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Id, timestamps and sync state shared by every domain object. A new object starts SYNCED; the
 * mappers and view models set another state when it changes locally. Serializable so that
 * serializable subclasses (Note) keep these fields.
 */
public class BaseObject implements Serializable {

    private final long id;
    private DateTime createdAt;
    private DateTime updatedAt;
    private Dirty dirty = Dirty.SYNCED;

    public BaseObject(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Dirty getDirty() {
        return dirty;
    }

    public void setDirty(Dirty dirty) {
        this.dirty = dirty;
    }
}

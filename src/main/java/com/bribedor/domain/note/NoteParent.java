/*
 * Three parent kinds for a note: JOB, CUSTOMER and PROPERTY.
 */
package com.bribedor.domain.note;

public enum NoteParent {
    JOB, CUSTOMER, PROPERTY
}

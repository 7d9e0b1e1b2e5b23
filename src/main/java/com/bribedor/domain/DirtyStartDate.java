/*
 * Two-valued marker, SYNCED or UPDATED, without Dirty's ADDED and DELETED.
 */
package com.bribedor.domain;

public enum DirtyStartDate {
  SYNCED,
  UPDATED
}

/*
 * Four-valued marker: SYNCED, plus the ADDED, UPDATED and DELETED change states.
 */
package com.bribedor.domain;

public enum Dirty {
  SYNCED,
  ADDED,
  UPDATED,
  DELETED
}

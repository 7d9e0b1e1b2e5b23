/*
 * Feeds a ViewPager with one ConflictObjectFragment per conflicting sync object, building each
 * page on demand from the list given to the constructor. The pager sizes itself from getCount and
 * asks getItem for each position it shows, so positions run from 0 to size minus 1.
 */
package com.app.bribedor.adapters;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.bribedor.models.SyncObjectData;
import com.app.bribedor.presentation.shared.ConflictObjectFragment;

import java.util.List;

@SuppressWarnings("deprecation")
public class ConflictObjectsPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Only the list reference is stored, so later changes to the caller's list show up here and must
   * be followed by notifyDataSetChanged.
   */
  private List<SyncObjectData> listConflictObjects;

  public ConflictObjectsPagerAdapter(final FragmentManager fm, final List<SyncObjectData> listConflictObjects) {
    super(fm);
    this.listConflictObjects = listConflictObjects;
  }

  @Override
  public Fragment getItem(final int position) {
    Log.i(getClass().getName(), "getItem:" + position);
    return ConflictObjectFragment.newInstance(listConflictObjects.get(position));
  }

  @Override
  public int getCount() {
    return listConflictObjects.size();
  }
}

/*
 * Pages through every sync object whose status is conflict, with one ConflictObjectFragment per
 * page, a "n/total" label and previous/next buttons. The objects are read once in onCreateView,
 * ordered by id, and passed to a pager adapter built on the child fragment manager, so each page's
 * parent is this fragment. goToPage checks the index, optionally moves the pager and refreshes the
 * label. A page calls goToNextPageAfterSaveData after it saves.
 */
package com.app.bribedor.presentation.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.adapters.ConflictObjectsPagerAdapter;
import com.app.bribedor.models.SyncObjectData;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.app.bribedor.sqlite.daos.SyncObjectDataDao;

import java.util.List;

public class ResolveFragment extends BaseFragment {

    private Toolbar toolbar;

    private LayoutInflater inflater;
    private ConflictObjectsPagerAdapter mPagerAdapter;
    private ViewPager mPager;
    private TextView txtPageNav;

    private SyncObjectDataDao syncObjectDataDao;
    /**
     * Read once in onCreateView and handed to the adapter; the page count comes from it.
     */
    List<SyncObjectData> dataList;

    public static ResolveFragment newInstance() {
        ResolveFragment fragment = new ResolveFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sync_resolve, container, false);
        this.inflater = inflater;

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.resolve_sync_issues);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon acts as the back button.
                getActivity().onBackPressed();
            }
        });

        syncObjectDataDao = new SyncObjectDataDao(BribedorApp.getInstance().getDatabase());
        // Selection arguments must be strings, hence the status constant plus ""; "id asc" sets
        // the page order.
        dataList = syncObjectDataDao.getAll("object_status=?", new String[]{SyncObjectData.OBJECT_STATUS_CONFLICT + ""}, null, null, "id asc ");

        mPager = (ViewPager) rootView.findViewById(R.id.pager);
        // The child fragment manager makes each page a child of this fragment, which
        // ConflictObjectFragment.saveData relies on when it casts getParentFragment.
        mPagerAdapter = new ConflictObjectsPagerAdapter(getChildFragmentManager(), dataList);
        mPager.setAdapter(mPagerAdapter);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Passes false because the pager has already changed page, so only the label needs
                // updating.
                goToPage(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        txtPageNav = (TextView) rootView.findViewById(R.id.txtPageNav);
        rootView.findViewById(R.id.btnNextPage).setOnClickListener(mClickListener);
        rootView.findViewById(R.id.btnPrevPage).setOnClickListener(mClickListener);
        // Shows "1/N" at the start; with an empty list the count is 0, so index 0 fails the bounds
        // check and the label keeps its layout text.
        goToPage(0, false);

        return rootView;
    }

    private void goToPage(int nPageNo, boolean bSelectPage) {
        // With a count of 3, valid indexes are 0 to 2; "next" on the last page asks for 3 and
        // "previous" on the first asks for -1, and both are ignored.
        if (nPageNo > mPagerAdapter.getCount() - 1 || nPageNo < 0)
            return;

        if (bSelectPage) {
            // Changing the item also fires onPageSelected, which calls back here with false and
            // sets the same label again.
            mPager.setCurrentItem(nPageNo);
        }

        // For example, index 1 of 4 pages gives "2/4", which is formatted into the
        // sync_conflict_item string.
        String strPageNo = (nPageNo + 1) + "/" + mPagerAdapter.getCount();
        txtPageNav.setText(getString(R.string.sync_conflict_item, strPageNo));
    }

    public void goToNextPageAfterSaveData() {
        // With a single object, saving leaves the screen; otherwise the next page is shown, and
        // the last page wraps to the first, so saving on page 3 of 3 goes to page 1.
        if (mPagerAdapter.getCount() == 1)
            getActivity().onBackPressed();
        else {
            if (mPager.getCurrentItem() == mPagerAdapter.getCount() - 1)
                goToPage(0, true);
            else
                goToPage(mPager.getCurrentItem() + 1, true);
        }
    }

    /**
     * Unlike the save path, these buttons do not wrap; past either end the bounds check in
     * goToPage ignores the request.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnNextPage:
                    goToPage(mPager.getCurrentItem() + 1, true);
                    break;
                case R.id.btnPrevPage:
                    goToPage(mPager.getCurrentItem() - 1, true);
                    break;
            }
        }
    };

}

/*
 * Shows one property's photos in a swipeable pager and lets the user draw on the current photo.
 * The property id and start page come from the fragment arguments. onCreateView loads the photos
 * from the local repository on the io scheduler. On the main thread it then builds the pager
 * adapter and attaches the page indicator at the start page. The draw menu item swaps in
 * BitmapDrawerFragment for the current photo. When that screen reports a saved image, the current
 * photo is pointed at the new file and the pages are rebuilt. Pending loads are cancelled when the
 * view is destroyed.
 */
package com.app.bribedor.presentation.property;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentPropertyPhotoGalleryBinding;
import com.app.bribedor.framework.photo.PhotoInjection;
import com.app.bribedor.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.bribedor.models.managers.GlideImageLoader;
import com.app.bribedor.models.managers.ImageLoader;
import com.app.bribedor.presentation.bitmapdrawer.BitmapDrawerFragment;
import com.app.bribedor.presentation.bitmapdrawer.event.BitmapDrawerImageSavedEvent;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.domain.photo.Photo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PropertyPhotoGalleryFragment extends BaseFragment
{
    public static final String TAG = "PropertyPhotoGalleryFragment";

    private static final String PROPERTY_ID = "property_id";
    private static final String START_POSITION = "start_position";

    private FragmentPropertyPhotoGalleryBinding binding;
    private PhotoGalleryPagerAdapter adapter;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The id and start page go in the arguments bundle, so they are read again when the fragment
     * is recreated.
     */
    public static PropertyPhotoGalleryFragment createInstance(long propertyId, int startPosition)
    {
        Bundle args = new Bundle();
        args.putLong(PROPERTY_ID, propertyId);
        args.putInt(START_POSITION, startPosition);
        PropertyPhotoGalleryFragment fragment = new PropertyPhotoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the draw item never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.fragment_property_photo_gallery, viewGroup, false);

        // An id of 0, or a missing one, skips the load; the pager then has no adapter, and the
        // draw item does nothing.
        long propertyId = getArguments().getLong(PROPERTY_ID, 0);
        if (propertyId > 0)
        {
            loadPhotos(propertyId);
        }

        return binding.getRoot();
    }

    private void loadPhotos(long propertyId)
    {
        PhotoRepository photoRepository = PhotoInjection.providePhotoRepository(getContext());
        // The query runs on the io scheduler and its result is handled on the main thread. Any
        // error is shown as a long toast with the throwable's message.
        disposables.add(photoRepository.queryLocal(new GetPhotosByPropertyIdSqlSpecification(propertyId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
            subscribe(
                this::showPhotos,
                throwable -> showToast(throwable.getMessage(), Toast.LENGTH_LONG)));
    }

    private void showPhotos(List<Photo> photos)
    {
        // A new adapter is built on each load, wrapping the list as returned.
        adapter = new PhotoGalleryPagerAdapter(getContext(), photos);
        binding.viewPager.setAdapter(adapter);

        int position = getArguments().getInt(START_POSITION);
        // Moves the indicator and pager to the requested page; for example, a start position of 2
        // opens on the third photo.
        binding.indicator.setViewPager(binding.viewPager, position);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_photo_gallery, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.draw)
        {
            // Consumes the item with no action when photos have not loaded yet or the property has
            // none.
            if (adapter == null || adapter.getCount() == 0)
            {
                return true;
            }
            // open the bitmap drawer for the current photo, keeping this screen in the back stack
            String path = adapter.getItem(binding.viewPager.getCurrentItem()).getAttachmentLinkOriginal();
            BitmapDrawerFragment fragment = BitmapDrawerFragment.newInstance(path);
            getActivity().
                    getSupportFragmentManager().
                    beginTransaction().
                    addToBackStack(null).
                    replace(R.id.frameLayout, fragment, BitmapDrawerFragment.TAG).
                    commit();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe
    public void onBitmapDrawerImageSaved(BitmapDrawerImageSavedEvent event)
    {
        Photo photo = adapter.getItem(binding.viewPager.getCurrentItem());
        photo.setAttachmentLinkOriginal("file://" + event.getFilePath());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        setTitle(R.string.fragment_title_gallery);
    }

    @Override
    public void onDestroyView()
    {
        // clear cancels an unfinished query, so showPhotos cannot run on a destroyed view, and it
        // leaves the composite usable if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Makes one page per photo. Each page is inflated fresh in instantiateItem, and the page view
     * itself is the key object returned to the ViewPager.
     */
    private static class PhotoGalleryPagerAdapter extends PagerAdapter
    {
        private LayoutInflater inflater;
        private ImageLoader imageLoader;

        private List<Photo> photos;

        PhotoGalleryPagerAdapter(Context context, List<Photo> photos)
        {
            this.inflater = LayoutInflater.from(context);
            this.photos = photos;
            this.imageLoader = new GlideImageLoader(context);
        }

        @Override
        public int getCount()
        {
            return photos.size();
        }

        public Photo getItem(int position)
        {
            return photos.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position)
        {
            View itemView = inflater.inflate(R.layout.list_item_photo_gallery, view, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

            Photo photo = photos.get(position);
            // The callback runs with either an image or an exception, and both cases hide the
            // spinner.
            imageLoader.loadImage(photo.getAttachmentLinkOriginal(), imageView, (image, exception) ->
            {
                progressBar.setVisibility(View.INVISIBLE);
            });

            view.addView(itemView, 0);

            return itemView;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Every page counts as changed, so notifyDataSetChanged makes the ViewPager destroy
            // and rebuild all pages and reload updated links.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // Works because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((ViewGroup) object);
        }
    }
}

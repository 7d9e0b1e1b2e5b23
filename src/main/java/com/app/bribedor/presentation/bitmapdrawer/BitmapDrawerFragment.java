/*
 * Editing screen that loads one image into a GraphicView, lets the user draw on it and then save
 * or share the result. onCreateView loads the image from an http link through Glide or from a
 * local path through BitmapFactory. The toolbar buttons switch between brush and zoom, toggle a
 * child ColorPaletteFragment, pick a line thickness or clear the page. A save or share shows the
 * progress dialog and hands the bitmap to BitmapDrawerViewModel. The view model answers with an
 * event on the event bus, and the matching @Subscribe handler or handleOnErrorEvent dismisses the
 * dialog and then leaves the screen, opens the share chooser or shows a warning.
 */
package com.app.bribedor.presentation.bitmapdrawer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentImageEditorBinding;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.beforeafter.ColorPaletteFragment;
import com.app.bribedor.presentation.bitmapdrawer.event.BitmapDrawerImageSavedBeforeSharingEvent;
import com.app.bribedor.presentation.bitmapdrawer.event.BitmapDrawerImageSavedEvent;
import com.app.bribedor.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModel;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.views.GraphicView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public class BitmapDrawerFragment extends BaseFragment implements View.OnClickListener {

    private FragmentImageEditorBinding binding;
    private BitmapDrawerViewModel viewModel;
    private ProgressDialog progressDialog;

    public static final String TAG = "BitmapDrawerFragment";

    private final static String ARG_IMAGE_LINK = "arg_image_link";

    /**
     * The link goes into the arguments Bundle rather than a field, so it survives the fragment
     * being recreated; onCreateView reads it back under the same key.
     */
    public static BitmapDrawerFragment newInstance(String imageLink) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_IMAGE_LINK, imageLink);
        BitmapDrawerFragment fragmentDeletePersonalDetail = new BitmapDrawerFragment();
        fragmentDeletePersonalDetail.setArguments(bundle);
        return fragmentDeletePersonalDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called, so the
        // save and share items would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_editor, container, false);
        // The view model is scoped to this fragment, so the factory runs only when no instance
        // exists yet and one instance is kept across configuration changes.
        viewModel = ViewModelProviders.of(this, BitmapDrawerInjection.provideViewModelFactory(getContext())).get(BitmapDrawerViewModel.class);
        binding.setViewModel(viewModel);
        // Lets the layout's bindings follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        // The dialog cannot be cancelled. It stays on screen until one of the saved-event handlers
        // or the error handler dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // set initial value
        binding.btnChooseColor.setBackgroundColor(binding.graphicView.getDefaultColor());

        // set onclickListener
        binding.btnBrushOrZoom.setOnClickListener(this);
        binding.btnChooseColor.setOnClickListener(this);
        binding.btnLineThickness.setOnClickListener(this);
        binding.btnClearPage.setOnClickListener(this);

        if (getArguments() != null) {
            // A missing key yields the empty default, so it reaches the isEmpty branch below
            // instead of a null check.
            String imageLink = getArguments().getString(ARG_IMAGE_LINK, "");
            if (TextUtils.isEmpty(imageLink)) {
                showToast("Invalid URL to load bitmap from a source", Toast.LENGTH_LONG);
            } else if (imageLink.startsWith("http")) {
                // The spinner covers only the asynchronous Glide load, and both callbacks hide it
                // again.
                binding.progressBar.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(imageLink).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        binding.graphicView.setSourceBitmap(resource);
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                // decodeFile returns null for a missing or undecodable file; the view is then left
                // without a source bitmap.
                Bitmap bitmap = BitmapFactory.decodeFile(imageLink);
                if (bitmap != null) {
                    binding.graphicView.setSourceBitmap(bitmap);
                }
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bitmap_drawer, menu);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both menu ids fall through to the same save branch. With nothing drawn the item is
            // still consumed and no save starts.
            case R.id.action_accept:
            case R.id.bitmap_drawer_action_save:
                if (binding.graphicView.isHasDrawing()) {
                    Bitmap bitmap = binding.graphicView.getBitmap();
                    // The dialog is shown before the asynchronous save starts, so the saved-event
                    // or error handler that runs later is what closes it.
                    progressDialog.show();

                    viewModel.saveDrawing(getContext(), bitmap);
                }
                return true;
            case R.id.bitmap_drawer_action_share:
                if (binding.graphicView.isHasDrawing()) {
                    Bitmap bitmap = binding.graphicView.getBitmap();
                    progressDialog.show();

                    // Unlike saveDrawing, this call reuses the view model's last temporary file
                    // when there is one.
                    viewModel.saveDrawingBeforeSharing(getContext(), bitmap);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBrushOrZoom:
                btnBrushOrZoomClicked();
                break;
            case R.id.btnChooseColor:
                btnChooseColorClicked();
                break;
            case R.id.btnLineThickness:
                showLineThicknessDialog();
                break;
            case R.id.btnClearPage:
                // Clearing needs no dialog, so it is the only button handled inline.
                binding.graphicView.cleanPage();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onBitmapSaved(BitmapDrawerImageSavedEvent event) {
        dismissProgressDialogIfShowing();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onBitmapSavedBeforeSharing(BitmapDrawerImageSavedBeforeSharingEvent event) {
        dismissProgressDialogIfShowing();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The saved file is shared through a content Uri built by LocalFileStorage, not as a raw
        // path.
        sendIntent.putExtra(Intent.EXTRA_STREAM, LocalFileStorage.createJpgUri(getContext(), new File(event.getFilePath())));
        sendIntent.setType("image/jpeg");
        // The resolveActivity check skips startActivity when no app can take the intent, which
        // would otherwise throw ActivityNotFoundException; getContext is null once the fragment is
        // detached.
        if (getContext() != null &&   sendIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.icon_title_send)));
        }
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        dismissProgressDialogIfShowing();
        // The throwable's message is passed as it is and may be null.
        showWarningDialog(event.getThrowable().getMessage());
    }

    @Override
    public boolean onBackPressed() {
        if (binding.graphicView.isHasDrawing()) {
            showSaveDialog();
            return true;
        }
        // allow the activity to close
        return false;
    }

    /**
     * The button shows the mode that the next tap switches to: the brush icon in ZOOM mode and the
     * magnifier in DRAW mode.
     */
    private void btnBrushOrZoomClicked() {
        switch (binding.graphicView.getDrawMode()) {
            case DRAW:
                binding.graphicView.setDrawMode(GraphicView.DrawMode.ZOOM);
                binding.btnBrushOrZoom.setBackgroundResource(R.drawable.selector_btn_brush);
                break;
            case ZOOM:
                binding.graphicView.setDrawMode(GraphicView.DrawMode.DRAW);
                binding.btnBrushOrZoom.setBackgroundResource(R.drawable.selector_btn_magnify);
                break;
        }
    }

    private void btnChooseColorClicked() {
        // The palette's presence, found by its tag, makes this button a toggle. The same tag is
        // used by hideColorPalette to find it again.
        boolean isShowingPalette = getFragmentManager().findFragmentByTag(ColorPaletteFragment.TAG) != null;
        if (isShowingPalette) {
            hideColorPalette();
        } else {
            ColorPaletteFragment colorPaletteFragment = new ColorPaletteFragment();
            // The callback is passed by setter on each new instance.
            colorPaletteFragment.setCallback(colorPaletteCallback);

            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.move_up, R.anim.not_move)
                    .add(R.id.frameLayoutPalette, colorPaletteFragment, ColorPaletteFragment.TAG)
                    .commit();
        }
    }

    /**
     * Applies the picked color to the button and the view together, so the button always shows the
     * current brush color, then closes the palette.
     */
    private ColorPaletteFragment.Callback colorPaletteCallback = new ColorPaletteFragment.Callback() {
        @Override
        public void onColorSelected(int selectedColor) {
            binding.btnChooseColor.setBackgroundColor(selectedColor);
            binding.graphicView.setColor(selectedColor);
            hideColorPalette();
        }
    };

    private void hideColorPalette() {
        // Does nothing if the palette is not shown.
        Fragment fragment = getFragmentManager().findFragmentByTag(ColorPaletteFragment.TAG);
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }


    private void showLineThicknessDialog() {
        // The dialog lists these strings, and the tapped index maps back to one of them; for
        // example which = 2 parses "15" into thickness 15.
        String[] lineThickness = {"5", "10", "15", "20", "30", "40", "50"};

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.line_thickness)
                .setItems(lineThickness, (dialog, which) -> {
                    int thickness = Integer.parseInt(lineThickness[which]);
                    binding.graphicView.setLineThickness(thickness);
                })
                .show();

    }

    /**
     * "Yes" starts a save, and onBitmapSaved later pops the back stack; "No" pops it at once and
     * drops the drawing.
     */
    private void showSaveDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.dialog_message_save_drawing)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    Bitmap bitmap = binding.graphicView.getBitmap();
                    viewModel.saveDrawing(getContext(), bitmap);
                })
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> {
                    if (getFragmentManager() != null) {
                        getFragmentManager().popBackStack();
                    }
                })
                .show();
    }

    private void dismissProgressDialogIfShowing() {
        // The isShowing check matters because the save started from showSaveDialog never shows the
        // dialog, yet onBitmapSaved still calls this.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

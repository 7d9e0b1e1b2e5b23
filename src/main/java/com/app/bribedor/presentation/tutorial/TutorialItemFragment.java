/*
 * Shows one tutorial page as a single image. newInstance stores the drawable id in the arguments
 * Bundle, and onCreateView reads it back from there. Because the framework restores arguments when
 * it recreates a fragment through the no-arg constructor, the image survives recreation.
 */
package com.app.bribedor.presentation.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.app.bribedor.R;

public class TutorialItemFragment extends Fragment {
	private static final String ARG_IMAGE_ID = "arg_image_id";

	public static TutorialItemFragment newInstance(@DrawableRes int resId) {
		Bundle args = new Bundle();
		args.putInt(ARG_IMAGE_ID, resId);
		TutorialItemFragment fragment = new TutorialItemFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public TutorialItemFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_slide_item, container, false);
		ImageView imageView = view.findViewById(R.id.imageView);
		// Arguments are null only when the fragment was built with the bare constructor; the
		// ImageView then keeps whatever the layout defines.
		if (getArguments() != null) {
			imageView.setImageResource(getArguments().getInt(ARG_IMAGE_ID));
		}
		return view;
	}
}

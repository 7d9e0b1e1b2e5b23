/*
 * Runs a swipeable tutorial whose pages come from TutorialFragmentAdapter, with a circle indicator
 * kept in step with the ViewPager. The done button stays hidden until the page change listener
 * sees the last page selected. After that it stays visible, because nothing hides it again. The
 * button's behaviour depends on needOpenAppOnDoneClicked: if openAppOnDoneClicked() has been
 * called, it opens MainActivity; otherwise it goes back. That method touches progressBar, so it
 * may only be called after onCreateView has run initializeUI.
 */
package com.app.bribedor.presentation.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.app.bribedor.R;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialFragment extends BaseFragment {

	public final static String TAG = "TutorialFragment";

	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	private ProgressBar progressBar;
	private TutorialFragmentAdapter tutorialFragmentAdapter;
	private Button btnDone;
	private boolean needOpenAppOnDoneClicked;

	private ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override public void onPageSelected(int position) {
			super.onPageSelected(position);
			// The last index is getCount() - 1, so with four pages, selecting position 3 reveals
			// the button; earlier positions leave it as it is.
			if (position == tutorialFragmentAdapter.getCount() - 1) {
				btnDone.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
		// Returning true consumes every touch that reaches the root, so views lying behind the
		// tutorial never receive it.
		view.setOnTouchListener((view1, motionEvent) -> true); // intercept all touches
		initializeUI(view);
		return view;
	}

	private void initializeUI(View root) {
		viewPager = root.findViewById(R.id.viewPager);
		pageIndicator = root.findViewById(R.id.pageIndicator);
		progressBar = root.findViewById(R.id.progressBar);
		btnDone = root.findViewById(R.id.btnDone);
		btnDone.setOnClickListener(view -> {
			// When the flag is set, MainActivity is started before the host finishes, and the fade
			// transition is applied after finish.
			if (needOpenAppOnDoneClicked) {
				startActivity(new Intent(getContext(), MainActivity.class));
				getActivity().finish();
				getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				getActivity().onBackPressed();
			}
		});
		// INVISIBLE rather than GONE keeps the button's space reserved, so the layout does not
		// shift when it appears on the last page.
		btnDone.setVisibility(View.INVISIBLE);
		// create the adapter
		tutorialFragmentAdapter = new TutorialFragmentAdapter(getChildFragmentManager());
		viewPager.setAdapter(tutorialFragmentAdapter);
		// set some options
		viewPager.addOnPageChangeListener(onPageChangeListener);
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(onPageChangeListener);
		pageIndicator.setFillColor(Color.WHITE);
		// The getColor overload that takes a Theme exists only from API 23, so older devices use
		// the single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			pageIndicator.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
			pageIndicator.setPageColor(getResources().getColor(R.color.colorPrimary, null));
		} else{
			pageIndicator.setStrokeColor(getResources().getColor(R.color.colorPrimary));
			pageIndicator.setPageColor(getResources().getColor(R.color.colorPrimary));
		}
		pageIndicator.setRadius(12);
	}

	/**
	 * Only switches the done action and hides the progress bar; it does not move the pager or show
	 * the button.
	 */
	public void openAppOnDoneClicked() {
		needOpenAppOnDoneClicked = true;
		progressBar.setVisibility(View.INVISIBLE);
	}
}

/*
 * Shows the settings screen, whose language row opens a single-choice dialog. The stored language
 * value is matched against the language_values array to find its index, and that same index picks
 * the visible title from language_titles, so both arrays must list languages in the same order.
 * Picking an entry saves the value, applies it through Lingver and restarts MainActivity so
 * screens are recreated under the new locale.
 */
package com.app.bribedor.presentation.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentSettingsBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.presentation.main.MainActivity;
import com.yariksoffice.lingver.Lingver;

import javax.inject.Inject;

public class SettingsFragment extends BaseToolbarFragment implements View.OnClickListener {

    public static final String TAG = "SettingsFragment";

    private FragmentSettingsBinding binding;

    @Inject
    AppPreferences appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Injection must run before initialize(), which reads appPreferences.
        Injector.getInstance().getAppComponent().inject(this);

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        initialize();

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layoutLanguage) {
            showLanguageDialog();
        }
    }

    private void initialize() {
        // Initialize toolbar
        setActivityToolbar(binding.toolbar);
        binding.toolbar.setTitle(R.string.settings);

        // Initialize language title and event
        int languageIndex = getCurrentLanguageIndex(appPreferences.getLanguage());
        // An unknown or missing stored language falls back to index 0, so the first title is
        // shown.
        String languageTitle = getResources().getStringArray(R.array.language_titles)[languageIndex];
        binding.tvLanguageValue.setText(languageTitle);
        binding.layoutLanguage.setOnClickListener(this);
    }

    private void showLanguageDialog() {
        int languageIndex = getCurrentLanguageIndex(appPreferences.getLanguage());

        String[] languageEntries = getResources().getStringArray(R.array.language_titles);

        // The dialog pre-selects the stored language; tapping any entry, even the current one,
        // saves it and restarts the activity.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.language)
                .setSingleChoiceItems(languageEntries, languageIndex, (dialog, which) -> {
                    // Set the language to preference.
                    String languageValue = getResources().getStringArray(R.array.language_values)[which];
                    appPreferences.setLanguage(languageValue);
                    binding.tvLanguageValue.setText(languageEntries[which]);

                    // Immediately set the language and update ui.
                    Lingver.getInstance().setLocale(getContext(), languageValue);
                    // Starting MainActivity and finishing the current activity rebuilds the UI so
                    // its resources load under the newly set locale.
                    startActivity(new Intent(getContext(), MainActivity.class));
                    getActivity().finish();

                    // Close the dialog.
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Linear search through language_values using equals; a stored value matching the third entry
     * returns 2, while null or no match returns 0.
     */
    private int getCurrentLanguageIndex(String language) {
        int languageIndex = 0;

        // Get language values array
        String[] languageValues = getResources().getStringArray(R.array.language_values);

        // Look for matched language index
        for (int i = 0; i != languageValues.length; i++) {
            if (languageValues[i].equals(language)) {
                languageIndex = i;
                break;
            }
        }

        return languageIndex;
    }
}

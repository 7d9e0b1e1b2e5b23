/*
 * Dialog fragment that asks for one line of text. newInstance stores the title and starting text
 * in the arguments, and onCreateDialog builds an AlertDialog around an EditText. OK hands the
 * typed text to the Listener set through setListener.
 */
package com.app.bribedor.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.app.bribedor.R;
import com.app.bribedor.utils.Utils;

public class InputTextDialogFragment extends DialogFragment {

    public interface Listener {
        void onTextReceived(String text);
    }

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_INITIAL_TEXT = "arg_initial_text";

    private Listener listener;

    public static InputTextDialogFragment newInstance(String title, String initialText) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_INITIAL_TEXT, initialText);
        InputTextDialogFragment dialogFragment = new InputTextDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog attaches the view itself.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_text, null, false);
        EditText editText = view.findViewById(R.id.editText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
                    // OK with no listener only closes the dialog, and the text is dropped.
                    if (listener != null) {
                        listener.onTextReceived(editText.getText().toString());
                    }
                    dialog.dismiss();
                });

        if (getArguments() != null) {
            // Bundle.getString falls back to the default when the key is missing or mapped to
            // null, so newInstance(null, null) shows the input_text title and an empty field.
            builder.setTitle(getArguments().getString(ARG_TITLE, getString(R.string.input_text)));
            editText.setText(getArguments().getString(ARG_INITIAL_TEXT, ""));
        }

        final Dialog dialog = builder.create();

        // Waits until the dialog is shown before passing editText to Utils.showKeyboard, so the
        // field is on screen when that call runs.
        dialog.setOnShowListener(dialog1 -> Utils.showKeyboard(getContext(), true, editText));

        return dialog;
    }
}

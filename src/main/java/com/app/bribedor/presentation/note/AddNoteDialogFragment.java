/*
 * Shows a dialog for writing a new note or editing an existing one, and reports the result on the
 * event bus instead of returning it to a caller. The note, if there is one, travels in the
 * fragment arguments set by newInstance. onCreateView fills the text field from that note and
 * wires the buttons, and saveText reads the arguments again to choose between an update event and
 * a new-note event. The window gets its width in onStart, and the keyboard is shown once the
 * activity exists.
 */
package com.app.bribedor.presentation.note;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.databinding.DialogAddNoteBinding;
import com.app.bribedor.presentation.note.event.NewNoteEvent;
import com.app.bribedor.presentation.note.event.UpdateNoteEvent;
import com.bribedor.domain.note.Note;

import org.greenrobot.eventbus.EventBus;

public class AddNoteDialogFragment extends DialogFragment {

    private static final String TAG = "AddNoteDialogFragment";
    private static final String ARG_NOTE = "arg_note";

    private DialogAddNoteBinding binding;


    /**
     * Passing null gives a dialog for a new note, because getNoteFromArguments then returns null
     * and the save path posts a NewNoteEvent.
     */
    public static DialogFragment newInstance(Note note) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_NOTE, note);
        DialogFragment dialogFragment = new AddNoteDialogFragment();
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            // Keeps the soft keyboard open when the dialog appears, so the user can type without
            // tapping the field first.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_note, container, false);

        Note note = getNoteFromArguments();
        if (note != null) {
            binding.text.setText(note.getText());
        }

        binding.btnSave.setOnClickListener(view -> {
            // The text is trimmed, so input made only of spaces counts as empty and the save
            // button then leaves the dialog open.
            String text = binding.text.getText().toString().trim();

            if (!TextUtils.isEmpty(text)) {
                dismiss();
                saveText(text);
            }
        });

        binding.btnCancel.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // This is set in onStart, after the dialog window exists. The dialog spans the full
            // screen width, and its height fits the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void saveText(String text) {
        EventBus eventBus = Injection.provideEventBus();

        Note note = getNoteFromArguments();
        if (note != null) {
            // The note read from the arguments is changed in place and then sent as an update.
            // With no note, only the text is sent.
            note.setText(text);
            eventBus.post(new UpdateNoteEvent(note));
        } else {
            eventBus.post(new NewNoteEvent(text));
        }
    }

    private Note getNoteFromArguments() {
        if (getArguments() != null) {
            try {
                // Any failure here, such as a stored value of another type, is logged and treated
                // as no note, which makes the dialog act as one for a new note.
                return (Note) getArguments().getSerializable(ARG_NOTE);
            } catch (Exception e) {
                Log.e(TAG, "onCreateView: ", e);
            }
        }
        return null;
    }
}

/*
 * Shows a full-width dialog that asks for a level or topic name, set up by a dialogType string.
 * newInstance stores the type and an optional starting value as arguments, and onCreate reads them
 * back. onViewCreated picks the header, hint and prompt for "levelAdd", "levelEdit" or "topicAdd",
 * prefilling the field for an edit. Confirm passes text of at least three characters to
 * AppController with the type and closes the dialog. Shorter text shows an error on the input
 * layout and leaves the dialog open.
 */
package com.quatadex.dialtm.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.utils.CommonUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class CustomDialogFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "dialogType";
    private static final String ARG_PARAM2 = "value";
    private String dialogType;
    private String value;


    /**
     * The window only exists once the dialog has started, so its size is set after super.onStart:
     * full width and wrap-content height.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the window may
        // also be null, so both are checked before resizing.
        if (dialog != null)
            if (dialog.getWindow() != null)
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Passing the values through the arguments Bundle lets them survive when the framework
     * recreates the fragment.
     */
    public static CustomDialogFragment newInstance(String dialogType, String value) {

        CustomDialogFragment fragment = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, dialogType);
        // The value is stored as a serializable String and read back with getString in onCreate.
        args.putSerializable(ARG_PARAM2, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // With no arguments, both fields stay null: no header branch matches, and confirm reports
        // a null type.
        if (getArguments() != null) {
            dialogType = getArguments().getString(ARG_PARAM1);
            value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.meeting_code_dialog_view, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatEditText meetingCodeEt = view.findViewById(R.id.meetingCodeEt);

        AppCompatTextView dialogMsgHeader =
                view.findViewById(R.id.textView34);

        AppCompatTextView headerTv =
                view.findViewById(R.id.textView33);
        TextInputLayout textInputEmail = view.findViewById(R.id.textInputEmail);
        Button confirm = view.findViewById(R.id.button5);
        Button discard = view.findViewById(R.id.button6);

        // The literal goes on the left of equalsIgnoreCase, so a null dialogType simply matches
        // nothing. The views then keep their layout defaults.
        if ("levelAdd".equalsIgnoreCase(dialogType)) {

            headerTv.setText("Level");
            textInputEmail.setHint(getString(R.string.enter_level_name));
            dialogMsgHeader.setText("Do you want to add level?");

        } else if ("levelEdit".equalsIgnoreCase(dialogType)) {

            headerTv.setText("Level");
            textInputEmail.setHint(getString(R.string.enter_level_name));
            dialogMsgHeader.setText(R.string.do_you_want_to_update);
            // Only an edit prefills the field, and only when the passed value is valid.
            if (CommonUtils.isValidString(value)) {
                meetingCodeEt.setText(value);
            }
        } else if ("topicAdd".equalsIgnoreCase(dialogType)) {

            headerTv.setText("Topic");
            textInputEmail.setHint(getString(R.string.enter_topic_name));
            dialogMsgHeader.setText("Do you want to add topic?");
        }

        confirm.setOnClickListener(v -> {

            // A length above 2 means at least three characters: "ab" is rejected and "abc" is
            // accepted. The text is passed as typed, without trimming.
            if (CommonUtils.isValidString(meetingCodeEt.getEditableText().toString()) &&
                    meetingCodeEt.getEditableText().toString().length() > 2) {
                // The true flag and dialogType go along with the text, so the receiver can tell an
                // add from an edit.
                AppController.getInstance().updateDialogFragmentListener(true,
                        dialogType, meetingCodeEt.getEditableText().toString());
                dismiss();
            } else {

                // An unknown type fails validation without showing any error text.
                if ("levelAdd".equalsIgnoreCase(dialogType) || "levelEdit".equalsIgnoreCase(dialogType)) {
                    textInputEmail.setError("Please enter valid level name and minimum length 3 characters");
                } else if ("topicAdd".equalsIgnoreCase(dialogType)) {
                    textInputEmail.setError("Please enter valid topic name and minimum length 3 characters");
                }

            }
        });
        discard.setOnClickListener(v -> dismiss());
        // This assumes the fragment is shown as a dialog with a window. Otherwise this line
        // throws. It asks for the soft keyboard to be visible when the dialog opens.
        Objects.requireNonNull(getDialog().getWindow())
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}

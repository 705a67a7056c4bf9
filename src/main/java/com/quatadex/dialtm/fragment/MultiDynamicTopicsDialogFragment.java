/*
 * Dialog that, for the "topicAdd" type, builds one labelled text field per level in the list given
 * to newInstance, such as "Enter Subject" and "Enter Chapter". On OK it checks every field and
 * joins their text with "/"; for example "Math" and "Algebra" become "Math/Algebra". It then
 * passes the result to AppController.updateDialogFragmentListener with a true flag and the dialog
 * type, and closes. The arguments are written by newInstance and read back in onCreate before the
 * view is built.
 */
package com.quatadex.dialtm.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.model.Levels;
import com.quatadex.dialtm.utils.CommonUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

public class MultiDynamicTopicsDialogFragment extends DialogFragment {

    private String dialogType, value;
    private ArrayList<Levels> levelsArrayList;
    /**
     * Filled in the same order as levelsArrayList, so index j in either list refers to level j.
     */
    private ArrayList<TextInputLayout> textInputLayouts = new ArrayList<>();
    private ArrayList<AppCompatEditText> appCompatEditTexts = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Makes the dialog fill the screen width while its height fits the generated
                // fields.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public static MultiDynamicTopicsDialogFragment newInstance(String title, String level, ArrayList<Levels> levelsArrayList) {
        MultiDynamicTopicsDialogFragment fragment = new MultiDynamicTopicsDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialogType", title);
        // Stored with putSerializable but read back with getString, which returns it because the
        // stored object is a String.
        args.putSerializable("value", level);
        args.putSerializable("levelArrayList", levelsArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dialogType = getArguments().getString("dialogType");
            value = getArguments().getString("value");
            // Unchecked cast; the result is null when the key is absent, and "topicAdd" needs a
            // non-null list because its size is read.
            levelsArrayList = (ArrayList<Levels>) getArguments().getSerializable("levelArrayList");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dyanamic_topic_dialog_view, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView description = view.findViewById(R.id.textView34);
        AppCompatTextView title = view.findViewById(R.id.textView33);
        LinearLayout linearLayout = view.findViewById(R.id.linearView);

        Button ok = view.findViewById(R.id.button7);
        Button cancel = view.findViewById(R.id.button8);

        // Any other dialog type builds no fields, so OK passes an empty string.
        if ("topicAdd".equalsIgnoreCase(dialogType)) {
            title.setText("Topic");
            description.setText("Do you want to add topic?");
            for (int i = 0; i < levelsArrayList.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent; the LinearLayout gives the row its own layout params
                // when it is added below.
                View levelTextView = inflater.inflate(R.layout.edit_text_layout, null);
                TextInputLayout textInputLayout = levelTextView.findViewById(R.id.textInputDynamicLevel);
                AppCompatEditText appCompatEditText = textInputLayout.findViewById(R.id.dynamicLevelEt);
                int index = i + 1;
                // With three levels the layouts get ids 10000–10002 and the edit texts 1–3. The
                // edit-text ids are later used as focus targets for OK.
                textInputLayout.setId(i + 10000);
                appCompatEditText.setId(index);
                appCompatEditText.setTag(index);
                appCompatEditText.focusSearch(View.FOCUS_RIGHT);

                // Only the last field shows Done on the keyboard and the rest show Next; with
                // three levels, index 3 gets Done.
                if (index == levelsArrayList.size())
                    appCompatEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                else
                    appCompatEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                textInputLayout.setHint("Enter " + levelsArrayList.get(i).getLevelDisplayName());
                appCompatEditTexts.add(appCompatEditText);
                textInputLayouts.add(textInputLayout);
                linearLayout.addView(levelTextView);
            }

            // Guards the get(0) calls when no fields were built.
            if (appCompatEditTexts.size() > 0) {
                ok.setNextFocusUpId(appCompatEditTexts.get(0).getId());
                ok.setNextFocusLeftId(appCompatEditTexts.get(0).getId());
            }

        }

        ok.setOnClickListener(v -> {
            CommonUtils.hideKeyboard(getActivity());

            StringBuilder stringBuilder = new StringBuilder();
            // Stops at the first invalid field, sets its error and focuses it, and leaves the
            // dialog open.
            for (int j = 0; j < textInputLayouts.size(); j++) {
                TextInputLayout inputLayout = textInputLayouts.get(j);
                if (inputLayout.getEditText() != null) {
                    // Clears an error left from an earlier OK press before rechecking.
                    inputLayout.setError(null);
                    String levelValue = inputLayout.getEditText().getEditableText().toString();

                    // Fewer than three characters fails; "ab" is rejected and "abc" is accepted.
                    if (!CommonUtils.isValidString(levelValue) || levelValue.length() <= 2) {
                        textInputLayouts.get(j).setError("Please enter valid " + levelsArrayList.get(j).getLevelDisplayName() + " and minimum length 3 characters");
                        appCompatEditTexts.get(j).requestFocus();
                        return;
                    } else {
                        stringBuilder.append(levelValue);
                        // Adds a separator between values only, never after the last one.
                        if ((j + 1) != textInputLayouts.size())
                            stringBuilder.append("/");
                    }
                }
            }
            CommonUtils.logMessage("createTopic", stringBuilder.toString());
            AppController.getInstance().updateDialogFragmentListener(true, dialogType, stringBuilder.toString());
            dismiss();
        });

        cancel.setOnClickListener(v -> dismiss());
        // Asks for the soft keyboard to show when the dialog window appears; getDialog() must be
        // non-null here.
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}

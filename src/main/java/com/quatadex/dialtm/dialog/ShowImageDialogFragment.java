/*
 * Shows a cancelable dialog with a fixed title, built from an image layout that is inflated and
 * returned as the dialog's content.
 */
package com.quatadex.dialtm.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.CustomDrawableView;

public class ShowImageDialogFragment extends DialogFragment {
    public ShowImageDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cancelable means a back press closes the dialog.
        setCancelable(true);
        // getDialog() only returns a dialog when the fragment is shown as one, so this line
        // depends on the fragment being displayed that way.
        getDialog().setTitle("Title");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.image_view_layout, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        CustomDrawableView customDrawableView = CustomDrawableView.getCustomDrawableView();

        return view;
    }
}

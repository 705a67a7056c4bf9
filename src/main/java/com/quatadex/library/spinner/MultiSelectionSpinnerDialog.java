/*
 * Shows a list of strings as check box rows in a full-width dialog with no title, and hands the
 * checked ones to a listener when OK is pressed. The adapter's rows read and write one shared set
 * of checked strings, which starts from the pre-selected items. The OK button walks the original
 * list, so the result keeps list order whatever order the boxes were ticked in.
 */
package com.quatadex.library.spinner;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.library.databinding.LayoutAdapterMultiSelectionBinding;
import com.quatadex.library.databinding.LayoutDialogMultiSelectionBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Dialog with one check box per item. OK reports the checked items, in list order, to the
 * listener; Cancel closes the dialog without a report.
 */
public class MultiSelectionSpinnerDialog extends Dialog {

    public interface OnMultiSpinnerSelectionListener {
        void OnMultiSpinnerItemSelected(List<String> chosenItems);
    }

    private final List<String> items;
    /**
     * Keyed by the string itself, so equal strings in the list share one checked state.
     * Pre-selected strings that are not in the list stay in the set but never reach the result,
     * because OK keeps only strings found in items.
     */
    private final Set<String> checkedItems;
    private final OnMultiSpinnerSelectionListener listener;

    /**
     * @param selectedItems items shown checked when the dialog opens
     */
    public MultiSelectionSpinnerDialog(Context context, List<String> items, List<String> selectedItems,
                                       OnMultiSpinnerSelectionListener listener) {
        super(context);
        this.items = items;
        // Copied into a set, so ticking and unticking in the dialog leaves the caller's list
        // unchanged. A null list fails here.
        this.checkedItems = new HashSet<>(selectedItems);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework refuses window features that are
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutDialogMultiSelectionBinding binding = LayoutDialogMultiSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called after setContentView, so the window spans the screen width and is as tall as its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.recyclerMultiSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerMultiSelection.setAdapter(new MultiSelectionAdapter());

        binding.tvCancelMultiSelection.setOnClickListener(view -> dismiss());
        // For example, with items [A, B, C], ticking C and then A gives [A, C]. With nothing
        // ticked, the listener gets an empty list. The dialog is dismissed before the listener
        // runs.
        binding.tvOK.setOnClickListener(view -> {
            List<String> chosenItems = new ArrayList<>();
            for (String item : items) {
                if (checkedItems.contains(item)) {
                    chosenItems.add(item);
                }
            }
            dismiss();
            listener.OnMultiSpinnerItemSelected(chosenItems);
        });
    }

    private class MultiSelectionAdapter extends RecyclerView.Adapter<MultiSelectionAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutAdapterMultiSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String item = items.get(position);
            holder.binding.tvSpinnerContent.setText(item);
            // The listener is removed first so that binding a recycled row does not change the
            // selection.
            holder.binding.checkSpinnerItem.setOnCheckedChangeListener(null);
            holder.binding.checkSpinnerItem.setChecked(checkedItems.contains(item));
            holder.binding.checkSpinnerItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
            });
            // A click anywhere on the row toggles the box, which fires the listener above and
            // updates the set.
            holder.binding.getRoot().setOnClickListener(view -> holder.binding.checkSpinnerItem.toggle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final LayoutAdapterMultiSelectionBinding binding;

            ViewHolder(LayoutAdapterMultiSelectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

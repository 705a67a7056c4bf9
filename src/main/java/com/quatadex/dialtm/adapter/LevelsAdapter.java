/*
 * Lists levels by display name, with edit and delete icons that appear only for a management role
 * read from PreferenceHelper. levelsList holds the rows shown and mLevelsList the full list; both
 * start as the constructor's list, and the filter replaces only levelsList. Icon taps reach the
 * ObjectViewClickListener as a Pair of the Levels item and "levelEdit" or "levelDelete", so one
 * listener handles both actions.
 */
package com.quatadex.dialtm.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.model.Levels;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.ViewHolder> implements Filterable {

    ObjectViewClickListener objectViewClickListener;

    DialogUtils dialogUtils;

    List<Levels> levelsList;
    List<Levels> mLevelsList;

    Context context;

    /**
     * The parameter has the same name as the field, so this.mLevelsList and levelsList both
     * receive the caller's list reference.
     */
    public LevelsAdapter(Context context, List<Levels> mLevelsList, ObjectViewClickListener objectViewClickListener) {
        this.context = context;
        this.levelsList = mLevelsList;
        this.mLevelsList = mLevelsList;
        this.objectViewClickListener = objectViewClickListener;
        dialogUtils = DialogUtils.getDialogManager();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.levels_item_view, parent,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Levels levels = levelsList.get(position);
        holder.text1.setText(CommonUtils.isValidOrNAString(levels.getLevelDisplayName()));

        // The role is read from preferences on every bind, so a role change shows on the next
        // rebind. Both visibility branches are set so a recycled holder does not keep the icons
        // from its previous state.
        if (!PreferenceHelper.getInstance().isManagementRole()) {
            holder.deleteIv.setVisibility(View.GONE);
            holder.editIv.setVisibility(View.GONE);
        } else {
            holder.deleteIv.setVisibility(View.VISIBLE);
            holder.editIv.setVisibility(View.VISIBLE);
        }

        // Listeners are attached even while the icons are GONE, but a GONE view takes no taps, so
        // only management roles can trigger them.
        holder.deleteIv.setOnClickListener(view -> objectViewClickListener.ObjectViewClick(new Pair<>(levels, "levelDelete")));
        holder.editIv.setOnClickListener(view -> objectViewClickListener.ObjectViewClick(new Pair<>(levels, "levelEdit")));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return levelsList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Levels> shownList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list without copying it.
                    shownList = mLevelsList;
                } else {

                    List<Levels> filteredList = new ArrayList<>();

                    // A level whose display name fails CommonUtils.isValidString never matches a
                    // non-empty query. Both sides are lowercased, so for example the query "gol"
                    // matches "Gold".
                    for (Levels levels : mLevelsList) {

                        // match on level display name
                        if (CommonUtils.isValidString(levels.getLevelDisplayName()) && levels.getLevelDisplayName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(levels);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering stores only List<Levels>.
                // notifyDataSetChanged redraws every row.
                levelsList = (List<Levels>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * deleteIv comes from the imageView12 id and editIv from imageView13, each looked up once per
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView text1;
        AppCompatImageView deleteIv;
        AppCompatImageView editIv;

        public ViewHolder(View view) {
            super(view);
            text1 = view.findViewById(R.id.text1);
            deleteIv = view.findViewById(R.id.imageView12);
            editIv = view.findViewById(R.id.imageView13);
        }
    }


}

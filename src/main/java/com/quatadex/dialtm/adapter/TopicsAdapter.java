/*
 * Lists topics by generated name in a RecyclerView, with a name search and a delete icon on each
 * row. topicsList is what the rows show and mTopicsList is the full list kept from the
 * constructor; getFilter searches mTopicsList and replaces topicsList with the matches. The delete
 * icon appears only for users with the management role. Tapping it sends the topic, paired with
 * the tag "topicDelete", to the ObjectViewClickListener.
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
import com.quatadex.dialtm.model.Topics;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.ViewHolder>
    implements Filterable {

    /**
     * Full source list for filtering, only assigned in the constructor.
     */
    List<Topics> mTopicsList;
    /**
     * List bound to the rows; it starts as the same object as mTopicsList and is replaced by each
     * filter result.
     */
    List<Topics> topicsList;
    Context context;
    ObjectViewClickListener objectViewClickListener;
    DialogUtils dialogUtils;

    public TopicsAdapter(Context context, List<Topics> topicsList, ObjectViewClickListener objectViewClickListener) {
        this.context = context;
        this.topicsList = topicsList;
        this.mTopicsList = topicsList;
        this.objectViewClickListener = objectViewClickListener;
        dialogUtils = DialogUtils.getDialogManager();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.toppic_item_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Topics topics = topicsList.get(position);
        holder.text1.setText(CommonUtils.isValidOrNAString(topics.getTopicGenerateName()));

        // The role is read from PreferenceHelper on every bind, so a role change shows once rows
        // rebind. Both branches set visibility, so recycled holders are reset.
        if (!PreferenceHelper.getInstance().isManagementRole())
            holder.deleteIv.setVisibility(View.GONE);
        else
            holder.deleteIv.setVisibility(View.VISIBLE);
        // A view that is GONE receives no clicks, so this listener only acts for the management
        // role.
        holder.deleteIv.setOnClickListener(v -> objectViewClickListener.ObjectViewClick(new Pair<>(topics, "topicDelete")));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return topicsList.size();
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs off the UI thread and only builds the result; publishResults
        // sets topicsList on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Topics> shownList;
                // Only an exactly empty query restores the full list. Any other text, even a
                // single space, goes through matching, so a one-space query keeps only names that
                // contain a space.
                if (charString.isEmpty()) shownList = mTopicsList;
                else {
                    List<Topics> filteredList = new ArrayList<>();
                    for (Topics topics : mTopicsList) {
                        // Topics without a valid generated name never match a non-empty query. The
                        // match ignores case, so the query "Sales" keeps "Q1 sales review".
                        if (CommonUtils.isValidString(topics.getTopicGenerateName()))
                            if (topics.getTopicGenerateName().toLowerCase().contains(charString.toLowerCase()))
                                filteredList.add(topics);
                    }
                    shownList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;

                return filterResults;
            }

            //run on a ui thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only stores a List<Topics> in values;
                // notifyDataSetChanged then rebinds every row from the new list.
                topicsList = (List<Topics>) filterResults.values;
                //refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the views of one list item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView text1;
        AppCompatImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            deleteIv = itemView.findViewById(R.id.imageView15);
        }
    }
}

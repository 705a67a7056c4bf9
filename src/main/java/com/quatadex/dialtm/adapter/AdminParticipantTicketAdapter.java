/*
 * Binds each AdminParticipantTicket of a list to one row, passing every value through
 * CommonUtils.isValidOrNAString so that a missing field shows the placeholder instead of empty
 * text. The list is kept as passed and read at bind time, so its owner has to notify the adapter
 * after changing it.
 */
package com.quatadex.dialtm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.model.AdminParticipantTicket;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;

import java.util.List;

/**
 * The event's tickets on AdminEventDetailsActivity, one admin_participant_ticket_item row each:
 * holder name, email, ticket number, status, category and confirmation time.
 */
public class AdminParticipantTicketAdapter extends RecyclerView.Adapter<AdminParticipantTicketAdapter.ViewHolder> {

    List<AdminParticipantTicket> ticketList;

    public AdminParticipantTicketAdapter(List<AdminParticipantTicket> ticketList) {
        // The list is held by reference and not copied; the adapter never changes it.
        this.ticketList = ticketList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_participant_ticket_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AdminParticipantTicket ticket = ticketList.get(position);
        holder.nameText.setText(CommonUtils.isValidOrNAString(ticket.getFullName()));
        holder.emailText.setText(CommonUtils.isValidOrNAString(ticket.getEmail()));
        // The ticket number shown is the ticket's uuid.
        holder.ticketNoText.setText(CommonUtils.isValidOrNAString(ticket.getUuid()));
        holder.statusText.setText(CommonUtils.isValidOrNAString(ticket.getStatus()));
        holder.categoryText.setText(CommonUtils.isValidOrNAString(ticket.getCategoryName()));
        // A ticket not confirmed yet has no confirmation time and shows the NA placeholder.
        holder.confirmedAtText.setText(CommonUtils.isValidOrNAString(DateAndTimeUtils.getDateTimeFromZFormat(ticket.getConfirmedtime())));
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    /**
     * Holds the value views of one row; the label views keep their layout text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, emailText, ticketNoText, statusText, categoryText, confirmedAtText;

        public ViewHolder(View itemView) {
            super(itemView);
            // The generic layout ids map in order to name, email, ticket number, status, category
            // and confirmation time. A wrong id here puts a value under the wrong label.
            nameText = itemView.findViewById(R.id.textView9);
            emailText = itemView.findViewById(R.id.textView12);
            ticketNoText = itemView.findViewById(R.id.textView18);
            statusText = itemView.findViewById(R.id.textView41);
            categoryText = itemView.findViewById(R.id.textView59);
            confirmedAtText = itemView.findViewById(R.id.textView61);
        }
    }
}

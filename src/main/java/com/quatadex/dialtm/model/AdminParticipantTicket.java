package com.quatadex.dialtm.model;

/**
 * Gson model of one ticket of an event (Parse.parseParticipantTickets); no caller reads it yet.
 */
public class AdminParticipantTicket {
}

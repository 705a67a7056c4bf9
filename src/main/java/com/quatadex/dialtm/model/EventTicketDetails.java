package com.quatadex.dialtm.model;

/**
 * Gson model of the "publicEvent" object (Parse.parseEventTicketDetails); no caller reads it yet.
 */
public class EventTicketDetails {
}

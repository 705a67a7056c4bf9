package com.quatadex.dialtm.model;

/**
 * Created by Parse.parseSearchedMeetingDetails but never filled; only the room string is used.
 */
public class SearchMeetingDetails {
}

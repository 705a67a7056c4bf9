package com.quatadex.dialtm.model;

/**
 * Gson model of one organisation entry of "data" (Parse.parseOrgDetails); no caller reads it yet.
 */
public class UserOrgDetails {
}

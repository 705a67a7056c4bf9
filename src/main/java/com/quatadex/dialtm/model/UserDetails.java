/*
 * Groups four package-private user strings; it has no accessors.
 */
package com.quatadex.dialtm.model;

public class UserDetails {
    String userName;
    String name;
    String id;
    String email;

}

/*
 * Declares a single integer constant, _all, with value zero.
 */
package com.quatadex.dialtm;

public class BR {
  public static final int _all = 0;
}

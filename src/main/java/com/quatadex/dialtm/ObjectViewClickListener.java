/*
 * Callback that receives an arbitrary object through ObjectViewClick.
 */
package com.quatadex.dialtm;

public interface  ObjectViewClickListener {
    void ObjectViewClick(Object obj);
}

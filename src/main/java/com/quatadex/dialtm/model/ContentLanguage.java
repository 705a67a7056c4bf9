package com.quatadex.dialtm.model;

import java.io.Serializable;

/**
 * Element of Event.contentLanguages; no caller reads it. Serializable because Event is.
 */
public class ContentLanguage implements Serializable {
}

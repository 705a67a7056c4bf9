package com.quatadex.dialtm.model;

/**
 * Element of ExpiredCategory.categoryDescriptions; no caller reads it.
 */
public class CategoryDescription {
}

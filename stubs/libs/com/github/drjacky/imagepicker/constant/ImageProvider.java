/*
 * Stand-in for com.github.drjacky.imagepicker.constant.ImageProvider: where ImagePicker takes the
 * image from.
 */
package com.github.drjacky.imagepicker.constant;

/**
 * Only BOTH exists here, unlike the library's enum, which also has GALLERY and CAMERA.
 */
public enum ImageProvider {
    /** The gallery or any other app that hands out images, chosen by the user. */
    BOTH
}

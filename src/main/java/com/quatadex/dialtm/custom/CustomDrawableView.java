/*
 * Hands out one shared instance that starts Glide image loads; it holds no state, so each call
 * returns a new request builder.
 */
package com.quatadex.dialtm.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads remote images (avatars, event images). Callers finish the request with into(ImageView).
 */
public class CustomDrawableView {

    private static CustomDrawableView customDrawableView;

    private CustomDrawableView() {

    }

    public static CustomDrawableView getCustomDrawableView() {
        if (customDrawableView == null) {
            customDrawableView = new CustomDrawableView();
        }
        return customDrawableView;
    }

    public RequestBuilder<Drawable> showImageDrawable(Context context, String imageUrl) {
        // Glide.with(context) ties the load to that context's lifecycle, so the pending loads of a
        // finished activity are stopped.
        return Glide.with(context).load(imageUrl);
    }
}

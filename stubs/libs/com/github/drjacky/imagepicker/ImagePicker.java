/*
 * Stand-in for com.github.drjacky.imagepicker.ImagePicker: builds the Intent that opens the system's
 * image pickers (a chooser between the gallery, ACTION_PICK, and the document picker,
 * ACTION_GET_CONTENT, both for image/*) and gives it to the caller, who starts it with its own
 * ActivityResultLauncher; the picked image comes back as the result Intent's data Uri.
 * The picked image is handed back as it is: this stand-in has no activity of its own, so it does
 * not crop, crop oval or scale down (crop, cropOval and maxResultSize change nothing), and it
 * offers no camera (a full-size photo would need a content provider of its own).
 */
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.github.drjacky.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {
    /**
     * Result code of a failed pick, whose message getError reads from the result Intent. The system
     * pickers this stand-in opens only answer OK or cancelled.
     */
    public static final int RESULT_ERROR = 64;

    private static final String EXTRA_ERROR = "extra.error";

    /**
     * The pickers are started by the caller's launcher, so the activity is not needed here.
     */
    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static String getError(Intent data) {
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {
        private ImageProvider imageProvider = ImageProvider.BOTH;

        Builder() {
        }

        public Builder crop() {
            return this;
        }

        public Builder cropOval() {
            return this;
        }

        public Builder maxResultSize(int width, int height, boolean keepRatio) {
            return this;
        }

        public Builder provider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        /**
         * Gives onResult the Intent to start: a system chooser (the dialog) between the document
         * picker and, with BOTH, the gallery apps (the chooser leaves them out if none is
         * installed).
         */
        public void createIntentFromDialog(Function1<Intent, Unit> onResult) {
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent chooser = Intent.createChooser(getContent, null);
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            if (imageProvider == ImageProvider.BOTH) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pick});
            }
            onResult.invoke(chooser);
        }
    }
}

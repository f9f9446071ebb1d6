package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Stand-in for the FrescoImageViewer library (not served by Maven Central): shows one of the given
 * image URLs full screen, loaded by Glide; a tap closes it when swipe-to-dismiss is allowed.
 */
public class ImageViewer {

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition;
        private boolean hideStatusBar = true;
        private boolean allowDismiss;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hide) {
            hideStatusBar = hide;
            return this;
        }

        /**
         * Zooming is left to the user's pinch on a real device; the stand-in shows the image fitted.
         */
        public Builder<T> allowZooming(boolean allow) {
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            allowDismiss = allow;
            return this;
        }

        public void show() {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
            if (hideStatusBar) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allowDismiss) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(imageView);
            Glide.with(context).load(String.valueOf(images.get(startPosition))).into(imageView);
            dialog.show();
        }
    }
}

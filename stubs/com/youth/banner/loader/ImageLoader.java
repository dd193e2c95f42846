/*
 * Stand-in for ImageLoader of the youth banner library 1.x (com.youth.banner), which is not
 * served by Maven Central. It holds only what this app's GlideImageLoader extends: the loader
 * that puts a banner page's picture (a URL, file, resource id ...) into its ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * The banner library's own ImageLoader also implements ImageLoaderInterface and supplies
 * createImageView, which makes a plain ImageView; this stub declares only displayImage.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

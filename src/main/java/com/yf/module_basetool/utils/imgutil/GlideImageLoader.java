/*
 * Loads each banner image through Glide from the path object the banner supplies, showing one
 * preview drawable while loading and on failure, with no animation.
 */
package com.yf.module_basetool.utils.imgutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yf.module_basetool.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_preview_image).error(R.drawable.ic_preview_image).dontAnimate();
        // The application context keeps the request off any single screen's lifecycle.
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);

    }

}

/*
 * Loads a picker image path into an ImageView through Glide, center-cropped and sized to the
 * requested width and height, falling back to the preview drawable on failure.
 */
package com.yf.module_basetool.utils.imgutil;

import android.widget.ImageView;

import b.c.a.c.g_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yf.module_basetool.R;

/**
 * Glide 加载图片
 */

public class RxPickerGlideImageLoader implements g_2 {
    @Override
    public void display(ImageView imageView, String imgPath, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.ic_preview_image).centerCrop().override(width, height);

        Glide.with(imageView.getContext())
                .load(imgPath)
                .apply(requestOptions)
                .into(imageView);
    }

}

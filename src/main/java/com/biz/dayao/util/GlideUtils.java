/*
 * Wraps Glide requests that put an image into an ImageView using fixed option sets. One set uses
 * center-inside scaling with an optional placeholder. Another uses center-crop or center-inside
 * scaling plus rounded corners. A third loads a full-width bitmap and sizes the view by the
 * bitmap's aspect ratio. updateOptions adds a MediaStore signature so a cached image is keyed to a
 * file's type and modification time. The class holds no state. Each call starts from
 * Glide.with(context), so each request's lifetime follows the given context.
 */
package com.biz.dayao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.biz.dayao.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.MediaStoreSignature;

public class GlideUtils {

    /**
     * Shared instance. The class has no fields, so this object and the ones from getInstance
     * behave the same.
     */
    public static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return new GlideUtils();
    }

    /**
     * ic_default_avatar is shown while loading and again if the load fails. centerInside scales
     * the image down to fit without cropping.
     */
    public void displayImage(Context context, Object obj, ImageView imageView) {
        Glide.with(context).load(obj)
                .apply(RequestOptions.centerInsideTransform().placeholder(R.drawable.ic_default_avatar)

                        .error(R.drawable.ic_default_avatar)).into(imageView);
    }

    /**
     * No placeholder or error drawable is set here, so a failed load shows nothing from these
     * options.
     */
    public void displayImageNoDefault(Context context, Object obj, ImageView imageView) {
        Glide.with(context).load(obj).apply(RequestOptions.centerInsideTransform()).into(imageView);
    }

    /**
     * obj must be a non-null String; otherwise the cast or the contains call throws. The same
     * placeholder resource serves as both placeholder and error image.
     */
    public void displayImage(Context context, Object obj, ImageView imageView, int placeHolderResource) {
        if (((String) obj).contains("https")) {
            Glide.with(context).load((String) obj)
                    .apply(RequestOptions.centerInsideTransform().placeholder(placeHolderResource)
                            .error(placeHolderResource)).into(imageView);
        } else {

            Glide.with(context).load(obj)
                    .apply(RequestOptions.centerInsideTransform().placeholder(placeHolderResource)
                            .error(placeHolderResource)).into(imageView);
        }


    }

    /**
     * set round corner for image
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void displayCornerImage(Context context, Object url, ImageView imageView, int cornerSize) {

        // CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped
        // bitmap and match the view's bounds. cornerSize is the corner radius in pixels.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerSize)))

        .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar);

        Glide.with(context).load(url).apply(myOptions)

        .into(imageView);
    }

    /**
     * Same crop-and-round chain as displayCornerImage, but the caller chooses the placeholder and
     * error drawable.
     */
    public void displayCornerWithDefault(Context context, Object url, ImageView imageView, int cornerSize, int defaultImg) {
        RequestOptions myOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerSize)))

                .placeholder(defaultImg).error(defaultImg);
        Glide.with(context).load(url).apply(myOptions).into(imageView);
    }

    public void displayCornerImage(Context context, Object url, ImageView imageView, int cornerSize,int defaultImage) {

        // CenterInside keeps the whole image visible, unlike the CenterCrop overloads.
        // override(300,300) caps the decoded size at 300 by 300 pixels.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(cornerSize))).override(300,300);

        // The second apply merges the placeholder and error settings into the transformation
        // options already set.
        Glide.with(context)
                .load(url)
                .apply(myOptions)
                .apply(RequestOptions.placeholderOf(defaultImage)
                        .error(defaultImage))
                .into(imageView);
    }

    /**
     * Adds a MediaStore signature built from the file's MIME type and modification time.
     *
     * @param options
     * @param filePath
     * @param modifyTime
     */
    public RequestOptions updateOptions(RequestOptions options, String filePath, long modifyTime) {
        // With an empty path or no dot, there is no extension to map, so the options come back
        // without a signature.
        if (TextUtils.isEmpty(filePath) || !filePath.contains(".")) {
            return options;
        }

        try {
            // The text after the last dot is used, lowercased. For example, "a/b/photo.JPG" gives
            // "jpg" for the MIME lookup.
            String suffix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);

            // A changed modifyTime changes the signature and so the cache key. A rewritten file is
            // then loaded fresh instead of served from cache. Orientation is fixed at 0.
            options.signature(new MediaStoreSignature(mimeType, modifyTime, 0));

        } catch (Exception e) {
        }

        return options;
    }

    /**
     * The bitmap is shown at its decoded size. The view's minimum height is set so that it scales
     * to the screen width.
     */
    public void displayImageWithOrigin(final Context context, Object url, final ImageView imageView) {

        // Uses submit() with no view target, so the bitmap is placed into imageView by hand in
        // onResourceReady, posted to the view's thread since the listener runs on a decode thread.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.e("测试图片", resource.getHeight() + "  " + resource.getWidth());
                        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
                        Log.e("测试图片",displayWidth+"");


                        // Keeps the bitmap's aspect ratio at full display width, with integer
                        // division truncating. For example, a 1000-wide, 500-high bitmap on a
                        // 1080-pixel screen gives 500 * 1080 / 1000 = 540.
                        int displayHeight = resource.getHeight() * displayWidth / resource.getWidth();
                        Log.e("测试图片",displayHeight+"");


                        // The minimum height is set before the bitmap so that the view's layout
                        // already reserves the scaled height.
                        imageView.post(() -> {
                            imageView.setMinimumHeight(displayHeight);
                            imageView.setImageBitmap(resource);
                        });
                        // Returning false lets Glide go on to complete the submit() request
                        // normally.
                        return false;
                    }
                }).submit();


    }
}

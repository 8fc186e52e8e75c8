/*
 * Loads a drawable resource through AppCompatResources and passes it to DrawableUtils.fixDrawable.
 * If the lookup throws NotFoundException, it falls back to the framework Resources lookup.
 */
package com.biz.dayao.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

public class DrawableHelper {

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        Drawable drawable;
        try {
            drawable = AppCompatResources.getDrawable(context, id);
            DrawableUtils.fixDrawable(drawable);
        } catch (Resources.NotFoundException e) {
            // This fallback result does not go through DrawableUtils.fixDrawable.
            drawable = context.getResources().getDrawable(id);
        }
        return drawable;
    }
}

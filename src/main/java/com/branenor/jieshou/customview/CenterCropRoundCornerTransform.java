// Glide transformation for banner images: center crop, then round the corners by a radius in px.
package com.branenor.jieshou.customview;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CenterCropRoundCornerTransform extends MultiTransformation<Bitmap> {
    public CenterCropRoundCornerTransform(int radius) {
        super(new CenterCrop(), new RoundedCorners(radius));
    }
}

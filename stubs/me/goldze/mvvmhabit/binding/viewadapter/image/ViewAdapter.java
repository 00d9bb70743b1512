// Stand-in for MVVMHabit's image binding adapter.
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ViewAdapter {
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().placeholder(placeholderRes)).into(imageView);
    }
}

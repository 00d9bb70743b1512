// Stand-in for the MVVMHabit library's image ViewAdapter, written from this app's callers.
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ViewAdapter {
    private ViewAdapter() {
    }

    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes)).into(imageView);
    }
}

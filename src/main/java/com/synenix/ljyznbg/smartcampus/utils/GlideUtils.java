/*
 * Loads images into an ImageView with Glide, each method using its own default drawable. All four
 * methods follow the same pattern. A non-empty URL is loaded with options that show the default
 * while loading and on failure, crop to fill the view, cache on disk and raise the priority. A
 * null or empty URL skips the network and loads the default drawable directly. The default image
 * is the cloud icon for general pictures, the user icon for teacher and user avatars, and the item
 * icon for item images.
 */
package com.synenix.ljyznbg.smartcampus.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.synenix.ljyznbg.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    /**
     * 图片加载默认样式
     */
    public static void loadDefaultPicture(Context context, String imgUrl, ImageView imageView){
        // The placeholder shows while loading and the error image shows if the load fails.
        // DiskCacheStrategy.ALL keeps both the original and the cropped result on disk, and the
        // high priority moves this request ahead of normal ones.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_cloud_default)
                .error(R.mipmap.icon_cloud_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        //地址为空时加载默认图片
        if(!TextUtils.isEmpty(imgUrl)){
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
        }else{
            // This path does not apply the options, so the default drawable is not centre-cropped
            // here.
            Glide.with(context)
                    .load(R.mipmap.icon_cloud_default)
                    .into(imageView);
        }
    }
    /**
     * Same as loadUserAvatar, with the user icon as the default image.
     */
    public static void loadTeacherAvatar(Context context, String imgUrl, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_user_default)
                .error(R.mipmap.icon_user_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        //地址为空时加载默认图片
        if(!TextUtils.isEmpty(imgUrl)){
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
        }else{
            Glide.with(context)
                    .load(R.mipmap.icon_user_default)
                    .into(imageView);
        }
    }
    /**
     * Same as loadTeacherAvatar, with the user icon as the default image.
     */
    public static void loadUserAvatar(Context context, String imgUrl, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_user_default)
                .error(R.mipmap.icon_user_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        //地址为空时加载默认图片
        if(!TextUtils.isEmpty(imgUrl)){
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
        }else{
            Glide.with(context)
                    .load(R.mipmap.icon_user_default)
                    .into(imageView);
        }
    }
    /**
     * Same pattern as the others, with the item icon as the placeholder, the error image and the
     * image for an empty URL.
     */
    public static void loadItemAvatar(Context context, String imgUrl, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_item_default)
                .error(R.mipmap.icon_item_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        //地址为空时加载默认图片
        if(!TextUtils.isEmpty(imgUrl)){
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
        }else{
            Glide.with(context)
                    .load(R.mipmap.icon_item_default)
                    .into(imageView);
        }
    }
}

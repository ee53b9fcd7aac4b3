package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.CornerTransform;

/**
 * ImageView通用属性的处理类
 */
public final class ViewAdapter {
    /**
     * 加载网络图片
     *
     * @param url              图片地址，为空时清空图片（显示占位图）
     * @param placeholderRes   占位图，0为无
     * @param cornerDp         圆角（dp），0为不切圆角
     * @param startTopCorner   是否使用左上圆角，null按true
     * @param endTopCorner     是否使用右上圆角，null按true
     * @param startBottomCorner 是否使用左下圆角，null按true
     * @param endBottomCorner  是否使用右下圆角，null按true
     */
    @BindingAdapter(value = {"url", "placeholderRes", "cornerDp", "startTopCorner", "endTopCorner", "startBottomCorner", "endBottomCorner"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int cornerDp,
                                   Boolean startTopCorner, Boolean endTopCorner, Boolean startBottomCorner, Boolean endBottomCorner) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderRes));
        if (cornerDp > 0) {
            CornerTransform cornerTransform = new CornerTransform(imageView.getContext(), AppUtils.dp2Px(imageView.getContext(), cornerDp));
            // The flags say which corners are rounded; CornerTransform takes the corners to leave square.
            cornerTransform.setExceptCorner(!isTrue(startTopCorner), !isTrue(endTopCorner), !isTrue(startBottomCorner), !isTrue(endBottomCorner));
            request = request.transform(cornerTransform);
        }
        request.into(imageView);
    }

    private static boolean isTrue(Boolean value) {
        return value == null || value;
    }
}

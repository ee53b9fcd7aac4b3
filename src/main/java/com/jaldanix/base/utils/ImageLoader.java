/*
 * Loads an image into an ImageView with Glide, configured through the fluent ImageBuilder. A
 * static with(...) records the lifecycle owner, setters fill the fields, and start() builds a
 * one-shot ImageLoader whose load() turns those fields into one Glide request. load() first picks
 * a transformation from scale type and corner radius, then a placeholder, then a RequestManager,
 * then the source (URL or drawable resource), and finally calls into() on the target view. A
 * target view must be set before start(), since into() always uses it.
 */
package com.jaldanix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.jaldanix.base.R;

import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.CornerTransform;

public class ImageLoader {
    private ImageLoader(ImageBuilder builder){
        this.builder = builder;
    }

    private ImageBuilder builder;

    /**
     * Reads only the builder's fields; the null check cannot fire through start(), which always
     * passes a builder.
     */
    private void load(){
        if(builder == null){
            throw new RuntimeException("you need create ImageLoader with ImageBuilder");
        }
        Transformation transformation=null;
        RequestOptions options=new RequestOptions();
        // A null scale type leaves the view's current scale type untouched; the value is still
        // read below to choose the transformation.
        if(builder.scaleType != null){
            builder.targetView.setScaleType(builder.scaleType);
        }

        // With a positive radius and CENTER_CROP, cropping runs before rounding so the corners are
        // cut on the cropped bitmap; a cornerDp of 0 or less skips all rounding and leaves
        // transformation null.
        if(ImageView.ScaleType.CENTER_CROP == builder.getScaleType() && builder.getCornerDp() > 0){
            CornerTransform cornerTransform = new CornerTransform(builder.getTargetView().getContext(), AppUtils.dp2Px(builder.getTargetView().getContext(),builder.getCornerDp()));
            // Each flag is negated: a corner left at its default true passes false here, and
            // setStartTopCorner(false) alone yields setExceptCorner(true, false, false, false).
            cornerTransform.setExceptCorner(!builder.startTopCorner, !builder.endTopCorner,!builder.startBottomCorner,!builder.endBottomCorner);
            transformation=new MultiTransformation<>(new CenterCrop(),cornerTransform);

        }else if(builder.getCornerDp() > 0){
            CornerTransform cornerTransform = new CornerTransform(builder.getTargetView().getContext(), AppUtils.dp2Px(builder.getTargetView().getContext(),builder.getCornerDp()));
            cornerTransform.setExceptCorner(!builder.startTopCorner, !builder.endTopCorner,!builder.startBottomCorner,!builder.endBottomCorner);
            if(ImageView.ScaleType.FIT_CENTER == builder.getScaleType()){
                transformation = new MultiTransformation<>(new FitCenter(), cornerTransform);
            }else{
                transformation = new MultiTransformation<>(cornerTransform);
            }
        }

        // The bundled placeholder is used only for a negative value: placeHolder starts at 0, so a
        // builder that never set it passes resource id 0.
        options=options.placeholder(builder.getPlaceHolder() >= 0 ? builder.getPlaceHolder() : R.mipmap.empty_placeholder_small);

        RequestManager requestManager = null;

        // The most specific owner wins: fragment, then activity, then context, then the target
        // view's context as the last resort.
        if(builder.fragment != null){
            requestManager = Glide.with(builder.fragment);
        }else if(builder.activity != null){
            requestManager = Glide.with(builder.activity);
        }else if(builder.context != null){
            requestManager = Glide.with(builder.context);
        }else{
            requestManager = Glide.with(builder.getTargetView().getContext());
        }
        RequestBuilder requestBuilder;
        // A null or empty URL falls back to the drawable resource id, which is 0 unless
        // setDrawable was called; errorHolder likewise defaults to 0.
        if(builder.url != null && !builder.url.equals("")){
            RequestBuilder rb = requestManager.load(builder.getUrl()).error(builder.errorHolder);
            requestBuilder = rb.addListener(builder.requestListener).apply(options);
        }else{
            requestBuilder = requestManager.load(builder.getDrawable()).error(builder.errorHolder).addListener(builder.requestListener).apply(options);
        }

        // Set only when a positive corner radius produced one; otherwise the request carries just
        // the placeholder and error options.
        if(transformation!=null){
            requestBuilder.transform(transformation);
        }

        requestBuilder.into(builder.getTargetView());
    }

    /**
     * Fluent holder of all load settings; each setter returns this so calls chain, and start() is
     * the terminal call.
     */
    public static class ImageBuilder {

        public static ImageBuilder with(Fragment fragment){
            ImageBuilder builder = new ImageBuilder();
            builder.fragment = fragment;
            return builder;
        }

        public static ImageBuilder with(Activity activity){
            ImageBuilder builder = new ImageBuilder();
            builder.activity = activity;
            return builder;
        }

        public static ImageBuilder with(Context context){
            ImageBuilder builder = new ImageBuilder();
            builder.context = context;
            return builder;
        }

        /**
         * Leaves every owner null, so load() falls back to the target view's context for Glide.
         */
        public static ImageBuilder with(){
            return new ImageBuilder();
        }

        private Fragment fragment;
        private Activity activity;
        private Context context;

        private String url;
        private int drawable;

        private int errorHolder;

        /**
         * Corner radius in dp; it is converted to pixels with AppUtils.dp2Px against the target
         * view's context, and only values above 0 enable rounding.
         */
        private int cornerDp;
        private int placeHolder;
        private ImageView targetView;
        private int limitWidth;
        private ImageView.ScaleType scaleType;
        /**
         * Passed to addListener for both URL and drawable loads.
         */
        private RequestListener requestListener;

        /**
         * All four corner flags default to true; each is passed negated to
         * CornerTransform.setExceptCorner in load().
         */
        private boolean startTopCorner = true;
        private boolean startBottomCorner = true;
        private boolean endTopCorner = true;
        private boolean endBottomCorner = true;

        public int getLimitWidth() {
            return limitWidth;
        }

        public ImageBuilder setLimitWidth(int limitWidth) {
            this.limitWidth = limitWidth;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public ImageBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public int getDrawable() {
            return drawable;
        }

        public ImageBuilder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public int getErrorHolder() {
            return errorHolder;
        }

        public ImageBuilder setErrorHolder(int errorHolder) {
            this.errorHolder = errorHolder;
            return this;
        }

        public ImageView getTargetView() {
            return targetView;
        }

        public ImageBuilder setTargetView(ImageView targetView) {
            this.targetView = targetView;
            return this;
        }

        public int getCornerDp() {
            return cornerDp;
        }

        public ImageBuilder setCornerDp(int cornerDp) {
            this.cornerDp = cornerDp;
            return this;
        }

        public int getPlaceHolder() {
            return placeHolder;
        }

        public ImageBuilder setPlaceHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public ImageView.ScaleType getScaleType() {
            return scaleType;
        }

        public ImageBuilder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public boolean isStartTopCorner() {
            return startTopCorner;
        }

        /**
         * 设置是否使用该圆角，默认为true
         * @param startTopCorner
         */
        public ImageBuilder setStartTopCorner(boolean startTopCorner) {
            this.startTopCorner = startTopCorner;
            return this;
        }

        public boolean isStartBottomCorner() {
            return startBottomCorner;
        }

        /**
         * 设置是否使用该圆角，默认为true
         * @param startBottomCorner
         */
        public ImageBuilder setStartBottomCorner(boolean startBottomCorner) {
            this.startBottomCorner = startBottomCorner;
            return this;
        }

        public boolean isEndTopCorner() {
            return endTopCorner;
        }

        /**
         * 设置是否使用该圆角，默认为true
         * @param endTopCorner
         */
        public ImageBuilder setEndTopCorner(boolean endTopCorner) {
            this.endTopCorner = endTopCorner;
            return this;
        }

        public boolean isEndBottomCorner() {
            return endBottomCorner;
        }

        /**
         * 设置是否使用该圆角，默认为true
         * @param endBottomCorner
         */
        public ImageBuilder setEndBottomCorner(boolean endBottomCorner) {
            this.endBottomCorner = endBottomCorner;
            return this;
        }

        public RequestListener getRequestListener() {
            return requestListener;
        }

        public ImageBuilder setRequestListener(RequestListener requestListener) {
            this.requestListener = requestListener;
            return this;
        }

        /**
         * Each call builds a fresh ImageLoader and loads at once, so the same builder can be
         * started again, e.g. for another view after setTargetView.
         */
        public void start(){
            new ImageLoader(this).load();
        }
    }

}

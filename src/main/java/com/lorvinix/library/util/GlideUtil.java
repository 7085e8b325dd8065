/*
 * Wraps Glide image loading for ImageViews, bitmap targets and callbacks, adding placeholders,
 * error images, circle or rounded-corner crops and blur. Each loader that takes a view or context
 * first calls isAvailable, so no request is built for an Activity that is finishing or destroyed.
 * Loaders that scale by view width read getWidth and, while it is still 0, wait for layout through
 * a post or a global-layout listener before passing the width to fetchScaleUrl. fetchCustomOne
 * attaches GlideRequestListener, which then resizes the view's height to the loaded image's aspect
 * ratio.
 */
package com.lorvinix.library.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorvinix.library.App;
import com.lorvinix.library.R;
import com.lorvinix.library.util.glide.GlideApp;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

@SuppressLint("CheckResult")
public class GlideUtil {

    private final static int LEFT_CORNER = 0b001;

    private final static int RIGHT_CORNER = 0b010;

    private final static int TOP_CORNER = 0b011;

    private final static int BOTTOM_CORNER = 0b100;

    private final static int LEFT_TOP = 0b101;

    private final static int RIGHT_TOP = 0b110;

    private final static int LEFT_BOTTOM = 0b111;

    private final static int RIGHT_BOTTOM = 0b1000;

    public final static int ALL = 0b1001;

    /**
     * Shared by fetchHeadImage for every avatar load: the default user drawable shows while
     * loading and on failure, and the result is cropped to a circle.
     */
    private static final RequestOptions sHeadRequestOptions =
            new RequestOptions()
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .circleCrop();

    /**
     * Only a context that is itself an Activity is checked. A null view or context gives false,
     * and any other context, such as the application, counts as available. Glide.with rejects a
     * destroyed Activity, so this check comes before every request.
     */
    public static boolean isAvailable(ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) {
            return false;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        }
        return true;
    }

    /**
     * Same test as the ImageView overload, for callers that hold only a Context, such as
     * loadImageUrlWithBitmap.
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        }
        return true;
    }

    /**
     * Loads a drawable resource id cropped to a circle; loadNormalRes makes the same request
     * without the crop.
     */
    public static void loadRes(ImageView imageView, int res) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(res)
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(imageView);
    }

    public static void loadNormalRes(ImageView imageView, int res) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(res)
                .into(imageView);
    }

    /**
     * No placeholder or error drawable is set here; the overload below uses defaultDrawable for
     * both.
     */
    public static void fetchCircleImage(ImageView imageView, String url) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(imageView);
    }

    public static void fetchCircleImage(ImageView imageView, String url, Drawable defaultDrawable) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * Loads at full view width through fetchImageByRate, so a view that is not measured yet defers
     * the load to a posted runnable.
     */
    public static void fetchImage(ImageView imageView, String url) {
        fetchImageByRate(imageView, url, 1.0f);
    }

    public static void fetchImage(ImageView imageView, String url, RequestListener<Drawable> listener) {
        fetchImageByRate(imageView, url, 1.0f, listener);
    }

    /**
     * Uses the classify placeholder both while loading and on failure; the overload taking res
     * uses a caller-chosen resource for both.
     */
    public static void fetchNormalImage(ImageView imageView, String url) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.ic_default_placeholder_classify)
                .error(R.drawable.ic_default_placeholder_classify)
                .into(imageView);
    }

    public static void fetchNormalImage(ImageView imageView, String url, int res) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(res)
                .error(res)
                .into(imageView);
    }

    /**
     * Returns url as given when it is empty or lacks "http"; otherwise it goes through
     * fetchScaleUrl, which hands back the same string, so the result equals the input for every
     * width.
     */
    public static String url(String url, int width) {
        return (TextUtils.isEmpty(url)
                || !url.contains("http")) ? url : fetchScaleUrl(url, width);
    }

    /**
     * Receives the target pixel width from every width-aware loader and returns url unchanged, so
     * the width has no effect on the address loaded.
     */
    private static String fetchScaleUrl(String url, int targetWidth) {
        return url;
    }

    /**
     * Attached by fetchCustomOne: after a load succeeds, it sets the view's height so the view
     * keeps the image's aspect ratio at its current width. Both callbacks return false, so Glide
     * still puts the drawable or the error into the target as usual.
     */
    static class GlideRequestListener implements RequestListener<Drawable> {

        private ImageView imageView;

        public GlideRequestListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
            return false;
        }

        @Override
        public boolean onResourceReady(
                Drawable drawable, Object o, final Target<Drawable> target, DataSource dataSource, boolean b) {
            if (!isAvailable(imageView)) {
                return false;
            }
            // The drawable's intrinsic size is held in finals so the posted runnable can use it
            // after layout.
            final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();
            //高度根据宽度 缩放
            final int imageViewWidth = imageView.getWidth();
            final ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // A width of 0 or MATCH_PARENT (-1) is read again after a post, once layout has run.
            if (imageViewWidth == ViewGroup.LayoutParams.MATCH_PARENT || imageViewWidth == 0) {
                //有可能ImageView宽度还没准备好，post一下
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAvailable(imageView)) {
                            return;
                        }
                        int w = imageView.getWidth();
                        // If layout still gives no width, the height is left alone rather than set
                        // to 0.
                        if (w <= 0) {
                            return;
                        }
                        int h = w * height / width;
                        params.height = h;
                        // setLayoutParams is needed so the view requests a new layout with the
                        // changed height; params is the object read before the post.
                        imageView.setLayoutParams(params);
                    }
                });
            } else {
                // Multiplying before dividing keeps integer precision: a 400x300 drawable in a
                // 1080-pixel-wide view gives 1080*300/400 = 810 pixels of height.
                int h = imageViewWidth * height / width;
                params.height = h;
                imageView.setLayoutParams(params);
            }
            return false;
        }
    }

    public static void fetchImageByRate(ImageView imageView, String url, float widthScale) {
        fetchImageByRate(imageView, url, widthScale, null);
    }

    /**
     * When the view has no width yet, the whole request is built inside a post so the width is
     * read after layout; otherwise it starts at once. Both paths scale the width by widthScale
     * before fetchScaleUrl, for example 720 * 0.5 = 360, and attach listener, which may be null.
     */
    public static void fetchImageByRate(ImageView imageView, String url, float widthScale, RequestListener<Drawable> listener) {
        if (!isAvailable(imageView)) {
            return;
        }
        int imageViewWidth = imageView.getWidth();
        if (imageViewWidth == ViewGroup.LayoutParams.MATCH_PARENT || imageViewWidth == 0) {
            //有可能ImageView宽度还没准备好，post一下
            imageView.post(() -> {
                if (!isAvailable(imageView)) {
                    return;
                }
                // The cast truncates: a width of 333 at scale 0.5 gives 166.
                int realWidth = (int) (imageView.getWidth() * widthScale);
                String realUrl = url;
                if (!(TextUtils.isEmpty(url)
                        || !url.contains("http"))) {
                    realUrl = fetchScaleUrl(url, realWidth);
                }
                // Prints the final url only when the application reports isTest, since Logger.d
                // checks that first.
                Logger.d(realUrl);
                GlideApp.with(imageView.getContext())
                        .load(realUrl)
                        .listener(listener)
                        .into(imageView);
            });
        } else {
            String realUrl = url;
            if (!(TextUtils.isEmpty(url)
                    || !url.contains("http"))) {
                realUrl = fetchScaleUrl(url, (int) (imageView.getWidth() * widthScale));
            }
            GlideApp.with(imageView.getContext())
                    .load(realUrl)
                    .listener(listener)
                    .into(imageView);
        }
    }

    /**
     * Takes separate drawables for loading and failure, with no width handling or transform.
     */
    public static void fetchImageWithLoadAndError(
            ImageView imageView, String url, Drawable loadDrawable, Drawable errorDrawable) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(loadDrawable)
                .error(errorDrawable)
                .into(imageView);
    }

    public static void fetchImageWithLoad(ImageView imageView, String url, Drawable loadDrawable) {
        if (!isAvailable(imageView)) {
            return;
        }
        // An empty or null url skips Glide and shows loadDrawable directly, so the view shows the
        // loading drawable instead of staying blank.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(loadDrawable);
            return;
        }
        int imageViewWidth = imageView.getWidth();
        if (imageViewWidth == ViewGroup.LayoutParams.MATCH_PARENT || imageViewWidth == 0) {
            //有可能ImageView宽度还没准备好，post一下
            imageView.post(() -> {
                if (!isAvailable(imageView)) {
                    return;
                }
                String realUrl = url;
                // The empty-url case has already returned, so here only the "http" test decides
                // whether fetchScaleUrl is called.
                if (!(TextUtils.isEmpty(url)
                        || !url.contains("http"))) {
                    realUrl = fetchScaleUrl(url, imageView.getWidth());
                }
                Logger.d(realUrl);
                GlideApp.with(imageView.getContext())
                        .load(realUrl)
                        .placeholder(loadDrawable)
                        .error(loadDrawable)
                        .into(imageView);
            });
        } else {
            String realUrl = url;
            if (!(TextUtils.isEmpty(url)
                    || !url.contains("http"))) {
                realUrl = fetchScaleUrl(url, imageView.getWidth());
            }
            GlideApp.with(imageView.getContext())
                    .load(realUrl)
                    .placeholder(loadDrawable)
                    .error(loadDrawable)
                    .into(imageView);
        }
    }

    /**
     * Only an error drawable is set, so there is no placeholder image while the request runs.
     */
    public static void fetchImageWithError(ImageView imageView, String url, Drawable errorDrawable) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .error(errorDrawable)
                .into(imageView);
    }

    /**
     * CenterCrop runs before RoundedCorners inside the MultiTransformation, so the image is first
     * cropped to the view's bounds and the corners are rounded on the cropped result. radius is in
     * dp and is converted to pixels with SmartUtil.dp2px.
     */
    @SuppressLint("CheckResult")
    public static void fetchRoundCornerImageByRadius(ImageView imageView, String url, int radius) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_placeholder_classify)
                        .error(R.drawable.ic_default_placeholder_classify)
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(SmartUtil.dp2px(radius)))))
                .into(imageView);
    }

    /**
     * Same transforms as the overload above, with res used both as placeholder and as error image.
     */
    @SuppressLint("CheckResult")
    public static void fetchRoundCornerImageByRadius(ImageView imageView, String url, int radius, int res) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .transform(
                                        new MultiTransformation(
                                                new CenterCrop(),
                                                new RoundedCorners(SmartUtil.dp2px(radius))))
                                .placeholder(res)
                                .error(res))
                .into(imageView);
    }

    /**
     * Same transforms, with placeHolder and errorId as separate resources for loading and failure.
     */
    @SuppressLint("CheckResult")
    public static void fetchRoundCornerImageByRadius(
            ImageView imageView, String url, int radius, int placeHolder, int errorId) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .transform(
                                        new MultiTransformation(
                                                new CenterCrop(),
                                                new RoundedCorners(SmartUtil.dp2px(radius))))
                                .placeholder(placeHolder)
                                .error(errorId))
                .into(imageView);
    }

    /**
     * A fixed radius of 10 goes straight to RoundedCorners without dp2px, so it is 10 pixels,
     * unlike the dp radius used by the other round-corner loaders.
     */
    public static void fetchRoundCornerImage(ImageView imageView, String url) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10))))
                .into(imageView);
    }

    /**
     * Only a loading drawable is set; the center crop and rounded corners come from the applied
     * RequestOptions, which is combined with the builder's placeholder.
     */
    public static void fetchRoundCornerImageWithLoad(
            ImageView imageView, String url, Drawable loadDrawable, int radius) {
        if (!isAvailable(imageView)) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(loadDrawable)
                .apply(
                        new RequestOptions()
                                .transform(
                                        new MultiTransformation(
                                                new CenterCrop(), new RoundedCorners(SmartUtil.dp2px(radius)))))
                .into(imageView);
    }

    /**
     * Delegates with radius 10, which the overload converts from dp, so the corners here are 10 dp
     * rather than the 10 pixels of fetchRoundCornerImage.
     */
    public static void fetchRoundCornerImageWithLoad(
            ImageView imageView, String url, Drawable loadDrawable) {
        if (!isAvailable(imageView)) {
            return;
        }
        fetchRoundCornerImageWithLoad(imageView, url, loadDrawable, 10);
    }

    /**
     * Loads url at the view's width and, through GlideRequestListener, resizes the view's height
     * to match the image. When the width is 0, it waits for a global layout pass instead of a
     * post.
     */
    @SuppressLint("CheckResult")
    public static void fetchCustomOne(ImageView imageView, final String url) {
        if (!isAvailable(imageView)) {
            return;
        }
        int width = imageView.getWidth();
        if (width == ViewGroup.LayoutParams.MATCH_PARENT || width == 0) {
            ViewTreeObserver vto = imageView.getViewTreeObserver();
            ViewTreeObserver.OnGlobalLayoutListener layoutListener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (!isAvailable(imageView)) {
                                return;
                            }
                            // Removing the listener first makes the load happen once; otherwise
                            // every later layout pass, including the one caused by
                            // GlideRequestListener changing the height, would start the request
                            // again.
                            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int imageViewHeight = imageView.getHeight();
                            String newUrl = url;
                            // If layout still gave a width of 0, the url is loaded unscaled.
                            if (imageView.getWidth() != 0) {
                                if (!(TextUtils.isEmpty(url)
                                        || !url.contains("http"))) {
                                    newUrl = fetchScaleUrl(url, imageView.getWidth());
                                }
                            }
                            GlideApp.with(imageView.getContext())
                                    .load(newUrl)
                                    .listener(new GlideRequestListener(imageView))
                                    .into(imageView);
                        }
                    };

            vto.addOnGlobalLayoutListener(layoutListener);
        } else {
            String newUrl = url;
            if (!(TextUtils.isEmpty(url)
                    || !url.contains("http"))) {
                newUrl = fetchScaleUrl(url, imageView.getWidth());
            }
            GlideApp.with(imageView.getContext())
                    .load(newUrl)
                    .listener(new GlideRequestListener(imageView))
                    .into(imageView);
        }
    }

    public static String resourceIdToString(int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + App.Companion.getInstance().getPackageName()
                + "/"
                + resourceId;
    }

    /***
     * 高斯模糊
     *
     */
    @SuppressLint("CheckResult")
    public static void fetchBlurImage(String url, ImageView imageView) {
        if (!isAvailable(imageView)) {
            return;
        }
        // Center-crops and then blurs with BlurTransformation at blur radius 25 and sampling 3,
        // with the default user drawable used while loading and on failure.
        RequestOptions options = new RequestOptions();
        options
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .transform(new MultiTransformation(new CenterCrop(), new BlurTransformation(25, 3)));
        // An empty url loads the default user drawable itself with the same options, so the
        // fallback is also cropped and blurred. Glide.with(imageView) ties the request to the
        // view's lifecycle rather than to a context.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).apply(options).into(imageView);
        } else {
            Glide.with(imageView)
                    .load(R.drawable.ic_default_user)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Scales the avatar url by getViewWidth, which also accepts a fixed width from the layout
     * params before layout. Scaling is skipped when no positive width is known.
     */
    public static void fetchHeadImage(ImageView imageView, String url) {
        if (!isAvailable(imageView)) {
            return;
        }
        int imageViewWidth = getViewWidth(imageView);
        String newUrl = url;
        if (!TextUtils.isEmpty(url)) {
            if (imageViewWidth > 0) {
                newUrl = fetchScaleUrl(url, imageViewWidth);
            }
        }

        GlideApp.with(imageView.getContext()).load(newUrl).apply(sHeadRequestOptions).into(imageView);
    }

    /**
     * Falls back to the layout-param width when the view is not measured yet, and clamps anything
     * non-positive to 0. A params width of 200 gives 200, while MATCH_PARENT (-1) or WRAP_CONTENT
     * (-2) gives 0.
     */
    private static int getViewWidth(View view) {
        int width = view.getWidth();
        if (width <= 0 && view.getLayoutParams() != null) {
            width = view.getLayoutParams().width;
        }
        if (width <= 0) {
            width = 0;
        }

        return width;
    }

    /** 显示系统默认灰色裁剪头像 */
    public static void fetchDefaultGrayAvatarImg(String imgUrl, ImageView view) {
        // Builds new options equal to sHeadRequestOptions on each call, and unlike fetchHeadImage
        // does not pass the url through fetchScaleUrl.
        if (!isAvailable(view)) {
            return;
        }
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.drawable.ic_default_user)
                        .error(R.drawable.ic_default_user)
                        .circleCrop();
        GlideApp.with(view.getContext()).load(imgUrl).apply(options).into(view);
    }

    /**
     * Decodes url as a Bitmap into the caller's target, with the request's lifecycle following
     * context.
     */
    public static void loadImageUrlWithBitmap(
            Context context, String url, SimpleTarget<Bitmap> simpleTarget) {
        if (!isAvailable(context)) {
            return;
        }
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(simpleTarget);
    }

    /**
     * An empty or null path calls back with null at once, on the calling thread, and never starts
     * Glide. Otherwise the request uses the application instance, so it is not cancelled with any
     * Activity. callBack.back runs only from onResourceReady, so a failed load gives no callback.
     */
    public static void loadBitmap(String path, BitmapCallBack callBack) {
        if (TextUtils.isEmpty(path)) {
            callBack.back(null);
            return;
        }
        GlideApp.with(App.Companion.getInstance()).asBitmap()
                .load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callBack.back(resource);
            }
        });
    }

    /**
     * Receives the loaded bitmap, or null when loadBitmap was given an empty path.
     */
    public interface BitmapCallBack {
        void back(Bitmap bitmap);
    }
}

/*
 * Launches the PictureSelector library's camera or image gallery with preset options for picking a
 * single image: square avatar crop, free crop, optional crop, no crop, or compressed output. Each
 * method builds a fresh selection model from the given Activity or Fragment and uses Glide to load
 * thumbnails. Each ends in forResult, which either hands the pick to an OnResultCallbackListener
 * or starts the picker for an activity result under request code 10087. No state is kept between
 * calls.
 */
package com.garvario.picture;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * 拍照、头像选取
 */
public class PhotoSelectorUtil {

    /**
     * Request code passed to forResult by every method here that has no listener. A caller's
     * onActivityResult should match on 10087 for both camera and gallery picks.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 10087;
    public static final int REQUEST_CODE_PERMISSION_VIDEO = 10088;

    /**
     * Goes straight to photo capture with no gallery screen; the result returns to the activity
     * under 10087.
     */
    public static void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CODE_PERMISSION_CAMERA);
    }

    /**
     * Started from the fragment rather than its host activity, so the fragment's onActivityResult
     * receives 10087.
     */
    public static void openCamera(Fragment fragment) {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CODE_PERMISSION_CAMERA);
    }

    /**
     * Avatar pick with a camera tile in the gallery and a crop fixed at 1:1, so the returned image
     * is square; rotating and scaling are allowed on the crop screen.
     */
    public static void selectAvatar(Activity activity, OnResultCallbackListener listener) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isGif(true)
                .rotateEnabled(true)
                .scaleEnabled(true);
        // A null listener falls back to the activity-result route with 10087, so callers can use
        // either way of receiving the result.
        if (listener != null) {
            model.forResult(listener);
        } else {
            model.forResult(REQUEST_CODE_PERMISSION_CAMERA);
        }
    }

    /**
     * Same flow as selectAvatar, except the crop box is free-form instead of fixed at 1:1.
     */
    public static void selectPhoto(Activity activity, OnResultCallbackListener listener) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .isGif(true)
                .rotateEnabled(true)
                .scaleEnabled(true);
        if (listener != null) {
            model.forResult(listener);
        } else {
            model.forResult(REQUEST_CODE_PERMISSION_CAMERA);
        }
    }

    /**
     * enableCrop switches cropping on or off. When it is on, the crop frame is square, the grid is
     * hidden and the bottom controls are hidden. Video and audio preview are off and the click
     * sound is muted.
     */
    public static void openAlbum(Fragment fragment, boolean enableCrop) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(enableCrop)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false) //圆形裁剪
                .showCropFrame(true)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .isPreviewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(REQUEST_CODE_PERMISSION_CAMERA);
    }

    /**
     * Gallery-only pick with the default picture style and no camera tile. Crop is not set here,
     * so the library's default applies.
     */
    public static void openAlbum(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false) //圆形裁剪
                .isOpenClickSound(false)
                .isPreviewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(REQUEST_CODE_PERMISSION_CAMERA);
    }

    /**
     * No camera tile, no crop and GIFs excluded, so the listener receives an unedited still image
     * from the gallery. The listener goes straight to forResult with no null fallback, so callers
     * must pass one.
     */
    public static void openAlbumByScan(Activity activity, OnResultCallbackListener listener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(false)
                .isEnableCrop(false)
                .isZoomAnim(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false) //圆形裁剪
                .isOpenClickSound(false)
                .isPreviewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(listener);
    }

    /**
     * Compression is on, so the listener receives the compressed output of the picked image.
     */
    public static void openAlbumWithCompress(Activity activity, OnResultCallbackListener listener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isCompress(true)                                 // 是否压缩
                .compressFocusAlpha(false)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false) //圆形裁剪
                .isOpenClickSound(false)
                .isPreviewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(listener);
    }

    /**
     * Same options as openAlbumWithCompress, without the compressFocusAlpha setting. Unlike the
     * activity-only openAlbum overload, it shows a camera tile, compresses the image and returns
     * through the listener rather than 10087.
     */
    public static void openAlbum(Activity activity, OnResultCallbackListener listener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)                                 // 是否压缩
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false) //圆形裁剪
                .isOpenClickSound(false)
                .isPreviewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(listener);
    }
}

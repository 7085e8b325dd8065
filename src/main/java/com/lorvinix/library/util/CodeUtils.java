/*
 * Renders a text string as a QR code bitmap, optionally with a logo centered over it. createImage
 * asks getScaleLogo for a logo shrunk to fit a fifth of each side, then has ZXing encode the
 * content at the requested pixel size. It then fills an ARGB pixel array: modules are opaque black
 * and background is a fixed off-white. Inside the centered logo rectangle, logo pixels replace the
 * code, except where a logo pixel is 0, which lets the code show through.
 */
package com.lorvinix.library.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Map;

public class CodeUtils {

    /**
     * Returns null when content is null or empty, or when ZXing throws WriterException. With a
     * null logo, the logo rectangle stays 0 by 0, so the test below never matches and every pixel
     * comes from the matrix.
     */
    public static Bitmap createImage(String content, int widthPix, int heightPix, Bitmap logoBitmap) {
        try {
            if (TextUtils.isEmpty(content)) {
                return null;
            }

            Bitmap bitmap = getScaleLogo(logoBitmap, widthPix, heightPix);
            int logoL = 0;
            int logoT = 0;
            int logoWidth = 0;
            int logoHeight = 0;
            if (bitmap != null) {
                logoWidth = bitmap.getWidth();
                logoHeight = bitmap.getHeight();
                // Centering example: a 500 px wide code with a 100 px logo gives left 200, so the
                // logo covers columns 200 to 299. Integer division drops an odd leftover pixel.
                logoL = (widthPix - logoWidth) / 2;
                logoT = (heightPix - logoHeight) / 2;
            }

            // 配置参数
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            // 设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 0);

            // The matrix is produced at the requested width and height, so the loop below can read
            // bitMatrix.get(x, y) once per output pixel.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {

                    if (x >= logoL && x < logoL + logoWidth && y >= logoT && y < logoT + logoHeight) {
                        int pixel = bitmap.getPixel(x - logoL, y - logoT);
                        // An int of 0 is fully transparent black in ARGB. Such logo pixels take
                        // the code's own color rather than leaving a hole in the image.
                        if (pixel == 0) {
                            //保持二维码区域原来的状态
                            if (bitMatrix.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xfffffbf2;
                            }
                        }
                        // The row-major index y * widthPix + x matches the stride widthPix passed
                        // to setPixels below.
                        pixels[y * widthPix + x] = pixel;
                    } else {
                        //保持二维码区域原来的状态
                        if (bitMatrix.get(x, y)) {
                            pixels[y * widthPix + x] = 0xff000000;
                        } else {
                            pixels[y * widthPix + x] = 0xfffffbf2;
                        }
                    }
                }
            }

            Bitmap result = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return result;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static Bitmap getScaleLogo(Bitmap logoBitmap, int w, int h) {
        if (logoBitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();

        // Example: a 500x500 code and a 200x100 logo give min(500/5/200, 500/5/100) = min(0.5,
        // 1.0) = 0.5. The result is 100x50, which keeps the aspect ratio and fits both limits.
        float scaleFactor = Math.min(w * 1.0f / 5 / logoBitmap.getWidth(), h * 1.0f / 5 / logoBitmap.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        // The filter flag true smooths the scaled logo. The source is the whole logo bitmap.
        return Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
    }
}

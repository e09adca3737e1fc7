/*
 * Saves a bitmap as a JPEG in the DCIM folder on external storage, then asks the media scanner to
 * index the file so gallery apps can find it. The result tells whether compression succeeded; an
 * I/O failure gives false.
 */
package com.vallavik.seedboxs.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public abstract class ImageUtils {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 保存bitmap
     */
    public static boolean saveBitmap(Context ctx, Bitmap bitmap, String fileName) {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdir creates only the last directory, so the external storage root must already
            // exist.
            dir.mkdir();
        }
        // The caller passes the name without an extension.
        fileName += ".jpg";
        File file = new File(dir, fileName);
        boolean compressed = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 60 is the JPEG quality on a 0 to 100 scale; compress returns false if the bitmap
            // could not be written.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                compressed = true;
            }
            // Flushing and closing before the broadcast means the scanner finds the finished file.
            out.flush();
            out.close();
            Uri fileUri = Uri.fromFile(file);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            ctx.sendBroadcast(scanIntent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return compressed;
    }

}

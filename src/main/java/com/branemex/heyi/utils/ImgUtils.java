/*
 * Saves a bitmap as a JPEG in a folder named "dearxy" at the root of external storage, then
 * broadcasts a media-scan request so gallery apps can list the new file. It returns true only when
 * compression reports success and no IOException is thrown.
 */
package com.branemex.heyi.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File filePic;
        File folder = new File(savePath);
        if (!folder.exists()) {
            folder.mkdir();
        }

        //命名规则
        String path = System.currentTimeMillis() + ".jpg";
        // The file name is the current time in milliseconds, so two saves within the same
        // millisecond would use the same name.
        filePic = new File(folder,path);

        boolean isSuccess = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePic);
            // Quality is 60 on a 0–100 scale; compress returns false if the bitmap could not be
            // written, and that value becomes the method's result.
            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(filePic);
            // The scan request is sent only after the stream is flushed and closed, so the scanner
            // sees the complete file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }




}

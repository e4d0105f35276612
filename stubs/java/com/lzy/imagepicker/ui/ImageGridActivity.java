// Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui): there is no album or camera here.
// Started with a string-list extra EXTRA_PATHS it returns those files as picked images (result code 1004,
// extra "extra_result_items" = ArrayList<ImageItem>); otherwise it returns RESULT_CANCELED with no image.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRA_PATHS = "extra_image_paths";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null && !paths.isEmpty()) {
            ArrayList<ImageItem> items = new ArrayList<>();
            for (String path : paths) {
                ImageItem item = new ImageItem();
                item.path = path;
                items.add(item);
            }
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT_ITEMS, items);
            setResult(RESULT_CODE_ITEMS, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

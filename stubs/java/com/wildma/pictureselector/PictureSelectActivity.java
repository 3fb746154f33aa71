// Stand-in for wildma PictureSelector 2.1.0 (com.github.wildma:PictureSelector, not served by any
// registry): only the members this app calls. The cropping UI is not rebuilt.
// Picks an image: the Uri in the starting intent's data if there is one, otherwise through the
// system picker (ACTION_GET_CONTENT). The image is copied to the app's cache so that a file path
// can be returned, and the result carries a PictureBean under PictureSelector.PICTURE_RESULT.
// The crop extras (enable_crop, crop_width, crop_Height, ratio_Width, ratio_Height) are read but
// no crop is made, so isCut stays false.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {
    public static final String ENABLE_CROP = "enable_crop";
    public static final String CROP_WIDTH = "crop_width";
    public static final String CROP_HEIGHT = "crop_Height";
    public static final String RATIO_WIDTH = "ratio_Width";
    public static final String RATIO_HEIGHT = "ratio_Height";
    private static final int PICK_REQUEST = 0x21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri given = getIntent().getData();
        if (given != null) {
            deliver(given);
            return;
        }
        // Only the gallery is offered. PictureSelector's own activity also lets the user take a
        // photo with the camera.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, PICK_REQUEST);
        } catch (android.content.ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            deliver(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void deliver(Uri uri) {
        String path = toFilePath(uri);
        if (path == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(path, uri, false));
        setResult(RESULT_OK, result);
        finish();
    }

    /** A readable file path for the picture: the file itself, or a copy in the cache folder. */
    private String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        File out = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}

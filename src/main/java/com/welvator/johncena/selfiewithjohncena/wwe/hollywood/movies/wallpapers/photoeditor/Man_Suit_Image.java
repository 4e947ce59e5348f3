/*
 * Hands a picked photo to the editor through two static fields. onCreate fires a content pick for
 * any image type at once, and onActivityResult keeps the Uri, decodes its stream into a Bitmap and
 * only then starts Men_Suit_Activity, so both fields are filled before the editor reads them.
 */
package com.welvator.johncena.selfiewithjohncena.wwe.hollywood.movies.wallpapers.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

/**
 * The app's start: asks the system for a photo and opens the editor on it. The editor reads the
 * photo from image and imgUri.
 */
public class Man_Suit_Image extends Activity {
    public static Bitmap image;
    public static Uri imgUri;

    /**
     * Request code echoed back to onActivityResult, so only the answer to this pick is acted on.
     */
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, PICK_IMAGE);
    }

    /**
     * A cancelled pick opens no editor; either way this screen, which shows nothing, closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            imgUri = data.getData();
            try {
                // openInputStream throws when the Uri cannot be opened; the catch then skips
                // starting the editor, and imgUri already holds the new Uri.
                image = BitmapFactory.decodeStream(getContentResolver().openInputStream(imgUri));
                startActivity(new Intent(this, Men_Suit_Activity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}

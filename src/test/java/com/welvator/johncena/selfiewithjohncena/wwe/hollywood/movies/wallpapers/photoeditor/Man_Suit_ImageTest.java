/*
 * Robolectric tests of the launcher. pickPhoto writes a real PNG to a temp file, lets the launcher
 * fire its pick and answers it with that file's Uri. It then hands back whatever intent the
 * launcher started, and openEditor builds the editor from it for the editor tests.
 */
package com.welvator.johncena.selfiewithjohncena.wwe.hollywood.movies.wallpapers.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Man_Suit_ImageTest {

    /** Launches the app, answers its photo pick with a white 200x200 PNG and returns the intent it starts. */
    static Intent pickPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A uniform white fill gives a known pixel to compare after decoding; PNG is lossless, so
        // the colour survives exactly.
        photo.eraseColor(Color.WHITE);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Man_Suit_Image launcher = Robolectric.setupActivity(Man_Suit_Image.class);
        // setupActivity has already run onCreate, so the pick intent is queued; this call takes it
        // off the queue.
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Calls onActivityResult directly with a file Uri the content resolver can open.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Null if the launcher started nothing, for example when decoding failed.
        return shadowOf(launcher).getNextStartedActivity();
    }

    static Men_Suit_Activity openEditor() throws Exception {
        // Relies on the static fields that pickPhoto just set.
        return Robolectric.buildActivity(Men_Suit_Activity.class, pickPhoto()).setup().get();
    }

    @Test
    public void pickedPhotoOpensTheEditorShowingIt() throws Exception {
        Intent editor = pickPhoto();

        assertEquals(Men_Suit_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(200, Man_Suit_Image.image.getWidth());
        assertEquals(Color.WHITE, Man_Suit_Image.image.getPixel(100, 100));
        Men_Suit_Activity activity = Robolectric.buildActivity(Men_Suit_Activity.class, editor).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.selected_image)).getDrawable());
    }

    @Test
    public void cancelledPickOpensNoEditor() {
        Man_Suit_Image launcher = Robolectric.setupActivity(Man_Suit_Image.class);
        Intent pick = shadowOf(launcher).getNextStartedActivity();

        // Both the cancelled result code and the null data would each keep the editor from
        // starting.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_CANCELED, null);

        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }
}

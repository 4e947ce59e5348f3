/*
 * Robolectric tests of the editor, each on a freshly picked white photo from
 * Man_Suit_ImageTest.openEditor. They cover tab panels, overlay picks, dragging and pinching,
 * baking with undo, saving, sharing, the back dialog and ad replacement through the stub
 * InterstitialAd. The helpers idle the main looper after a click, so posted work such as dialog
 * callbacks and the stub's onAdClosed runs before the asserts.
 */
package com.welvator.johncena.selfiewithjohncena.wwe.hollywood.movies.wallpapers.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Men_Suit_ActivityTest {
    Men_Suit_Activity activity;
    /**
     * overlay holds the picked picture that floats over the photo; photo shows the edited image.
     */
    ImageView overlay, photo;

    @Before
    public void openEditor() throws Exception {
        activity = Man_Suit_ImageTest.openEditor();
        overlay = (ImageView) activity.findViewById(R.id.setimagemalitry);
        photo = (ImageView) activity.findViewById(R.id.selected_image);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Click handlers may post work, so the queue is drained before the test looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view shows anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private Bitmap drawable(int id) {
        // Decodes the same resource, so sameAs can compare it pixel by pixel with what the overlay
        // shows.
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    private void answerLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File[] savedFiles() {
        // listFiles gives null when the folder does not exist or is not a directory; the save
        // tests rely on both cases.
        return new File(Environment.getExternalStorageDirectory(), "Selfie With John Cena").listFiles();
    }

    @Test
    public void tabShowsItsPanelOnly() {
        click(R.id.image_3);

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.frames).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dresses_2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frames_glass).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.frames_hats).getVisibility());
    }

    @Test
    public void pickShowsItsPictureAndDropsInDone() {
        click(R.id.suit_dress_13);

        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(shown(overlay).sameAs(drawable(R.drawable.a11)));
        // A non-null animation shows that the pick started one on the done button.
        assertNotNull(activity.findViewById(R.id.done).getAnimation());
    }

    @Test
    public void dragMovesAndPinchScalesTheOverlay() {
        click(R.id.glass_1);
        long t = SystemClock.uptimeMillis();
        // Down at (10,10), then move to (40,25): the listener adds (30,15) to the translation. The
        // up event does not move it.
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 25, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 25, 0));
        assertEquals(30f, overlay.getTranslationX(), 0.01f);
        assertEquals(15f, overlay.getTranslationY(), 0.01f);

        overlay.dispatchTouchEvent(twoFingers(t + 30, MotionEvent.ACTION_DOWN, 0, 0));
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action bits says the second
        // finger went down.
        overlay.dispatchTouchEvent(twoFingers(t + 40, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 300));
        for (int i = 1; i <= 5; i++) {
            // Finger 0 goes to -60i and finger 1 to 300+60i, so the span grows from 300 to 900.
            // Only a lower bound is checked, and equal X and Y scale, since onScale applies one
            // factor to both.
            overlay.dispatchTouchEvent(twoFingers(t + 40 + 10 * i, MotionEvent.ACTION_MOVE, -60 * i, 300 + 60 * i));
        }
        assertTrue(overlay.getScaleX() > 1.5f);
        assertEquals(overlay.getScaleX(), overlay.getScaleY(), 0.01f);
    }

    private MotionEvent twoFingers(long time, int action, float x0, float x1) {
        // ACTION_DOWN carries only the first finger and all later events carry two. y stays at 50,
        // so the span is purely horizontal.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        float[] xs = {x0, x1};
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 50;
        }
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void doneBakesTheOverlayIntoThePhoto() {
        Bitmap original = Man_Suit_Image.image;
        click(R.id.suit_dress_1);
        click(R.id.done);

        Bitmap baked = shown(photo);
        int overlayColour = drawable(R.drawable.a1).getPixel(64, 64);
        assertEquals(overlayColour, baked.getPixel(baked.getWidth() / 2, baked.getHeight() / 2));
        // The row just above the overlay keeps the original white pixel, so only the overlay's
        // area changed.
        assertEquals(original.getPixel(0, 0), baked.getPixel(baked.getWidth() / 2, overlay.getTop() - 1));
        assertEquals(1, activity.bitmapHistory.size());
        // After done the overlay is INVISIBLE, unlike the GONE that undo leaves.
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        click(R.id.hats_1);
        // The second done is a real touch sent through the window, so it reaches the button only
        // if no view over it takes the touch.
        tap(activity.findViewById(R.id.done));
        assertEquals(2, activity.bitmapHistory.size());
    }

    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates, which is what the decor view expects.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up at the same point, 50 ms apart, make a click.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void undoHidesAPickThenStepsBackThroughBakesToTheOriginal() {
        click(R.id.hats_1);
        click(R.id.change_back);
        // Undo with an unbaked pick only hides the overlay and leaves the history untouched.
        assertEquals(View.GONE, overlay.getVisibility());

        click(R.id.hats_2);
        click(R.id.done);
        Bitmap first = shown(photo);
        click(R.id.hats_3);
        click(R.id.done);
        assertNotSame(first, shown(photo));

        click(R.id.change_back);
        // Undo brings back the exact earlier Bitmap object, and the next undo brings back the
        // static original, which empties the history.
        assertSame(first, shown(photo));
        click(R.id.change_back);
        assertSame(Man_Suit_Image.image, shown(photo));
        assertTrue(activity.bitmapHistory.isEmpty());
    }

    @Test
    public void saveYesWritesThePictureAndNoWritesNothing() {
        click(R.id.save);
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        // Answering No creates no folder, so listFiles gives null.
        assertNull(savedFiles());

        click(R.id.save);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        File[] saved = savedFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_\\d+\\.jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        assertEquals("saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndLeavesNothingToShare() throws Exception {
        // A plain file at the folder's path makes the save fail, and the failed save leaves share
        // with nothing to send.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Selfie With John Cena").createNewFile());
        click(R.id.save);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("could not save the picture", ShadowToast.getTextOfLatestToast());

        click(R.id.share);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareNeedsASaveThenSendsTheSavedFile() {
        click(R.id.share);
        assertEquals("First save picture then click to share !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.save);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        click(R.id.share);

        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // A content Uri under the package's ".provider" authority, not a file Uri, whose path ends
        // with the saved file's name.
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(activity.savedFile.getName()));
        assertEquals("Selfie With John Cena", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backAsksBeforeClosing() {
        activity.onBackPressed();
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shownAdIsReplacedByOneThatLoadsWhenItCloses() {
        InterstitialAd opened = activity.interstitialAd;
        // The stub loads at once, so the ad made at startup is already loaded.
        assertTrue(opened.isLoaded());

        // performClick without idling: the pick has shown the ad and swapped in a new one, but the
        // posted onAdClosed has not run yet.
        activity.findViewById(R.id.suit_dress_1).performClick();
        InterstitialAd next = activity.interstitialAd;
        assertNotSame(opened, next);
        assertFalse(next.isLoaded());

        shadowOf(Looper.getMainLooper()).idle();
        // The new ad loads only once the old one reports it closed.
        assertTrue(next.isLoaded());
    }
}

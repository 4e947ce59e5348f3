/*
 * Runs a photo editing screen where the user lays a chosen dress, hat or glasses picture over a
 * base picture, bakes it in, steps back through earlier results, saves the result as a JPEG and
 * shares it. onCreate takes the base picture from Man_Suit_Image, binds every thumbnail and button
 * to the single onClick handler and starts loading an interstitial ad. A pick shows the picture in
 * overlayImage. Done snapshots the ral1 container into selectedImage and pushes that snapshot onto
 * bitmapHistory. change_back either hides an unbaked overlay or pops that history, as the
 * overlayDismissed flag decides. Save writes ral1's drawing cache to a new file and records it in
 * savedFile, which Share needs before it builds a FileProvider intent.
 */
package com.welvator.johncena.selfiewithjohncena.wwe.hollywood.movies.wallpapers.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welvator.johncena.selfiewithjohncena.wwe.hollywood.movies.wallpapers.photoeditor.collageviews.MultiTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The activity is its own click listener, so every view bound in initialization reaches onClick,
 * which dispatches on the view id.
 */
public class Men_Suit_Activity extends Activity implements View.OnClickListener {
    /**
     * Thumbnail and button views looked up in initialization; each hatView, glass and suitDress
     * field carries one overlay choice.
     */
    ImageView changeBackButton, doneButton, hatView1, hatView10, hatView2, hatView3, hatView4, hatView5, hatView6, hatView7;
    ImageView hatView8, hatView9, saveButton, shareButton, suitDress1, suitDress10, suitDress2, suitDress3, suitDress4, suitDress5, suitDress6, suitDress7, suitDress8, suitDress9;
    /**
     * tabFrames, tabGlasses and tabHats, with tabDresses below, are the tabs that pick which of
     * the four panels is visible.
     */
    ImageView tabFrames, tabGlasses, tabHats, suitDress13, suitDress14, suitDress15, suitDress16, suitDress17, suitDress18, suitDress19, suitDress20, suitDress21, suitDress22;
    /**
     * The current interstitial; showIntAdd replaces it with a fresh, not yet loaded instance each
     * time one is shown.
     */
    InterstitialAd interstitialAd;
    /**
     * overlayImage holds the picked picture above the base picture until Done bakes it in; the
     * glass fields are the ten glasses thumbnails.
     */
    ImageView overlayImage,glass1, glass10, glass2, glass3, glass4, glass5, glass6, glass7, glass8, glass9;
    /**
     * Loaded in onCreate after initialization; clicks only arrive after onCreate, so every use in
     * onClick finds it set.
     */
    Animation dropAnimation;
    /**
     * The four panels that the tab cases show one at a time.
     */
    RelativeLayout framesLayout,dressesLayout,glassesLayout,hatsLayout;
    ImageView tabDresses;

    /**
     * Taken from Man_Suit_Image.imgUri in onCreate and shown in selectedImage.
     */
    Uri imageUri;
    /**
     * One entry per Done, oldest first, so after a Done the last entry is the bitmap selectedImage
     * shows. The undo that falls back to the original picture empties it.
     */
    ArrayList<Bitmap> bitmapHistory;
    /**
     * The base picture view, replaced by Done and by undo.
     */
    ImageView selectedImage;
    /**
     * The container captured by Done and by takeScreenshot; assigned in layoutInitial.
     */
    RelativeLayout ral1;
    /**
     * The bitmap last put into selectedImage by onCreate or undo; Done does not update it.
     */
    Bitmap current_bitmap;

    Matrix matrix;
    float currentRotation = 0.0f;
    /**
     * Counts presses of Save, including presses answered No.
     */
    int count = 0;

    /**
     * Builds an interstitial but does not load it; the caller stores it in the field and loads it
     * through loadIntAdd. The listener's onAdClosed calls loadIntAdd, which loads whatever ad the
     * field holds at that moment, not necessarily this one.
     */
    private InterstitialAd createNewIntAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // The unit id comes from the ad_id_interstitial string resource.
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            // By the time a shown ad closes, showIntAdd has already put a new instance in the
            // field, so closing triggers the load of that new instance.
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                loadIntAdd();
            }

        });
        return interstitialAd;
    }
    /**
     * Reads the field, so the field must be non-null; onCreate assigns it before the first call.
     */
    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Does nothing unless an ad has finished loading, so picks made before that show no ad. For
     * example, ad A is shown, a load is requested on A, then the field becomes new ad B. When A
     * closes, its listener loads B, and B is ready for the next call.
     */
    private void showIntAdd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            loadIntAdd();
            interstitialAd = createNewIntAd();
        }
    }

    /**
     * Set by saveBitmap and read by share; null until the first save that is written.
     */
    File savedFile;

    /**
     * Needs savedFile to be non-null, which the share case checks first. The authority is the
     * package name plus .provider, so it must match a FileProvider declared for the app, or
     * getUriForFile throws.
     */
    private Intent createShareIntent() {
        Intent shareIntent;

        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", savedFile);
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/*");

        // The subject and text travel as extras beside the image stream; the text ends with a
        // store listing URL built from this app's package name.
        String shareBody = "Selfie With John Cena \n" +
                "Let me recommend you this application\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Selfie With John Cena");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The content URI from FileProvider is what receivers read the saved JPEG through.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }

    /**
     * Must run after overlayImage is assigned, because its last step attaches a touch listener to
     * it; onCreate keeps that order. Each view found here gets this activity as click listener, so
     * a new thumbnail needs both a lookup here and a case in onClick.
     */
    private void initialization() {
        suitDress1 = (ImageView) findViewById(R.id.suit_dress_1);
        suitDress1.setOnClickListener(this);
        suitDress2 = (ImageView) findViewById(R.id.suit_dress_2);
        suitDress2.setOnClickListener(this);
        suitDress3 = (ImageView) findViewById(R.id.suit_dress_3);
        suitDress3.setOnClickListener(this);
        suitDress4 = (ImageView) findViewById(R.id.suit_dress_4);
        suitDress4.setOnClickListener(this);
        suitDress5 = (ImageView) findViewById(R.id.suit_dress_5);
        suitDress5.setOnClickListener(this);
        suitDress6 = (ImageView) findViewById(R.id.suit_dress_6);
        suitDress6.setOnClickListener(this);
        suitDress7 = (ImageView) findViewById(R.id.suit_dress_7);
        suitDress7.setOnClickListener(this);
        suitDress8 = (ImageView) findViewById(R.id.suit_dress_8);
        suitDress8.setOnClickListener(this);
        suitDress9 = (ImageView) findViewById(R.id.suit_dress_9);
        suitDress9.setOnClickListener(this);
        suitDress10 = (ImageView) findViewById(R.id.suit_dress_10);
        suitDress10.setOnClickListener(this);
        // done, save, share and change_back are action buttons handled in the same switch as the
        // thumbnails.
        doneButton = (ImageView) findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        changeBackButton = (ImageView) findViewById(R.id.change_back);
        changeBackButton.setOnClickListener(this);
        // image_1 to image_4 are the tabs; tabDresses is declared apart from the other three but
        // is wired the same way.
        tabFrames = (ImageView) findViewById(R.id.image_1);
        tabFrames.setOnClickListener(this);
        tabDresses = (ImageView) findViewById(R.id.image_2);
        tabDresses.setOnClickListener(this);
        tabGlasses = (ImageView) findViewById(R.id.image_3);
        tabGlasses.setOnClickListener(this);
        tabHats = (ImageView) findViewById(R.id.image_4);
        tabHats.setOnClickListener(this);

        // These four panels are what the image_1 to image_4 cases switch between.
        framesLayout = (RelativeLayout) findViewById(R.id.frames);
        dressesLayout = (RelativeLayout) findViewById(R.id.dresses_2);
        glassesLayout = (RelativeLayout) findViewById(R.id.frames_glass);
        hatsLayout = (RelativeLayout) findViewById(R.id.frames_hats);


        ///2nd tabe dresses
        suitDress1 = (ImageView) findViewById(R.id.suit_dress_1);
        suitDress1.setOnClickListener(this);
        suitDress2 = (ImageView) findViewById(R.id.suit_dress_2);
        suitDress2.setOnClickListener(this);
        suitDress3 = (ImageView) findViewById(R.id.suit_dress_3);
        suitDress3.setOnClickListener(this);
        suitDress4 = (ImageView) findViewById(R.id.suit_dress_4);
        suitDress4.setOnClickListener(this);
        suitDress5 = (ImageView) findViewById(R.id.suit_dress_5);
        suitDress5.setOnClickListener(this);
        suitDress6 = (ImageView) findViewById(R.id.suit_dress_6);
        suitDress6.setOnClickListener(this);
        suitDress7 = (ImageView) findViewById(R.id.suit_dress_7);
        suitDress7.setOnClickListener(this);
        suitDress8 = (ImageView) findViewById(R.id.suit_dress_8);
        suitDress8.setOnClickListener(this);
        suitDress9 = (ImageView) findViewById(R.id.suit_dress_9);
        suitDress9.setOnClickListener(this);
        suitDress10 = (ImageView) findViewById(R.id.suit_dress_10);
        suitDress10.setOnClickListener(this);

        // set dresess Scroll View

        suitDress13 = (ImageView) findViewById(R.id.suit_dress_13);
        suitDress13.setOnClickListener(this);
        suitDress14 = (ImageView) findViewById(R.id.suit_dress_14);
        suitDress14.setOnClickListener(this);
        suitDress15 = (ImageView) findViewById(R.id.suit_dress_15);
        suitDress15.setOnClickListener(this);
        suitDress16 = (ImageView) findViewById(R.id.suit_dress_16);
        suitDress16.setOnClickListener(this);
        suitDress17 = (ImageView) findViewById(R.id.suit_dress_17);
        suitDress17.setOnClickListener(this);
        suitDress18 = (ImageView) findViewById(R.id.suit_dress_18);
        suitDress18.setOnClickListener(this);
        suitDress19 = (ImageView) findViewById(R.id.suit_dress_19);
        suitDress19.setOnClickListener(this);
        suitDress20 = (ImageView) findViewById(R.id.suit_dress_20);
        suitDress20.setOnClickListener(this);
        suitDress21 = (ImageView) findViewById(R.id.suit_dress_21);
        suitDress21.setOnClickListener(this);
        suitDress22 = (ImageView) findViewById(R.id.suit_dress_22);
        suitDress22.setOnClickListener(this);

        //Hats scroll View

        hatView1 = (ImageView) findViewById(R.id.hats_1);
        hatView1.setOnClickListener(this);
        hatView2 = (ImageView) findViewById(R.id.hats_2);
        hatView2.setOnClickListener(this);
        hatView3 = (ImageView) findViewById(R.id.hats_3);
        hatView3.setOnClickListener(this);
        hatView4 = (ImageView) findViewById(R.id.hats_4);
        hatView4.setOnClickListener(this);
        hatView5 = (ImageView) findViewById(R.id.hats_5);
        hatView5.setOnClickListener(this);
        hatView6 = (ImageView) findViewById(R.id.hats_6);
        hatView6.setOnClickListener(this);
        hatView7 = (ImageView) findViewById(R.id.hats_7);
        hatView7.setOnClickListener(this);
        hatView8 = (ImageView) findViewById(R.id.hats_8);
        hatView8.setOnClickListener(this);
        hatView9 = (ImageView) findViewById(R.id.hats_9);
        hatView9.setOnClickListener(this);
        hatView10 = (ImageView) findViewById(R.id.hats_10);
        hatView10.setOnClickListener(this);
        // set GLasses Scroll View


        glass1 = (ImageView) findViewById(R.id.glass_1);
        glass1.setOnClickListener(this);
        glass2 = (ImageView) findViewById(R.id.glass_2);
        glass2.setOnClickListener(this);
        glass3 = (ImageView) findViewById(R.id.glass_3);
        glass3.setOnClickListener(this);
        glass4 = (ImageView) findViewById(R.id.glass_4);
        glass4.setOnClickListener(this);
        glass5 = (ImageView) findViewById(R.id.glass_5);
        glass5.setOnClickListener(this);
        glass6 = (ImageView) findViewById(R.id.glass_6);
        glass6.setOnClickListener(this);
        glass7 = (ImageView) findViewById(R.id.glass_7);
        glass7.setOnClickListener(this);
        glass8 = (ImageView) findViewById(R.id.glass_8);
        glass8.setOnClickListener(this);
        glass9 = (ImageView) findViewById(R.id.glass_9);
        glass9.setOnClickListener(this);
        glass10 = (ImageView) findViewById(R.id.glass_10);
        glass10.setOnClickListener(this);
        // Only the overlay gets a MultiTouchListener here; the base picture is given no touch
        // listener.
        overlayImage.setOnTouchListener(new MultiTouchListener());
    }
    /**
     * Assigns ral1 and the scroll views used by onClick, Done and takeScreenshot; onCreate calls
     * it, so they are set before any click can arrive.
     */
    private void layoutInitial() {
        layout_suit_dress_1 = (HorizontalScrollView) findViewById(R.id.layout_suit_dress_1);
        layout_dresses = (HorizontalScrollView) findViewById(R.id.layout_dresses_2);
        layout_hats = (HorizontalScrollView) findViewById(R.id.layout_hats);
        layout_glass = (HorizontalScrollView) findViewById(R.id.layout_glass);
        ral1 = (RelativeLayout) findViewById(R.id.ral1);
    }


    @Override
    public void onBackPressed() {
        // Back is replaced by a confirm dialog. super is not called, so the activity closes only
        // through finish on Yes, and No just dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Editor")
                .setMessage("Are you sure you want to close Selfie With John Cena?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null).show();
    }

    /**
     * Overlay picks end with overlayDismissed = false and return. Only done and the hide branch of
     * change_back break out to the trailing overlayDismissed = true. That flag decides whether the
     * next change_back hides the overlay or steps back through history.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Every pick follows one pattern: an optional ad, the overlay made visible with the
            // new drawable, which replaces any overlay not yet baked, the Done button animated,
            // and layout_suit_dress_1 shown. Among hats, the odd-numbered ones call showIntAdd
            // first.
            case R.id.hats_1:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a31);
                doneButton.startAnimation(dropAnimation);
                // layout_suit_dress_1 is shown whichever category the pick came from.
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_2:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a32);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_3:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a33);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_4:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a34);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_5:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a35);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_6:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a36);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_7:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a37);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_8:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a38);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_9:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a39);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.hats_10:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a40);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            // Glasses picks repeat the hat pattern, with the ad on odd-numbered glasses.
            case R.id.glass_1:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a21);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_2:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a22);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_3:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a23);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_4:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a24);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_5:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a25);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_6:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a26);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_7:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a27);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_8:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a28);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_9:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a29);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.glass_10:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a30);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            // Tab cases show one panel and hide the other three. They return before the trailing
            // assignment, so the overlay, the history and overlayDismissed are left as they were.
            case R.id.image_1:
                framesLayout.setVisibility(View.VISIBLE);
                dressesLayout.setVisibility(View.INVISIBLE);
                glassesLayout.setVisibility(View.INVISIBLE);
                hatsLayout.setVisibility(View.INVISIBLE);
                // This leaves ral1's drawing cache enabled until Done turns it off after its
                // snapshot.
                ral1.setDrawingCacheEnabled(true);
                return;

            case R.id.image_2:
                framesLayout.setVisibility(View.INVISIBLE);
                dressesLayout.setVisibility(View.VISIBLE);
                glassesLayout.setVisibility(View.INVISIBLE);
                hatsLayout.setVisibility(View.INVISIBLE);
                ral1.setDrawingCacheEnabled(true);
                return;


            case R.id.image_3:
                framesLayout.setVisibility(View.INVISIBLE);
                dressesLayout.setVisibility(View.INVISIBLE);
                glassesLayout.setVisibility(View.VISIBLE);
                hatsLayout.setVisibility(View.INVISIBLE);
                ral1.setDrawingCacheEnabled(true);
                return;

            case R.id.image_4:
                framesLayout.setVisibility(View.INVISIBLE);
                dressesLayout.setVisibility(View.INVISIBLE);
                glassesLayout.setVisibility(View.INVISIBLE);
                hatsLayout.setVisibility(View.VISIBLE);
                ral1.setDrawingCacheEnabled(true);
                return;

            // suit_dress_1 to 10 show drawables a1 to a10. Ads come with picks 1, 3, 6, 8 and 9,
            // and with 13, 15, 16, 18, 20 and 22.
            case R.id.suit_dress_1:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a1);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_2:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a2);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_3:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a3);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_4:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a4);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_5:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a5);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_6:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a6);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_7:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a7);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_8:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a8);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_9:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a9);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_10:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a10);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_13:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a11);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_14:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a12);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_15:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a13);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_16:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a14);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_17:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a15);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_18:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a16);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_19:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a17);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_20:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a18);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_21:
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a19);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.suit_dress_22:
                showIntAdd();
                overlayImage.setVisibility(View.VISIBLE);
                overlayImage.setImageResource(R.drawable.a20);
                doneButton.startAnimation(dropAnimation);
                layout_suit_dress_1.setVisibility(View.VISIBLE);
                overlayDismissed = false;
                return;

            case R.id.done:
                // buildDrawingCache(true) renders ral1 into its cache at auto-scaled size before
                // getDrawingCache reads it.
                ral1.setDrawingCacheEnabled(true);
                ral1.buildDrawingCache(true);
                // Snapshot of the canvas with the current overlay drawn on it
                Bitmap b = Bitmap.createBitmap(ral1.getDrawingCache());

                // Now set your Image to the updated image
                selectedImage.setImageBitmap(b);

                // Make sure DrawingCache is off again
                ral1.setDrawingCacheEnabled(false);

                doneButton.clearAnimation();
                // dropAnimation uses fill-after, so clearAnimation is needed before hiding the
                // button to drop its held end state. Invisible keeps its place in the bar, so the
                // next pick's animation drops it in there again.
                doneButton.setVisibility(View.INVISIBLE);
                // The overlay is now part of the baked bitmap, so it is hidden rather than left
                // drawn over the picture it was baked into.
                overlayImage.setVisibility(View.INVISIBLE);

                // The newest history entry is always the bitmap just shown in selectedImage, so
                // undo removes it and shows the one before. For example, history [b1, b2, b3]
                // becomes [b1, b2] showing b2, then [b1] showing b1. The next undo restores the
                // original image and empties the list.
                bitmapHistory.add(b);

                // break rather than return, so the trailing assignment sets overlayDismissed and
                // the next change_back undoes this Done instead of hiding an overlay.
                break;

            case R.id.save:
                // share only checks that this reached at least one, so a press answered No still
                // counts.
                count++;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Save")
                        .setMessage("Are you sure you want to save it?\nSDCard/Selfie With John Cena")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // This runs when Yes is tapped. It saves ral1 as drawn at that
                                // moment, which includes any overlay that Done has not baked yet.
                                saveBitmap(takeScreenshot());
                                // The ad is offered after the write attempt, whether that attempt
                                // succeeded or failed.
                                showIntAdd();
                            }
                        })
                        .setNegativeButton("No", null).show();
                return;

            case R.id.share:
                // Both conditions hold only once a Save has been pressed, confirmed and written
                // at least once in this activity.
                if (count >= 1 && savedFile != null) {
                    // startActivity gets the bare ACTION_SEND intent, so the system resolves which
                    // app handles it.
                    startActivity(createShareIntent());
                } else {
                    Toast.makeText(this, "First save picture then click to share !", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.change_back:
                // When an overlay was just picked, overlayDismissed is false, so the first press
                // only hides it. The break below then sets the flag, and the following presses undo
                // baked steps.
                if (overlayDismissed) {
                    // With two or more entries, the newest is dropped and the one before becomes
                    // current_bitmap and is shown. This branch always leaves at least one entry.
                    if (bitmapHistory.size() > 1) {
                        bitmapHistory.remove( bitmapHistory.size() - 1 );
                        current_bitmap = bitmapHistory.get( bitmapHistory.size() - 1 );
                        selectedImage.setImageBitmap(current_bitmap);
                        return;
                    }
                    // With one entry or none, the bitmap from Man_Suit_Image.image is restored and
                    // the history cleared, so further presses keep showing that bitmap.
                    current_bitmap = Man_Suit_Image.image;
                    selectedImage.setImageBitmap(current_bitmap);
                    bitmapHistory.clear();
                    return;
                }

                // this is how you make it GONE
                overlayImage.setVisibility(View.GONE);
                break;

            // Ids without a case return early and leave overlayDismissed unchanged.
            default:
                return;
        }
        overlayDismissed = true;
    }
    /**
     * Starts false, so the first change_back press takes the hide branch even when no overlay has
     * been picked yet.
     */
    boolean overlayDismissed = false;
    /**
     * Scroll views assigned in layoutInitial; layout_suit_dress_1 is the one every pick makes
     * visible.
     */
    HorizontalScrollView layout_suit_dress_1,layout_hats,layout_dresses,layout_glass;

    /**
     * Order matters here. The ad field is created before loadIntAdd reads it, and bitmapHistory
     * exists before any click. overlayImage is found before initialization touches it, and
     * layoutInitial sets ral1 before the user can click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_main);

        interstitialAd = createNewIntAd();
        loadIntAdd();

        bitmapHistory = new ArrayList<>();
        matrix = new Matrix();

        overlayImage = (ImageView) findViewById(R.id.setimagemalitry);
        selectedImage = (ImageView) findViewById(R.id.selected_image);

        current_bitmap = Man_Suit_Image.image;
        // The bitmap is set first and the URI right after, so the picture loaded from the URI
        // replaces it. current_bitmap still holds the bitmap that undo later restores.
        selectedImage.setImageBitmap(current_bitmap);
        imageUri = Man_Suit_Image.imgUri;
        selectedImage.setImageURI(imageUri);

        initialization();
        layoutInitial();

        dropAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_drop_button_a);
        // reset starts each run from the first frame, and fill-after holds the last frame.
        dropAnimation.reset();
        dropAnimation.setFillAfter(true);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder under the external storage root,
     * creating the folder when it is missing. The name is IMG_ followed by
     * System.currentTimeMillis(), so saves made at different moments get different files.
     */
    public void saveBitmap(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Selfie With John Cena/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");

        // savedFile and the success toast come only after the write; a failure is printed and
        // told to the user, and savedFile keeps the last picture that was written.
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is flushed and closed before savedFile is set, so share is only offered a
            // file whose write has finished.
            out.flush();
            out.close();
            savedFile = file;
            Toast.makeText(this, "saved successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns ral1's drawing cache as drawn at the moment of the call and leaves the cache
     * enabled; the save callback passes it straight to saveBitmap.
     */
    public Bitmap takeScreenshot() {
        ral1.setDrawingCacheEnabled(true);
        return ral1.getDrawingCache();
    }

}

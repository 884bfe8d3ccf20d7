/*
 * Drives the app's main screen in Robolectric on a 360x640 dp screen with native graphics. It
 * checks the consent dialog, the song list with saved progress, starting a game, the quit dialog,
 * toolbar fading, the promo popup, and the spinning logo with its banner. Each test goes through
 * launch, which follows the launcher intent through SplashActivity into MainActivity; consented
 * stores the consent flag first so the list shows at once. The helpers row, play, text and stars
 * read views from the laid-out list, and idle advances the main looper so posted work runs before
 * the assertions.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalio.pianokeyboardmagictilesmastergame.model.MusicTrack;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MainScreenTest {

    /**
     * Runs every main-looper task due within the next ms milliseconds, so work posted with a delay
     * takes effect before the following assertions.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the launcher activity as a tap on the icon does and follows it to the song list. */
    static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent icon = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must name SplashActivity, or the test stops here.
        assertEquals(SplashActivity.class.getName(), icon.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, icon).setup().get();
        // setup takes the splash through create, start and resume; by then it must have finished
        // itself and queued the MainActivity start, whose intent is replayed below so its extras
        // reach MainActivity.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Gives work posted during setup 100 ms of looper time to run before the caller looks at
        // dialogs or the list.
        idle(100);
        return main;
    }

    static ActivityController<MainActivity> consented() {
        // Storing the flag before launch makes MainActivity build its list without waiting for the
        // consent dialog.
        App.putBoolean("ads_consent", true);
        return launch();
    }

    static View row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be on screen or this throws NullPointerException.
        return main.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent play(MainActivity main, int position) {
        row(main, position).findViewById(R.id.play).performClick();
        // Null when the click started nothing, as for rows that ask before starting.
        return shadowOf(main).getNextStartedActivity();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The stars as drawn: "*" for a filled (gold) one, "-" for an empty (grey) one. */
    static String stars(View parent) {
        String stars = "";
        for (int id : new int[]{R.id.star1, R.id.star2, R.id.star3}) {
            ImageView star = parent.findViewById(id);
            // One pixel of each star's bitmap decides; any other colour, transparent included,
            // counts as empty.
            stars += ((BitmapDrawable) star.getDrawable()).getBitmap().getPixel(12, 12) == 0xFFFFC107 ? "*" : "-";
        }
        return stars;
    }

    /** The start: the README's start command writes this screen to target/start.png. */
    @Test
    public void firstStartShowsConsentAndNoList() throws Exception {
        MainActivity main = launch().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Without consent the activity has no binding, so the list is never laid out.
        assertNull(main.binding);
        View screen = consent.getWindow().getDecorView();
        // The bitmap size matches the w360dp-h640dp qualifier.
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void acceptedConsentLaysOutListAndIsRemembered() {
        MainActivity main = launch().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.acceptButton).performClick();
        assertFalse(consent.isShowing());
        assertNotNull(main.binding);
        // A second launch finds the consent remembered: it gets a binding at once and opens no new
        // dialog, so the latest dialog is still the first one.
        assertNotNull(launch().get().binding);
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declinedConsentLeaves() {
        MainActivity main = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.declineButton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void listShowsEveryTrackWithSavedProgress() {
        // Progress is saved under "best" and "stars" keys suffixed with the track's resource id
        // before launch, so the row binds it.
        App.putInt("best" + StringIds.Ode_to_Joy, 42);
        App.putInt("stars" + StringIds.Ode_to_Joy, 2);
        MainActivity main = consented().get();
        // One list item per public field of StringIds, so adding a track field changes the
        // expected count.
        assertEquals(StringIds.class.getFields().length, main.adapterWrapper.getItemCount());
        int position = 0;
        // Scans for Ode to Joy's position; if it is absent, get throws IndexOutOfBoundsException.
        while (((MusicTrack) main.musicAdapter.getItems().get(position)).resId != StringIds.Ode_to_Joy)
            position++;
        View row = row(main, position);
        // Row numbers are one-based: position 0 shows "1".
        assertEquals(String.valueOf(position + 1), text(row, R.id.number));
        assertEquals("Ode To Joy", text(row, R.id.title));
        assertEquals("Best Score: 42", text(row, R.id.bestScore));
        // Two saved stars draw as "**-".
        assertEquals("**-", stars(row));
    }

    @Test
    public void firstRowStartsGameWithItsTrack() {
        MainActivity main = consented().get();
        Intent game = play(main, 0);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The extra must be the very MusicTrack object held in the adapter's list.
        assertSame(main.musicAdapter.getItems().get(0), game.getParcelableExtra("music"));
    }

    @Test
    public void otherRowAsksBeforeStartingGame() {
        MainActivity main = consented().get();
        // Unlike the first row, row 1 starts nothing on click and shows a confirmation AlertDialog
        // instead.
        assertNull(play(main, 1));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so only its buttons decide: negative closes it with no
        // start, positive starts the game with the track at position 1.
        assertFalse(shadowOf(ask).isCancelable());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        play(main, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertSame(main.musicAdapter.getItems().get(1), shadowOf(main).getNextStartedActivity().getParcelableExtra("music"));
    }

    @Test
    public void backOpensQuitDialogWithRateShareAndQuit() {
        MainActivity main = consented().get();
        main.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        // Back shows the quit dialog rather than finishing.
        assertFalse(main.isFinishing());
        quit.findViewById(R.id.rateButton).performClick();
        // The same dialog serves all three buttons in turn: rate opens the store page for the
        // app's own package, share starts a chooser, quit finishes.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        quit.findViewById(R.id.shareButton).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        quit.findViewById(R.id.quitButton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h200dp-xxhdpi")
    public void scrollingFadesToolbarInUpTo225() {
        MainActivity main = consented().get();
        main.binding.recyclerView.scrollBy(0, 100);
        assertEquals(100, main.binding.toolbar.getBackground().getAlpha(), 1);
        main.binding.recyclerView.scrollBy(0, 1000);
        assertEquals(225, main.binding.toolbar.getBackground().getAlpha(), 1);
    }

    @Test
    public void promoPopupShowsSettingsAndOpensStore() {
        // The promo is driven by static SplashActivity fields set before launch; resetting
        // updateAdEnabled to empty in finally keeps the popup off for later tests.
        SplashActivity.updateAdEnabled = "a";
        SplashActivity.showTitle = "Another game";
        SplashActivity.showDescription = "Try it";
        SplashActivity.showIcon = SplashActivity.showBanner = "file:///nonexistent.png";
        SplashActivity.popUpPackage = "com.example.other";
        try {
            MainActivity main = consented().get();
            android.app.AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
            View content = popup.getWindow().getDecorView();
            assertEquals("Another game", text(content, R.id.txt_title));
            assertEquals("Try it", text(content, R.id.textMassage));
            // Install opens the store page of popUpPackage and closes the popup.
            content.findViewById(R.id.text_innstal).performClick();
            assertEquals("market://details?id=com.example.other", shadowOf(main).getNextStartedActivity().getDataString());
            assertFalse(popup.isShowing());
        } finally {
            SplashActivity.updateAdEnabled = "";
        }
    }

    @Test
    public void logoSpinsWithoutEndAndBannerShows() {
        MainActivity main = consented().get();
        // The view with id image must carry an animation that has already started and repeats
        // without end.
        Animation spin = main.findViewById(R.id.image).getAnimation();
        assertTrue(spin.hasStarted());
        assertEquals(Animation.INFINITE, spin.getRepeatCount());
        // The first child of adContainer must be an AdView banner.
        assertTrue(main.binding.adContainer.getChildAt(0) instanceof AdView);
    }
}

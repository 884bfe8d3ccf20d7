/*
 * Drives the game screen under Robolectric with native graphics on a 360 by 640 dp screen. Each
 * test starts from the song list, opens the first track's game, then finds and taps tiles by
 * reading the board's rendered pixels. lowestTile finds the lowest dark pixel, tap sends a down
 * event there or one column over, and finish waits for the result text and then the finish dialog.
 * The tests check scoring, the generated tone, speed-up, losing and winning results, the stored
 * best and stars, the return to the list, sharing and pausing. consented, play, idle, text, row
 * and stars come from MainScreenTest.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import static com.dorsalio.pianokeyboardmagictilesmastergame.MainScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.dorsalio.pianokeyboardmagictilesmastergame.model.MusicTrack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class GameScreenTest {

    private ActivityController<MainActivity> main;
    private ActivityController<GameActivity> game;
    private View board;
    private View screen;
    private MusicTrack track;
    private int notes;

    @Before
    public void playFirstRow() {
        // Starts from the list screen past its consent step, then takes the intent that the first
        // row's play opens.
        main = consented();
        Intent intent = play(main.get(), 0);
        track = intent.getParcelableExtra("music");
        // Counts notes by splitting the track's string on single spaces; later scores and
        // percentages are checked against this count.
        notes = main.get().getString(track.resId).split(" ").length;
        game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        board = game.get().findViewById(R.id.tileView);
        screen = board.getRootView();
        // Waits 600 ms through idle after setup before any test reads the board.
        idle(600);
    }

    /** The lowest point of the lowest tile that shows, waiting for one to fall into view. */
    private int[] lowestTile() {
        // One bitmap is reused for every frame, and each draw paints over it.
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        // Tries up to 100 frames of 16 ms each, about 1.6 s in all, for a tile to come into view.
        for (int frames = 0; frames < 100; frames++, idle(16)) {
            board.draw(new Canvas(bitmap));
            // Scans from the bottom up, sampling only column centres: x starts at width/8 and
            // steps by width/4, so a 400-pixel board is sampled at 50, 150, 250 and 350. A red
            // channel below 128 counts as a tile.
            for (int y = board.getHeight() - 1; y >= 0; y--)
                for (int x = board.getWidth() / 8; x < board.getWidth(); x += board.getWidth() / 4)
                    if (Color.red(bitmap.getPixel(x, y)) < 128)
                        return new int[]{x, y};
        }
        throw new AssertionError("no tile falls into view");
    }

    /** Taps the lowest tiles, or with beside, the column beside the lowest one, on no tile. */
    private void tap(int count, boolean beside) {
        for (int i = 0; i < count; i++) {
            int[] tile = lowestTile();
            // Adding a quarter of the width moves one column over, and the modulo wraps the
            // rightmost column to the leftmost. Each row holds one tile, so that spot at this
            // height is empty.
            int x = beside ? (tile[0] + board.getWidth() / 4) % board.getWidth() : tile[0];
            // The event goes to the tile's lowest pixel, which TileView maps to that tile's own
            // row.
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, tile[1], 0));
        }
    }

    /** Waits out the result animation; gives the finish dialog's content. */
    private View finish(String result) {
        assertEquals(result, text(screen, R.id.resultText));
        // After the result text appears, the finish dialog has to be showing within 2600 ms.
        idle(2600);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void gameScreenShowsTrackAndSlidesPanelAwayOnFirstTap() {
        assertEquals(track.title, text(screen, R.id.title));
        assertEquals("Best Score: 0", text(screen, R.id.bestScore));
        View panel = screen.findViewById(R.id.bottomPanel);
        assertEquals(0, panel.getTranslationY(), 1);
        tap(1, false);
        idle(600);
        assertEquals(panel.getHeight(), panel.getTranslationY(), 1);
    }

    @Test
    public void rightTapsPlayTheNoteScoreAndSpeedUp() {
        ByteArrayOutputStream tone = new ByteArrayOutputStream();
        ShadowAudioTrack.addAudioDataListener((audioTrack, data, format) -> tone.write(data, 0, data.length));
        tap(1, false);
        assertEquals("1", text(screen, R.id.scoreText));
        assertNotNull(screen.findViewById(R.id.scoreText).getAnimation());
        // After one tap, progress is 100 / notes in integer division, which is score * 100 / notes
        // with a score of 1.
        assertEquals(100 / notes, ((ProgressBar) screen.findViewById(R.id.progressBar)).getProgress());
        // The first note is C4, 261.6 Hz: about 26 rising crossings of the middle in 0.1 s.
        assertEquals("C4", main.get().getString(track.resId).substring(0, 2));
        byte[] samples = tone.toByteArray();
        int rises = 0;
        // 2205 samples at 22050 Hz span 0.1 s. The tolerance of 1 allows for a partial cycle at
        // either end of the window.
        for (int i = 1; i < 2205; i++)
            if (samples[i - 1] < 0 && samples[i] >= 0)
                rises++;
        assertEquals(26, rises, 1);

        tap(3, false);
        assertEquals("4", text(screen, R.id.scoreText));
        int y = lowestTile()[1];
        idle(160);
        // Ten frames at 7 pixels each after four scores; at the starting 5 it would be 50.
        assertTrue(lowestTile()[1] - y > 60);
    }

    @Test
    public void wrongTapEndsRoundAndFinishDialogShowsResult() {
        tap(1, false);
        // A tap one column beside the next tile hits no tile, and because the game has started, it
        // ends the round as failed.
        tap(1, true);
        View dialog = finish("GAME OVER!");
        assertEquals(track.title, text(dialog, R.id.title));
        assertEquals("1", text(dialog, R.id.scoreText));
        assertEquals("Best Score: 1", text(dialog, R.id.bestScore));
        assertEquals("*--", stars(dialog));
        // Stars are saved per track, under a key made of "stars" followed by the track's resource
        // id.
        assertEquals(1, App.getInt("stars" + track.resId, 0));
    }

    @Test
    public void failingAbove70PercentIsSoCloseWithAtMostTwoStars() {
        // Misses only the last tile, so the score is notes - 1. With 20 notes that is 19 of 20, or
        // 95 percent. The track needs at least 4 notes for this to clear 70 percent (3 of 4 gives
        // 75).
        tap(notes - 1, false);
        tap(1, true);
        assertEquals("**-", stars(finish("SO CLOSE!")));
    }

    @Test
    public void lastTileWinsThenReplayedMissNeverLowersTheBest() {
        tap(notes, false);
        View dialog = finish("GOOD JOB!");
        assertEquals("***", stars(dialog));

        dialog.findViewById(R.id.replayButton).performClick();
        // Right after replay the dialog is still up, and it must be gone within the following 600
        // ms.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(600);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(1, false);
        // After a single right tap, this waits for the next tile to fall past the bottom, which
        // ends the round as failed.
        idle(1500);
        finish("GAME OVER!");
        // dialog is the view kept from the first round, and it now shows the replay's score, so
        // the same finish dialog is refilled rather than built again.
        assertEquals("1", text(dialog, R.id.scoreText));
        assertEquals("Best Score: " + notes, text(dialog, R.id.bestScore));
        assertEquals(notes, App.getInt("best" + track.resId, 0));
        assertEquals(3, App.getInt("stars" + track.resId, 0));
    }

    @Test
    public void closeLeavesAndListShowsNewBest() {
        tap(2, false);
        tap(1, true);
        finish("GAME OVER!").findViewById(R.id.closeButton).performClick();
        idle(10);
        assertTrue(game.get().isFinishing());
        // The list goes through pause and resume before its row is expected to show the saved
        // best.
        main.pause().resume();
        idle(100);
        assertEquals("Best Score: 2", text(row(main.get(), 0), R.id.bestScore));
        assertEquals("*--", stars(row(main.get(), 0)));
    }

    @Test
    public void shareButtonOpensChooser() {
        tap(1, false);
        tap(1, true);
        finish("GAME OVER!").findViewById(R.id.shareButton).performClick();
        // Share opens a chooser rather than a plain send intent, as shareApp builds it.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(game.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void pausedBoardStandsStill() {
        tap(1, false);
        game.pause();
        // With the activity paused the board must stay still, so two readings 500 ms apart have to
        // match.
        int y = lowestTile()[1];
        idle(500);
        assertEquals(y, lowestTile()[1]);
        game.resume();
        idle(100);
        assertTrue(lowestTile()[1] > y);
    }
}

package com.dorsalio.pianokeyboardmagictilesmastergame.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * The game board: one tile per note of a track, in four columns, four rows to a screen. The first
 * tap on the lowest tile starts the tiles falling. A tap on the lowest untapped tile plays its note
 * and scores; a tap on no tile, or that tile leaving the bottom, ends the round failed.
 */
public class TileView extends View {

    public interface GameListener {
        void resetUi();

        void onScoreChanged(int score, int progress);

        void slideBoardIn();

        void onGameOver(int score, int percent, boolean failed);
    }

    private static final int COLUMNS = 4;
    private static final int FRAME_MS = 16;
    private static final int SAMPLE_RATE = 22050;

    private final Random random = new Random();
    private String[] notes;
    private int[] columns;
    private Drawable tile;
    private GameListener listener;
    private AudioTrack audioTrack;
    private float startSpeed;
    private float speed;
    /** How far, in pixels, the tiles have fallen. */
    private float offset;
    private int score;
    private boolean started;
    private boolean running;
    private boolean over;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            offset += speed;
            invalidate();
            if (offset >= (score + 1) * tileHeight())
                end(true);
            else
                postDelayed(this, FRAME_MS);
        }
    };

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the notes, names such as C4 or F#5 separated by spaces, from the string resource resId.
     */
    public void load(int resId, float speed, int tileRes, GameListener listener) {
        notes = getResources().getString(resId).trim().split("\\s+");
        startSpeed = speed;
        tile = getContext().getDrawable(tileRes);
        this.listener = listener;
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_8BIT, SAMPLE_RATE, AudioTrack.MODE_STREAM);
        audioTrack.play();
        restart();
    }

    /**
     * Lays the tiles anew and waits for the first tap; resetUi runs once the board has its size.
     */
    public void restart() {
        pause();
        columns = new int[notes.length];
        for (int i = 0; i < columns.length; i++)
            columns[i] = random.nextInt(COLUMNS);
        score = 0;
        speed = startSpeed;
        offset = 0;
        started = false;
        over = false;
        invalidate();
        post(new Runnable() {
            @Override
            public void run() {
                listener.resetUi();
            }
        });
    }

    public void speedUp(float step, float max) {
        speed = Math.min(speed + step, max);
    }

    public void pause() {
        running = false;
        removeCallbacks(frame);
    }

    public void resume() {
        if (started && !over && !running) {
            running = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    public void release() {
        pause();
        if (audioTrack != null)
            audioTrack.release();
    }

    private float tileHeight() {
        return getHeight() / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (notes == null || over || event.getAction() != MotionEvent.ACTION_DOWN)
            return true;
        int column = (int) (event.getX() * COLUMNS / getWidth());
        int row = (int) Math.floor((getHeight() + offset - event.getY()) / tileHeight());
        boolean onTile = row >= score && row < notes.length && columns[row] == column;
        if (!onTile) {
            if (started)
                end(true);
        } else if (row == score) {
            if (!started) {
                started = true;
                listener.slideBoardIn();
                resume();
            }
            play(notes[score]);
            score++;
            listener.onScoreChanged(score, score * 100 / notes.length);
            if (score == notes.length)
                end(false);
            invalidate();
        }
        return true;
    }

    private void end(boolean failed) {
        over = true;
        pause();
        listener.onGameOver(score, failed ? score * 100 / notes.length : 100, failed);
    }

    /**
     * A fading 0.2 s 8-bit sine tone at the note's pitch: letter, optional sharp, octave, with A4
     * at 440 Hz.
     */
    private void play(String note) {
        boolean sharp = note.charAt(1) == '#';
        int semitone = "C D EF G A B".indexOf(note.charAt(0)) + (sharp ? 1 : 0);
        int octave = Integer.parseInt(note.substring(sharp ? 2 : 1));
        double frequency = 440 * Math.pow(2, (semitone - 9 + (octave - 4) * 12) / 12.0);
        byte[] tone = new byte[SAMPLE_RATE / 5];
        for (int i = 0; i < tone.length; i++)
            tone[i] = (byte) (128 + Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 100 * (tone.length - i) / tone.length);
        audioTrack.write(tone, 0, tone.length, AudioTrack.WRITE_NON_BLOCKING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = tileHeight();
        for (int i = score; notes != null && i < notes.length; i++) {
            int top = (int) (getHeight() + offset - (i + 1) * height);
            if (top + height < 0)
                break;
            tile.setBounds(columns[i] * getWidth() / COLUMNS, top, (columns[i] + 1) * getWidth() / COLUMNS, (int) (top + height));
            tile.draw(canvas);
        }
    }
}

/*
 * Builds the player's view tree once: a base layout holding the buttons, seek bar and text views,
 * plus a song-list backdrop that starts hidden. The getters hand out these same instances, so a
 * caller that sizes, places or styles them changes what is on screen. No layout params, ids or
 * listeners are set here; all of that is left to the caller.
 */
package app.player;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** The music player's views, kept across builds; the home layout builder sizes and places them. */
public final class MusicPanel extends RelativeLayout {
    private final RelativeLayout musicBase;
    private final RelativeLayout songListBack;
    private final RelativeLayout albumButton;
    private final RelativeLayout playButton;
    private final RelativeLayout nextButton;
    private final RelativeLayout previousButton;
    private final RelativeLayout repeatButton;
    private final RelativeLayout shuffleButton;
    private final RelativeLayout songsListButton;
    private final SeekBar seekBar;
    private final TextView songStartTime;
    private final TextView songEndTime;
    private final TextView songName;
    private final TextView singerName;

    public MusicPanel(Context context) {
        super(context);
        musicBase = new RelativeLayout(context);
        songListBack = new RelativeLayout(context);
        // GONE takes no space until a caller shows the view. It sits beside musicBase, not inside
        // it.
        songListBack.setVisibility(GONE);
        albumButton = new RelativeLayout(context);
        playButton = new RelativeLayout(context);
        nextButton = new RelativeLayout(context);
        previousButton = new RelativeLayout(context);
        repeatButton = new RelativeLayout(context);
        shuffleButton = new RelativeLayout(context);
        songsListButton = new RelativeLayout(context);
        seekBar = new SeekBar(context);
        songStartTime = new TextView(context);
        songEndTime = new TextView(context);
        songName = new TextView(context);
        singerName = new TextView(context);
        // Order matters for drawing: songListBack is added after musicBase, so when shown it is
        // drawn on top of the controls.
        addView(musicBase);
        addView(songListBack);
        // All controls go into musicBase, so hiding or moving musicBase affects them together.
        // With no layout rules, each starts at the top-left corner until a caller places it.
        for (android.view.View v : new android.view.View[]{albumButton, playButton, nextButton, previousButton,
                repeatButton, shuffleButton, songsListButton, seekBar, songStartTime, songEndTime, songName, singerName}) {
            musicBase.addView(v);
        }
    }

    /**
     * Fields are final, so every getter always returns the instance created in the constructor.
     */
    public RelativeLayout getMusicBaseView() { return musicBase; }
    public RelativeLayout getMusicSongListBackView() { return songListBack; }
    public RelativeLayout getAlbumButtonView() { return albumButton; }
    public RelativeLayout getPlayButtonView() { return playButton; }
    public RelativeLayout getNextButtonView() { return nextButton; }
    public RelativeLayout getPreviousButtonView() { return previousButton; }
    public RelativeLayout getRepeatButtonView() { return repeatButton; }
    public RelativeLayout getShuffleButtonView() { return shuffleButton; }
    public SeekBar getSeekBarView() { return seekBar; }
    public TextView getSongStartTimeView() { return songStartTime; }
    public TextView getSongEndTimeView() { return songEndTime; }
    public RelativeLayout getSongsListButtonView() { return songsListButton; }
    public TextView getSongNameView() { return songName; }
    public TextView getSingerNameView() { return singerName; }
}

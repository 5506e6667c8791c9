// Stand-in for PLDroidPlayer (com.pili.pldroid.player, not published to any Maven repository): what a player view
// needs of a media controller (play/pause and position controls shown over the video), and what the controller
// may ask of the player.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    /** The player this controller drives. */
    void setMediaPlayer(MediaPlayerControl player);

    /** The view the controller is shown over (the player view). */
    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void show();

    void hide();

    boolean isShowing();

    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean canPause();
    }
}

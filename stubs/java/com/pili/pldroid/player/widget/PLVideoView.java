// Stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player, not published to any Maven repository): a
// black view that keeps its video path, aspect-ratio setting and play state and drives its media controller and
// buffering indicator; it cannot decode a stream, so while "playing" it stays buffering (indicator shown) and
// reports no duration or position.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private String videoPath;
    private int displayAspectRatio;
    private boolean playing;
    private IMediaController mediaController;
    private View bufferingIndicator;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        controller.setEnabled(true);
    }

    public void setBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
        indicator.setVisibility(playing ? VISIBLE : GONE);
    }

    @Override
    public void start() {
        playing = videoPath != null;
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(playing ? VISIBLE : GONE);
    }

    @Override
    public void pause() {
        playing = false;
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
    }

    public void stopPlayback() {
        pause();
        if (mediaController != null) mediaController.hide();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public boolean canPause() {
        return true;
    }
}

/*
 * Minimal IMediaController: setAnchorView replaces the anchor's click listener with a show/hide
 * toggle. show adds a single button at the anchor's bottom start, and that button toggles the
 * player and relabels itself from isPlaying.
 */
package com.example.alexl.dvceicd.video

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.example.alexl.dvceicd.R
import com.pili.pldroid.player.IMediaController

/**
 * 视频控制器: 点击视频显示/隐藏播放暂停按钮
 */
class MediaController(private val context: Context?) : IMediaController {

    private var player: IMediaController.MediaPlayerControl? = null
    private var anchor: View? = null
    private var showing = false

    /**
     * Created on first use, which needs a non-null context by then.
     */
    private val playButton: Button by lazy {
        Button(context!!).apply {
            setOnClickListener {
                player?.run { if (isPlaying) pause() else start() }
                updatePlayText()
            }
        }
    }

    override fun setMediaPlayer(player: IMediaController.MediaPlayerControl) {
        this.player = player
    }

    override fun setAnchorView(view: View) {
        anchor = view
        view.setOnClickListener { if (showing) hide() else show() }
    }

    override fun setEnabled(enabled: Boolean) {
        playButton.isEnabled = enabled
    }

    override fun show() {
        // The showing flag keeps the button from being added twice, which addView would reject
        // because the button would already have a parent; the cast also requires setAnchorView to
        // have been given a ViewGroup.
        if (!showing) {
            (anchor as ViewGroup).addView(
                playButton,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.START
                )
            )
            showing = true
        }
        updatePlayText()
    }

    override fun hide() {
        (anchor as? ViewGroup)?.removeView(playButton)
        showing = false
    }

    override fun isShowing(): Boolean = showing

    private fun updatePlayText() {
        // With no player set yet, isPlaying is not true, so the play label is shown.
        playButton.setText(if (player?.isPlaying == true) R.string.MediaController_pause else R.string.MediaController_play)
    }
}

/*
 * A tutorial dialog that loops a bundled video chosen by the current scan mode, shows matching
 * title and description text, and closes when the start button is tapped. onCreateView styles the
 * window, inflates the layout and calls initViews. initViews picks the resources by comparing
 * ModeHolder.getMode() against the ScanType codes and falls back to the get-text video for any
 * other value. A still frame of the video is shown in an ImageView cover while the VideoView
 * prepares. Once the video is prepared, playback loops, and the info listener hides the cover when
 * the first frame renders.
 */
package app.dialog

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.belvovia.app_real.R
import com.belvovia.common.CommonApplication
import mode.ModeHolder
import scan.ScanType

class VideoTutorialDialog : DialogFragment() {

    /**
     * These view references stay null until initViews runs, and each may also stay null if its id
     * is not in the layout.
     */
    var videoView: VideoView? = null
    var coverImage: ImageView? = null
    var titleText: TextView? = null
    var contentText: TextView? = null
    var startButton: TextView? = null

    /**
     * Only MEDIA_INFO_VIDEO_RENDERING_START is acted on: clearing the VideoView background and
     * hiding the cover swaps the still image for live video the moment it appears. Returning true
     * marks every info event as handled.
     */
    private fun onVideoInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                videoView?.setBackgroundColor(Color.TRANSPARENT)
                coverImage?.visibility = View.GONE
            }
        }
        return true
    }

    private fun onStartClicked(view: View?) {
        // The state-loss variant lets the click close the dialog even after the host's state has
        // been saved.
        dismissAllowingStateLoss()
    }

    /**
     * The info listener is attached only after preparation, so the cover stays visible until this
     * player reports its first rendered frame.
     */
    private fun onVideoPrepared(mp: MediaPlayer) {
        mp.start()
        mp.isLooping = true
        mp.setOnInfoListener { mediaPlayer, what, extra ->
            onVideoInfo(
                mediaPlayer, what, extra
            )
        }
    }


    fun initViews(view: View) {
        startButton = view.findViewById<TextView?>(R.id.tv_start).also {
            it?.setOnClickListener { clicked: View -> onStartClicked(clicked) }
        }


        coverImage = view.findViewById(R.id.iv_video)
        videoView = view.findViewById<VideoView?>(R.id.videoView)
        titleText = view.findViewById(R.id.tv_title)
        contentText = view.findViewById(R.id.tv_content)
        val mode = ModeHolder.getMode()
        // Example: a mode equal to ScanType.TWO_CODE.code selects the id card strings and the
        // id_card raw video.
        val uri = if(mode ==ScanType.ONE_CODE.code){
            titleText?.text = getString(R.string.photo_scan_text)
            contentText?.text = getString(R.string.photo_scan_text_content)
            // The android.resource URI, built from the package name and the raw id, addresses the
            // bundled video for both the metadata retriever and the VideoView.
            Uri.parse("android.resource://${requireActivity().packageName}/${R.raw.scan_text}")
        }else if(mode == ScanType.TWO_CODE.code){
            titleText?.text = getString(R.string.photo_id_card)
            contentText?.text = getString(R.string.photo_id_card_content)
            Uri.parse("android.resource://${requireActivity().packageName}/${R.raw.id_card}")
        }else if(mode == ScanType.THREE_CODE.code){
            titleText?.text = getString(R.string.photo_translate)
            contentText?.text = getString(R.string.photo_translate_content)
            Uri.parse("android.resource://${requireActivity().packageName}/${R.raw.translate}")
        }else{
            titleText?.text = getString(R.string.photo_get_text)
            contentText?.text = getString(R.string.photo_get_text_content)
            Uri.parse("android.resource://${requireActivity().packageName}/${R.raw.get_text}")
        }
        // First frame of the video serves as cover until playback starts rendering
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(
            CommonApplication.context,
            uri
        )
        val bitmap = mediaMetadataRetriever.getFrameAtTime()
        coverImage?.setImageBitmap(bitmap)
        // The retriever is released as soon as its one frame is taken, since nothing else is read
        // from it.
        mediaMetadataRetriever.release()


        videoView?.setVideoURI(uri)
        videoView?.setOnPreparedListener { mp: MediaPlayer ->
            onVideoPrepared(
                mp
            )
        }
        // start is requested here before preparation finishes, and onVideoPrepared calls start
        // again on the player once it is ready.
        videoView?.start()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.configureWindow()

        return inflater.inflate(R.layout.dialog_real_function, container, false).also {
            this.initViews(it)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (null != dialog) {
            val window = dialog.window
            // This runs after configureWindow, so once the dialog is shown its gravity ends up
            // CENTER_HORIZONTAL rather than CENTER.
            window!!.attributes = window.attributes.apply { gravity = Gravity.CENTER_HORIZONTAL }
        }
    }

    /**
     * Called from onCreateView before inflation, because requestFeature must come before the
     * dialog's content view is set.
     */
    private fun configureWindow() {
        dialog?.window!!.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            it.attributes = params
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

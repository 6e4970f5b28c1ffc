/*
 * A centered, untitled confirmation dialog with a cancel button and an agree button. Each button
 * closes the dialog and then reports the choice to an optional CancelDialogListener. The window is
 * styled in onCreateView before the layout is inflated, and onStart sets its width to 85 percent
 * of the screen. The listener lives only in a constructor parameter, so an instance recreated by
 * the system has none and dismisses itself in onCreate.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.belvovia.app_real.R

/**
 * listener is a public var, so a caller may also set or replace it after construction; while it is
 * null, clicks only close the dialog.
 */
class CancelConfirmDialog(var listener: CancelDialogListener? = null) : DialogFragment() {

    /**
     * The two callbacks map one to one onto the tv_cancel and tv_agree buttons.
     */
    interface CancelDialogListener {
        fun cancel()
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has no listener left to answer: it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        configureWindow()
        return inflater.inflate(R.layout.dialog_real_cancel_right, container, false).apply {
            bindButtons(this)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val metrics = DisplayMetrics().apply {
                activity?.windowManager?.defaultDisplay?.getMetrics(this)
            }
            // Width example: a display 1080 pixels wide gives 918 pixels, while the height stays
            // WRAP_CONTENT so the layout decides it.
            val width = (metrics.widthPixels * 0.85).toInt()
            it.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * requestFeature must run before the dialog's content is set, which is why this is called at
     * the very start of onCreateView.
     */
    private fun configureWindow() {
        dialog?.window!!.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
            }
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun bindButtons(view: View) {
        // Both ids must exist in the inflated layout, because the !! throws otherwise.
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(this::onCancelClicked)
        view.findViewById<View>(R.id.tv_agree)!!.setOnClickListener(this::onConfirmClicked)
    }

    /**
     * dismiss runs before the callback, so the listener is notified with the dialog already
     * closing.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
        listener?.cancel()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        listener?.onConfirm()
    }
}

/*
 * Consent dialog that the back key and outside touches cannot dismiss. The user closes it through
 * its agree or cancel text, each of which dismisses the dialog and then tells the listener.
 */
package privacy.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalretec.sm.R

/** Asks for consent to the user agreement and privacy policy before the app goes on. */
class PrivacyDialog(private val listener: PrivacyDialogListener) : DialogFragment() {
    interface PrivacyDialogListener {
        fun onAgree()
        fun cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // Width is 85% of the screen, for example 918 px on a 1080 px wide display; height wraps
        // the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_privacy, container, false).apply {
            findViewById<TextView>(R.id.tv_agree)?.setOnClickListener {
                // Allowing state loss keeps the click from throwing if the fragment's state was
                // already saved.
                dismissAllowingStateLoss()
                listener.onAgree()
            }
            findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                dismissAllowingStateLoss()
                listener.cancel()
            }
        }
}

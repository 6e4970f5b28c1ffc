/*
 * Confirmation dialog built as an AlertDialog with the common strings. The positive button calls
 * onConfirm and the negative one calls cancel, and AlertDialog then dismisses itself.
 */
package widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belvovia.common.R

/** Asks the user to confirm; the listener hears the answer. */
class ConfirmDialog(private val listener: Listener) : DialogFragment() {
    interface Listener {
        fun onConfirm()

        fun cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.real_confirm_title)
            .setPositiveButton(R.string.real_confirm) { _, _ -> listener.onConfirm() }
            .setNegativeButton(R.string.real_cancel) { _, _ -> listener.cancel() }
            .create()
}

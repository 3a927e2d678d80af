package base.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * The app's dialog fragments (the upload progress dialog) build on this.
 */
abstract class BaseDialogFragment : DialogFragment()

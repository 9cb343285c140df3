/*
 * DialogFragment base that adds no members or behavior of its own.
 */
package app.ui.base;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
}

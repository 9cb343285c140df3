/*
 * Yes/no dialog: newInstance stores the callback, title, message and cancelable flag in fields,
 * and onCreateDialog reads them to build the AlertDialog.
 */
package app.ui.dialog.alert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A yes/no question; yes calls onConfirmed(), no calls onCancelled(). */
public class AlertDialogFragment extends DialogFragment {
    public static final String TAG = "AlertDialogFragment";

    public interface Callback {
        void onConfirmed();

        void onCancelled();
    }

    /**
     * Must be non-null, since both buttons call it without a check.
     */
    private Callback callback;
    private String title;
    private String message;
    private boolean cancelable;

    public static AlertDialogFragment newInstance(Callback callback, String title, String message, boolean cancelable) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.callback = callback;
        fragment.title = title;
        fragment.message = message;
        fragment.cancelable = cancelable;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each button dismisses the dialog after its callback runs; the cancelable flag is passed
        // to the builder.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("بله", (dialog, which) -> callback.onConfirmed())
                .setNegativeButton("انصراف", (dialog, which) -> callback.onCancelled())
                .create();
    }

    /**
     * Uses the fixed TAG, so the fragment manager can look the dialog up by that tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }
}

// Stand-in for androidx.fragment.app.DialogFragment: shows its view (or onCreateDialog's dialog) as a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    Dialog dialog;
    FragmentManager manager;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager fragmentManager, String tag) {
        manager = fragmentManager;
        // Adds at once, unlike the library, whose show commits a transaction that runs later.
        fragmentManager.add(this, 0, tag);
    }

    @Override
    void attach(ViewGroup container) {
        dialog = onCreateDialog(null);
        super.attach(null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> manager.remove(this));
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    void detach() {
        dialog.dismiss();
    }
}

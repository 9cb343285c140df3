/*
 * Shows one avatar in a dialog that wraps its content on a transparent background. The URL travels
 * in the fragment arguments. onCreateView inflates the binding, injects and binds the view model,
 * and pushes that URL into its avatarLive. showIn displays the dialog under the tag field.
 */
package app.ui.avatarviewer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.databinding.UserAvatarViewerDialogBinding;
import app.ui.base.BaseDialogFragment;
import dagger.android.support.AndroidSupportInjection;

import com.belrilia.tamrinet.R;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link UserAvatarViewerDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
@SuppressLint("ValidFragment")
public class UserAvatarViewerDialog extends BaseDialogFragment {
    /**
     * newInstance also puts the URL in the arguments, so a dialog that the system re-creates
     * through the no-arg constructor reads it back in onCreateView.
     */
    public UserAvatarViewerDialogBinding binding;
    /**
     * Passed as the transaction tag by showIn, so finding a fragment by this tag finds the dialog.
     */
    public String tag = "UserAvatarViewerDialog";
    /**
     * The one-argument constructor sets this, but onCreateView overwrites it from the arguments,
     * so the arguments hold the value that counts.
     */
    public String avatarUrl;
    public AvatarViewerViewModel viewModel;
    public UserAvatarViewerDialog() {
    }
    public UserAvatarViewerDialog(String avatarUrl){

        this.avatarUrl = avatarUrl;
    }
    public static UserAvatarViewerDialog newInstance(String avatarUrl) {
        Bundle args = new Bundle();
        args.putString("avatarUrl", avatarUrl);
        UserAvatarViewerDialog fragment = new UserAvatarViewerDialog(avatarUrl);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // This runs in onStart because the dialog's window exists by then; getDialog is null when
        // the fragment is not shown as a dialog.
        if (dialog != null)
        {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


    }



    public void showIn(FragmentManager fragmentManager) {
        super.show(fragmentManager, this.tag);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,  R.layout.fragment_user_avatar_viewer_dialog, container, false);
        // injects the view model field
        AndroidSupportInjection.inject(this);
        // This must follow injection, since viewModel is null until then.
        viewModel.setView(this);
        binding.setViewModel(viewModel);
        // Needs arguments, and only newInstance sets them here; a dialog built directly with
        // either constructor has none.
        avatarUrl = getArguments().getString("avatarUrl");
        viewModel.avatarLive.setValue(avatarUrl);
        return binding.getRoot();
    }
}

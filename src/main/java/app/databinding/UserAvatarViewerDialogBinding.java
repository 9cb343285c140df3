/*
 * Holds the viewer dialog's ImageView and fills it from the view model. Each address posted to
 * avatarLive is downloaded and decoded on RxJava's I/O pool, then shown on the main thread.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.avatarviewer.AvatarViewerViewModel;

import com.belrilia.tamrinet.R;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.schedulers.Schedulers;

/** Binding of fragment_user_avatar_viewer_dialog: shows the image at the view model's avatar address. */
public class UserAvatarViewerDialogBinding extends ViewDataBinding {
    public final ImageView imgAvatar;

    public UserAvatarViewerDialogBinding(View root) {
        super(root);
        imgAvatar = root.findViewById(R.id.imgAvatar);
    }

    public void setViewModel(AvatarViewerViewModel viewModel) {
        // observeForever has no lifecycle owner, so every later value of avatarLive starts another
        // download.
        viewModel.avatarLive.observeForever(url -> Schedulers.io().scheduleDirect(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views must be touched on the main thread; an undecodable stream gives a null
                // bitmap, which clears the image.
                new Handler(Looper.getMainLooper()).post(() -> imgAvatar.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.e("UserAvatarViewer", "loading " + url, e);
            }
        }));
    }
}

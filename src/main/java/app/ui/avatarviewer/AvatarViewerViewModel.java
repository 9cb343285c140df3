/*
 * View model for the avatar viewer dialog: App injects it, and UserAvatarViewerDialogBinding loads
 * whatever address is set on avatarLive.
 */
package app.ui.avatarviewer;

import app.data.DataManager;
import app.ui.base.BaseViewModel;
import app.utils.rx.SchedulerProvider;

import androidx.lifecycle.MutableLiveData;

public class AvatarViewerViewModel extends BaseViewModel<UserAvatarViewerDialog> {
    /** The address of the avatar to show. */
    public final MutableLiveData<String> avatarLive = new MutableLiveData<>();

    public AvatarViewerViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}

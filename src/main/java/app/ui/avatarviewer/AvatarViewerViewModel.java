package app.ui.avatarviewer;

import app.data.DataManager;
import app.ui.base.BaseViewModel;
import app.utils.rx.SchedulerProvider;

import b.o.n_2;

public class AvatarViewerViewModel extends BaseViewModel<UserAvatarViewerDialog> {
    /** The address of the avatar to show. */
    public final n_2<String> avatarLive = new n_2<>();

    public AvatarViewerViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}

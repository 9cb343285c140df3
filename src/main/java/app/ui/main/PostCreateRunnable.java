package app.ui.main;

import com.belrilia.uI.mainPage.MainActivity;

/** Run 100 ms after MainActivity's onCreate: ends the loading state and shows the actions tour once. */
public class PostCreateRunnable implements Runnable {
    public final MainActivity activity;

    public PostCreateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainPresenter presenter = activity.presenter;
        presenter.resetLoadingFlags();
        presenter.hideSplash();
        if (!presenter.dataManager.isMainCreateHelpShown()) {
            activity.showActionsHelp();
            presenter.dataManager.setMainCreateHelpShown(true);
        }
    }
}

/*
 * Holds the main screen's views, found once by id, and wires their clicks to a MainPresenter.
 * BaseActivity passes the presenter through setVariable, which forwards it to setPresenter. Tab
 * and menu clicks call the presenter's view, and the four create actions go through
 * openCreateAction with a type key and the MainView method to run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.main.MainPresenter;
import app.ui.main.MainView;

import com.belrilia.tamrinet.R;
import com.google.android.material.navigation.NavigationView;

/** Binding of activity_main; variable 1 is the presenter. */
public class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final View menuButton;
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;
    public final View fourthTab;
    public final View firstAction;
    public final View secondAction;
    public final View thirdAction;
    public final View fourthAction;

    /**
     * All eleven ids must exist under root, since findViewById gives null for a missing one and
     * setPresenter calls each of these views.
     */
    public ActivityMainBinding(View root) {
        super(root);
        drawerLayout = root.findViewById(R.id.drawerLayout);
        navigationView = root.findViewById(R.id.navigationView);
        menuButton = root.findViewById(R.id.menuButton);
        firstTab = root.findViewById(R.id.firstTab);
        secondTab = root.findViewById(R.id.secondTab);
        thirdTab = root.findViewById(R.id.thirdTab);
        fourthTab = root.findViewById(R.id.fourthTab);
        firstAction = root.findViewById(R.id.firstAction);
        secondAction = root.findViewById(R.id.secondAction);
        thirdAction = root.findViewById(R.id.thirdAction);
        fourthAction = root.findViewById(R.id.fourthAction);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable 1 is accepted; any other id returns false and wires nothing, and for 1 the
        // value must be a MainPresenter or the cast throws.
        if (variableId != 1) {
            return false;
        }
        setPresenter((MainPresenter) value);
        return true;
    }

    /** Tabs, create actions and the menu button call the presenter's view. */
    public void setPresenter(MainPresenter presenter) {
        // getView() is read at click time, so the presenter's view only has to be set before the
        // first click.
        firstTab.setOnClickListener(v -> presenter.getView().showHomeTab());
        secondTab.setOnClickListener(v -> presenter.getView().showExploreTab());
        thirdTab.setOnClickListener(v -> presenter.getView().showWalletTab());
        fourthTab.setOnClickListener(v -> presenter.getView().showMoreTab());
        firstAction.setOnClickListener(v -> presenter.openCreateAction("course", MainView::openCreateCourse));
        secondAction.setOnClickListener(v -> presenter.openCreateAction("workOut", MainView::openCreateWorkOut));
        thirdAction.setOnClickListener(v -> presenter.openCreateAction("exerciseProgram", MainView::openCreateExerciseProgram));
        fourthAction.setOnClickListener(v -> presenter.openCreateAction("assessment", MainView::showAssessmentWarning));
        menuButton.setOnClickListener(v -> presenter.getView().openDrawer());
    }
}

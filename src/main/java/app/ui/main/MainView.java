/*
 * Actions the main screen offers: tab switches, create screens, help overlays, the drawer, logout
 * and a permission-denied notice.
 */
package app.ui.main;

public interface MainView {
    void showHomeTab();

    void showExploreTab();

    void onLoggedOut();

    void openCreateExerciseProgram();

    void openCreateCourse();

    void showAssessmentWarning();

    void openDrawer();

    void showTabsHelp();

    void openCreateWorkOut();

    void showWalletTab();

    void showActionsHelp();

    void showMoreTab();

    void showNoPermission(String type);
}

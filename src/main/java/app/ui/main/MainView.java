package app.ui.main;

/**
 * Screen callbacks driven by MainPresenter for loading, navigation, errors and sections.
 */
public interface MainView {
    void showLoading();

    void hideLoading();

    void onLoggedOut();

    void showTransactions();

    void showProfile();

    void showMessage();

    void showError();

    void navigateToHome();

    void showLogin();

    void showWallet();

    void showBalance();

    void showDialog();

    void showToast(String s);
}

/*
 * DashboardFragment implements this, answering showLoadError with an error toast.
 */
package app.ui.transactions;

public interface TransactionsView {
    void showLoadError();
}

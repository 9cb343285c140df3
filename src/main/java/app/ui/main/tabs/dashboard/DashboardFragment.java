/*
 * Shows the stored balance and a transaction list fed by the injected TransactionsPresenter.
 * onCreateView injects the fragment, makes it the presenter's view and observes transactionsData
 * to refill the list. Drawing the last row asks the presenter for the next page, and the presenter
 * reports failures through showLoadError.
 */
package app.ui.main.tabs.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.ui.main.wallet.transactions.model.TransactionViewModel;
import app.ui.transactions.TransactionsPresenter;
import app.ui.transactions.TransactionsView;
import dagger.android.support.AndroidSupportInjection;

import com.belrilia.tamrinet.R;

/** The wallet tab: the stored balance and the user's transactions, the next page loaded at the list's end. */
public class DashboardFragment extends Fragment implements TransactionsView {
    public static final String TAG = "DashboardFragment";
    public TransactionsPresenter presenter;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Injection follows inflation but precedes every use of presenter, which is null until
        // then.
        AndroidSupportInjection.inject(this);
        presenter.setView(this);
        ((TextView) root.findViewById(R.id.txtBalance)).setText(presenter.dataManager.getUserBalance() + " تومان");
        // Resource 0 is never used, since getView makes or reuses plain TextView rows; the padding
        // is in pixels.
        ArrayAdapter<TransactionViewModel> adapter = new ArrayAdapter<TransactionViewModel>(inflater.getContext(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                TransactionViewModel item = getItem(position);
                row.setText(item.fullName + "\n" + item.amount + "\n" + item.date + "\n" + item.transactionType + " " + item.tradingType);
                // With 20 rows, drawing position 19 while hasMore is true and neither loading flag
                // is set raises page by one and calls loadTransactions; while a flag is set,
                // redrawing that row sends nothing.
                if (position == getCount() - 1 && presenter.hasMore && !presenter.loading.get() && !presenter.isLoading.get()) {
                    presenter.page++;
                    presenter.loadTransactions();
                }
                return row;
            }
        };
        ((ListView) root.findViewById(R.id.listTransactions)).setAdapter(adapter);
        // Each emission replaces every row, so the emitted list must hold all the pages loaded so
        // far.
        presenter.transactionsData.observeForever(transactions -> {
            adapter.clear();
            adapter.addAll(transactions);
        });
        return root;
    }

    @Override
    public void showLoadError() {
        ((BaseActivity) getActivity()).showErrorMessage(getActivity().getString(R.string.transactionsLoadError));
    }
}

/*
 * Loads the user's transactions page by page and turns each one into a TransactionViewModel for
 * display. The constructor starts the first load. loadTransactions asks for the current page,
 * within fromDate and toDate. onTransactionsLoaded adds the converted rows to transactions,
 * publishes the whole list through transactionsData and sets hasMore from whether the response has
 * a next page. Page 1 uses the screen-wide loading indicator and starts the list fresh; later
 * pages use the loading flag. To load more, a caller changes page or the dates and calls
 * loadTransactions again, because nothing here advances page.
 */
package app.ui.transactions;

import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import androidx.lifecycle.MutableLiveData;

import app.data.DataManager;
import app.ui.base.BasePresenter;
import app.ui.main.wallet.transactions.model.TransactionViewModel;
import app.utils.rx.SchedulerProvider;
import common.network.NetworkUtils;
import common.strings.LogUtils;

import com.belrilia.data.model.api.Transaction;
import com.belrilia.data.model.responseModel.TransactionResponseModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionsPresenter extends BasePresenter<TransactionsView> {
    /**
     * A new list is made on each page-1 result and later pages are appended to it;
     * transactionsData publishes this same list object.
     */
    public  List<TransactionViewModel> transactions;
    public String tag = TransactionsPresenter.class.getSimpleName();
    public final MutableLiveData<List<TransactionViewModel>> transactionsData = new MutableLiveData<>();
    public final ObservableList<TransactionViewModel> transactionsList = new ObservableArrayList<>();
    public final ObservableField<String> filterType = new ObservableField<>("all");
    public String fromDate = null;
    public String toDate = null;
    /**
     * Starts at 1 and is sent as text, so page 3 goes out as "3".
     */
    public int page = 1;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public boolean hasMore = false;

    public TransactionsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        loadTransactions();
    }

    public final void loadTransactions() {
        if (page == 1) {
            showLoading(true);
        } else {
            loading.set(true);
        }
        compositeDisposable.add(
                dataManager.getAllTransactions(fromDate,toDate,page+"")
                    .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                        .subscribe(this::onTransactionsLoaded,throwable -> {
                            // Both indicators are cleared because which one was set depends on the
                            // page.
                            showLoading(false);
                            loading.set(false);
                            if(getView() != null){
                                getView().showLoadError();
                            }
                            LogUtils.logThrowable(throwable,LogUtils.startBuilder("getAllTransaction: "),tag);
                        })
        );
    }

    public void onTransactionsLoaded(TransactionResponseModel transactionResponse){

        LogUtils.logList(transactionResponse.transactions,LogUtils.startBuilder("getAllTransaction: "),tag);
        if (page == 1) {
            transactions = new ArrayList<>();
        }

        for (Transaction transaction : transactionResponse.transactions) {
            transactions.add(convertTransactionToViewModel(transaction));
        }

        // postValue delivers later and keeps only the latest value if called again before
        // delivery; the whole list so far is sent each time, not just the new page.
        transactionsData.postValue(transactions);

        // Only whether next is present matters; its value is not read.
        if (transactionResponse.next != null) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        loading.set(false);

        showLoading(false);
    }

    /**
     * Picks the direction and kind from transaction.type. For a buy, the user is checked as
     * destination, giving input with the other party's name and avatar, and then as source, giving
     * output; if both match, the source check runs last, so output wins. A withdraw gives output
     * and withdraw, a deposit gives input and deposit, and any other type leaves both labels
     * empty.
     */
    private TransactionViewModel convertTransactionToViewModel(Transaction transaction){
        String transactionType = "";
        String tradingType = "";
        String avatar = "";
        // fullName and from start as the user's own label and "me"; only the branch where the user
        // receives a buy replaces them, so deposits, withdrawals and outgoing buys keep them.
        String fullName = "خودم";
        String from = "me";
        // The amount becomes its text form, a space and a fixed unit suffix, so 5000 becomes
        // "5000" followed by a space and the suffix.
        String amount = transaction.amount + " تومان";
        if (transaction.type.equals("buy")) {
            if (transaction.wallet_dst != null) {
                if (transaction.wallet_dst.id.equals(dataManager.getCurrentUserId())) {
                    tradingType = transaction.item.type;
                    // The destination's name is set first, then replaced by the source's name when
                    // a source exists, because the destination here is the user.
                    fullName = transaction.wallet_dst.fullname;
                    if(transaction.wallet_src != null) {
                        // The avatar stays empty unless the source wallet is known.
                        avatar = NetworkUtils.buildAvatarUrl(transaction.wallet_src.avatar);
                        fullName = transaction.wallet_src.fullname;
                    }
                    from = "other";
                    transactionType = "input";
                }
            }
            if (transaction.wallet_src != null) {
                // This check also runs when the destination matched, so a buy where both wallets
                // are the user's ends as output, with from still "other".
                if (transaction.wallet_src.id.equals(dataManager.getCurrentUserId())) {
                    transactionType = "output";
                    tradingType = transaction.item.type;
                }
            }
        } else if (!transaction.type.equals("deposit")) {

            if (transaction.type.equals("withdraw")) {
                transactionType = "output";
                tradingType = "withdraw";
            }

        }else{
            transactionType = "input";
            tradingType = "deposit";
        }



        Log.d(tag, "convertTransaactionToViewModel: type:"+transactionType+" tradingType:"+tradingType+" userAvatar:"+avatar+" from:"+from+" fullName:"+fullName+" id:"+transaction.id);

        return new TransactionViewModel(
                transaction.id,
                fullName,
                amount,
                transaction.date,
                avatar,
               transaction.status,
                transactionType,
                tradingType,
                transaction.profit_percent,
                transaction.method,
                from
        );
    }
}

/*
 * Tests the wallet tab against the sample server: the balance and a paged transaction list that
 * grows when the last row is selected, a toast when the transactions request fails after the token
 * is replaced, and TransactionsPresenter turning raw transactions into rows seen from the
 * signed-in user. The first two drive MainActivity through Robolectric; the last feeds JSON
 * straight into the presenter.
 */
package app.ui.main.tabs.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.App;
import app.ServerRule;
import app.ui.main.wallet.transactions.model.TransactionViewModel;
import app.ui.transactions.TransactionsPresenter;
import app.utils.AppConstants;

import com.belrilia.tamrinet.R;
import com.belrilia.data.model.responseModel.TransactionResponseModel;
import com.belrilia.uI.mainPage.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Signs in sample user 1, suppresses both help tours, waits until the balance has been stored,
     * then opens the wallet through the third tab.
     */
    private MainActivity startWalletTab() {
        server.signIn(true);
        server.dataManager.setMainHelpShown(true);
        server.dataManager.setMainCreateHelpShown(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.await(() -> server.dataManager.getUserBalance() != 0);
        activity.binding.thirdTab.performClick();
        return activity;
    }

    @Test
    public void walletShowsBalanceAndAppendsTheNextPageAtTheListEnd() {
        MainActivity activity = startWalletTab();
        ListView list = activity.findViewById(R.id.listTransactions);
        // The sample balance 240000 is shown with the currency word appended.
        assertEquals("240000 تومان", ((TextView) activity.findViewById(R.id.txtBalance)).getText().toString());
        // The first page holds 10 rows; waiting covers the asynchronous load.
        ServerRule.await(() -> list.getCount() == 10);
        // Idling lets the ListView lay out its children, so getChildAt(0) returns a real row.
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = (TextView) list.getChildAt(0);
        // One row joins name, amount, date and the type words on separate lines; "خودم" stands for
        // the user's own wallet.
        assertEquals("خودم\n200000 تومان\n2026-11-02\ninput deposit", first.getText().toString());
        // Selecting the last loaded row (index 9) triggers the next page, which appends one row,
        // so the count goes from 10 to 11 and the new item has id "12".
        list.setSelection(9);
        ServerRule.await(() -> list.getCount() == 11);
        assertEquals("12", ((TransactionViewModel) list.getItemAtPosition(10)).id);
    }

    @Test
    public void loadErrorIsShown() {
        server.signIn(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token is replaced after setup, so the wallet's transactions request made on the tab
        // click is refused and the load-error toast is expected.
        server.dataManager.setAccessToken("expired");
        activity.binding.thirdTab.performClick();
        ServerRule.await(() -> activity.getString(R.string.transactionsLoadError).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void transactionsAreConvertedForTheCurrentUser() {
        server.signIn(true);
        App app = (App) RuntimeEnvironment.getApplication();
        // The presenter is built directly from the App's DataManager and scheduler provider, with
        // no screen involved.
        TransactionsPresenter presenter = new TransactionsPresenter(app.dataManager, app.schedulerProvider);
        String a = "{'id':'1','fullname':'A'}", b = "{'id':'2','fullname':'B','avatar':'/media/b.png'}";
        // Gson's fromJson on a String reads leniently, so the single-quoted JSON parses; wallet A
        // has id "1", the signed-in user.
        presenter.onTransactionsLoaded(new Gson().fromJson("{'transactions':["
                + "{'type':'buy','amount':5000,'item':{'type':'course'},'wallet_src':" + b + ",'wallet_dst':" + a + "},"
                + "{'type':'buy','item':{'type':'workOut'},'wallet_src':" + a + ",'wallet_dst':" + b + "},"
                + "{'type':'buy','item':{'type':'course'},'wallet_dst':" + a + "},"
                + "{'type':'buy','item':{'type':'course'},'wallet_src':" + a + ",'wallet_dst':" + a + "},"
                + "{'type':'deposit'},{'type':'withdraw'},{'type':'gift'}]}", TransactionResponseModel.class));
        List<String> rows = new ArrayList<>();
        for (TransactionViewModel t : presenter.transactions) {
            rows.add(t.transactionType + "|" + t.tradingType + "|" + t.fullName + "|" + t.avatar + "|" + t.from);
        }
        // One expected row per input, in order, as type|trading type|name|avatar|from: wallet_src
        // B to wallet_dst A is "input" with B's name and "/media/b.png" joined to BASE_URL;
        // deposit is "input", withdraw "output", and gift gets empty types.
        assertEquals(List.of("input|course|B|" + AppConstants.BASE_URL + "media/b.png|other",
                "output|workOut|خودم||me", "input|course|A||other", "output|course|A||other",
                "input|deposit|خودم||me", "output|withdraw|خودم||me", "||خودم||me"), rows);
        // Only the first transaction has an amount; 5000 is formatted with the currency word.
        assertEquals("5000 تومان", presenter.transactions.get(0).amount);
    }
}

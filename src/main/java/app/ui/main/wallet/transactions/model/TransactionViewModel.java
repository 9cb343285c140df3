/*
 * Immutable list row in which every value is a String set once in the constructor, so amounts and
 * dates arrive already formatted. DashboardFragment's rows print fullName, amount, date and both
 * types; the other fields travel with the row unprinted.
 */
package app.ui.main.wallet.transactions.model;

/** One row of the wallet's list. transactionType is input or output; tradingType what was traded. */
public class TransactionViewModel {
    public final String id;
    public final String fullName;
    public final String amount;
    public final String date;
    public final String avatar;
    public final String status;
    public final String transactionType;
    public final String tradingType;
    public final String profitPercent;
    public final String method;
    public final String from;

    /**
     * Takes eleven strings in fixed order; a null one is printed as null by the list's string
     * joins.
     */
    public TransactionViewModel(String id, String fullName, String amount, String date, String avatar, String status,
                                String transactionType, String tradingType, String profitPercent, String method,
                                String from) {
        this.id = id;
        this.fullName = fullName;
        this.amount = amount;
        this.date = date;
        this.avatar = avatar;
        this.status = status;
        this.transactionType = transactionType;
        this.tradingType = tradingType;
        this.profitPercent = profitPercent;
        this.method = method;
        this.from = from;
    }
}

/*
 * Transaction as Gson reads it from the transactions answer: amount is a whole number, and nested
 * objects give the traded item's type and the source and destination wallets.
 */
package com.belrilia.data.model.api;

public class Transaction {
    public String id;
    public String type;
    public long amount;
    public String date;
    public String status;
    public String method;
    public String profit_percent;
    public Item item;
    public Wallet wallet_src;
    public Wallet wallet_dst;

    public static class Item {
        public String type;
    }

    /** A user's wallet; its id is the user's id. */
    public static class Wallet {
        public String id;
        public String fullname;
        public String avatar;
    }
}

package com.belrilia.data.model.responseModel;

import com.belrilia.data.model.api.Transaction;

import java.util.List;

public class TransactionResponseModel {
    public List<Transaction> transactions;
    /** The next page, null on the last. */
    public String next;
}

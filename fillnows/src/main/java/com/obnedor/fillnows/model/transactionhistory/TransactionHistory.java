package com.obnedor.fillnows.model.transactionhistory;

/**
 * One wallet transaction: its date, details and amount.
 */
public class TransactionHistory {

    private String date;
    private String details;
    private String amount;

    public TransactionHistory(String date, String details, String amount) {
        this.date = date;
        this.details = details;
        this.amount = amount;
    }

}

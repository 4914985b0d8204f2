/*
 * Keeps one process-wide billing state: a product list, a running total, and the customer's name
 * and phone. Callers reach it through getInstance, which creates it on first use. clearBillingList
 * empties that same object, while reset swaps in a fresh one.
 */
package com.obnedor.fillnows.paymentGateway;

import java.util.ArrayList;

public class BillingSingleton {

    private static BillingSingleton ourInstance;

    private ArrayList<Data> productList = new ArrayList<>();

    private double totalAmount = 0.0;
    private String phoneNumber;
    private String customerName;

    private BillingSingleton() {
    }

    /**
     * Creates the instance on the first call; later calls return that object until reset replaces
     * it.
     */
    public static BillingSingleton getInstance() {
        if (ourInstance == null) {
            ourInstance = new BillingSingleton();
        }

        return ourInstance;
    }

    public void clearBillingList() {
        productList.clear();
        setCustomerName("");
        setPhoneNumber("");
        setTotalAmount(0);
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Returns the live list, so callers that add or remove items change the billing state
     * directly.
     */
    public ArrayList<Data> getProductList() {
        return productList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Only the static reference changes; anyone still holding the old instance keeps its old data.
     */
    public void reset() {
        ourInstance = new BillingSingleton();
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProductList(ArrayList<Data> productList) {
        this.productList = productList;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}

/*
 * Keeps one shared billing session in memory: customer name, phone number, a list of Data products
 * and a running total.
 */
package com.cynotro.fillnows.paymentGateway;

import java.util.ArrayList;

public class BillingSingleton {
    private String customerName;
    private String phoneNumber;
    private ArrayList<Data> productList = new ArrayList<>();
    private double totalAmount = 0;

    private static BillingSingleton ourInstance;

    private BillingSingleton() {
    }

    /**
     * Creates the instance on the first call and returns that same one until reset swaps it.
     */
    public static BillingSingleton getInstance() {
        if (ourInstance == null) {
            ourInstance = new BillingSingleton();
        }
        return ourInstance;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public ArrayList<Data> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<Data> productList) {
        this.productList = productList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Clears the existing list in place and sets name and phone to empty strings, not null,
     * keeping this instance and list object.
     */
    public void clearBillingList() {
        productList.clear();
        setCustomerName("");
        setPhoneNumber("");
        setTotalAmount(0);
    }

    /**
     * Swaps in a new instance; anyone still holding the old object or its list keeps the old
     * values.
     */
    public void reset()
    {
        ourInstance = new BillingSingleton();
    }
}

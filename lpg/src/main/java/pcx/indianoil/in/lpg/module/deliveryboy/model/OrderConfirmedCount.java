/*
 * Pairs an employee id with an int count. The count starts at 0 and the id at null until the
 * setters run.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

public class OrderConfirmedCount {

    private int Count;
    private String employeeId;

    public int getCount() {
        return Count;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}

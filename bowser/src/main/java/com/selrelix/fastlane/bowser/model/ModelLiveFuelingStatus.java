/*
 * Holds one order's live fueling display data as six strings, set through the constructor or
 * setters with no Gson annotations or parsing; the fields are public, so code can also write them
 * directly and bypass the setters.
 */
package com.selrelix.fastlane.bowser.model;

public class ModelLiveFuelingStatus {
    public String  order_id;
    public String orderaddress;
    public String fueling_state;
    public String order_date;
    public String imgUrl;
    public String outlet_name;

    /**
     * Parameter order differs from field order: new ModelLiveFuelingStatus("A", "D", "O", "7",
     * "S", "U") sets orderaddress A, order_date D, outlet_name O, order_id 7, fueling_state S and
     * imgUrl U; since all six are Strings, a swapped pair compiles and fills the wrong field.
     */
    public ModelLiveFuelingStatus(String  order_address, String   order_date, String outletname,String order_ID, String fueling_State,String imgUrl) {
        this.orderaddress = order_address;
        this.order_date = order_date;
        this.outlet_name = outletname;
        this.order_id = order_ID;
        this.fueling_state = fueling_State;
        this.imgUrl = imgUrl;
    }

    public String getFueling_state() {
        return fueling_state;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrderaddress() {
        return orderaddress;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public void setFueling_state(String fueling_state) {
        this.fueling_state = fueling_state;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrderaddress(String orderaddress) {
        this.orderaddress = orderaddress;
    }

    public void setOutlet_name(String outlet_name) {
        this.outlet_name = outlet_name;
    }
}

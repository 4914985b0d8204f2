/*
 * Holds one price record, the element type of the list that GetHistoricalModal keeps under
 * _err_codes, with every value a raw string from the JSON. Each getter returns exactly what its
 * setter or the parser stored, with no parsing, defaults or validation, so a missing key reads
 * back as null. There is no shared state and no required order of calls.
 */
package com.obnedor.fillnows.model.productmodal;

/**
 * No annotations, so the keys are the field names exactly. date, datetime and
 * fill_pricing_updated_date are separate keys, and each is filled only if the JSON carries it.
 */
public class HistoricalPrice {
    /**
     * Held as text; nothing here converts date, datetime or fill_pricing_updated_date to a date
     * type, so ordering records by time needs parsing first.
     */
    private String date;

    private String fill_pricing_omc_code;

    /**
     * The key is lower-case product_id here, which differs from Frenchise.
     */
    private String product_id;

    /**
     * price and fill_pricing_delta are strings. Parse them before comparing or adding, since
     * string order does not follow numeric order: "10.5" sorts before "9.8".
     */
    private String price;

    private String datetime;



    /**
     * An id kept as a String compares as text, so "10" sorts before "9"; parse it first if numeric
     * order matters.
     */
    private String auto_id;

    private String category_id;


    private String fill_pricing_updated_date;

    /**
     * Uses the same key, omc_id, as Frenchise, but nothing in either class links the two records.
     */
    private String omc_id;

    private String fill_pricing_updated_by;

    private String fill_pricing_state;

    private String fill_pricing_delta;

    private String fill_pricing_city;

    public String getDate ()
    {
        return date;
    }

    public void setDate (String date)
    {
        this.date = date;
    }

    public String getFill_pricing_omc_code ()
    {
        return fill_pricing_omc_code;
    }

    public void setFill_pricing_omc_code (String fill_pricing_omc_code)
    {
        this.fill_pricing_omc_code = fill_pricing_omc_code;
    }

    public String getProduct_id ()
    {
        return product_id;
    }

    public void setProduct_id (String product_id)
    {
        this.product_id = product_id;
    }

    public String getPrice ()
    {
        return price;
    }

    /**
     * Stores the string unchanged; a value that will not parse as a number is accepted here and
     * fails only where a caller converts it.
     */
    public void setPrice (String price)
    {
        this.price = price;
    }


    public String getDatetime ()
    {
        return datetime;
    }

    public void setDatetime (String datetime)
    {
        this.datetime = datetime;
    }



    public String getAuto_id ()
    {
        return auto_id;
    }

    public void setAuto_id (String auto_id)
    {
        this.auto_id = auto_id;
    }

    public String getCategory_id ()
    {
        return category_id;
    }

    public void setCategory_id (String category_id)
    {
        this.category_id = category_id;
    }



    public String getFill_pricing_updated_date ()
    {
        return fill_pricing_updated_date;
    }

    public void setFill_pricing_updated_date (String fill_pricing_updated_date)
    {
        this.fill_pricing_updated_date = fill_pricing_updated_date;
    }

    public String getOmc_id ()
    {
        return omc_id;
    }

    public void setOmc_id (String omc_id)
    {
        this.omc_id = omc_id;
    }

    public String getFill_pricing_updated_by ()
    {
        return fill_pricing_updated_by;
    }

    /**
     * fill_pricing_updated_by is stored as sent; this class does not check it against any other
     * record.
     */
    public void setFill_pricing_updated_by (String fill_pricing_updated_by)
    {
        this.fill_pricing_updated_by = fill_pricing_updated_by;
    }

    public String getFill_pricing_state ()
    {
        return fill_pricing_state;
    }

    public void setFill_pricing_state (String fill_pricing_state)
    {
        this.fill_pricing_state = fill_pricing_state;
    }

    public String getFill_pricing_delta ()
    {
        return fill_pricing_delta;
    }

    public void setFill_pricing_delta (String fill_pricing_delta)
    {
        this.fill_pricing_delta = fill_pricing_delta;
    }

    public String getFill_pricing_city ()
    {
        return fill_pricing_city;
    }

    public void setFill_pricing_city (String fill_pricing_city)
    {
        this.fill_pricing_city = fill_pricing_city;
    }


}

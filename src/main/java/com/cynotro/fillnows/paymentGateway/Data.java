/*
 * Serializable type with no fields, the element type of the billing product list.
 */
package com.cynotro.fillnows.paymentGateway;

import java.io.Serializable;

public class Data implements Serializable {
}

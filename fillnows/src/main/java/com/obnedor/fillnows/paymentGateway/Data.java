/*
 * Empty serializable type that serves as the element of the billing product list.
 */
package com.obnedor.fillnows.paymentGateway;

import java.io.Serializable;

public class Data implements Serializable {
}

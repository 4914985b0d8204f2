package com.obnedor.fillnows.model.discountcoupon;

/**
 * Reply of a promo code check (synergy_api.php).
 */
public class Discount {
}

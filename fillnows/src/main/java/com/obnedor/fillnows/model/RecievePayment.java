package com.obnedor.fillnows.model;

/**
 * Reply of paymentRecievedOnline (synergy_api.php).
 */
public class RecievePayment {
}

package com.obnedor.fillnows.model.wallet;

/**
 * Reply of addMoney (synergy_api.php).
 */
public class AddMoneyResponse {
}

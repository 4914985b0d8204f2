/*
 * Declares Room access to four payment tables: PaymentDetails, GatewaySourceDetail, QuickPayLink
 * and GetPaymentStatus. Each insert replaces a clashing row and each delete empties its whole
 * table. Reads come back as LiveData that re-emits when the table changes, except
 * getPaymentDetails, which runs synchronously and returns null when no row has the order number.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.GatewaySourceDetail;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.GetPaymentStatus;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.PaymentDetails;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.QuickPayLink;

/**
 * getOrderPaymentDetails expands the list into one placeholder per element, so orders [A, B] match
 * rows whose orderNumber is A or B, and an empty list matches nothing. getPaymentTransactionIds
 * needs both the transaction id and the employee id to match; a row stored under another employee
 * gives null.
 */
@Dao
public interface PaymentDetailsDAO {

    // PaymentDetails
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPaymentDetails(PaymentDetails paymentDetails);

    // PaymentDetails
    @Query("SELECT * FROM PaymentDetails WHERE transactionId = :transId AND employeeId = :num")
    LiveData<PaymentDetails> getPaymentTransactionIds(String transId, String num);

    // PaymentDetails
    @Query("SELECT * FROM PaymentDetails WHERE orderNumber IN (:num)")
    LiveData<List<PaymentDetails>> getOrderPaymentDetails(List<String> num);

    // PaymentDetails
    @Query("DELETE FROM PaymentDetails")
    void deletePaymentDetails();

    // PaymentDetails
    @Query("SELECT * FROM PaymentDetails WHERE orderNumber = :num")
    PaymentDetails getPaymentDetails(String num);

    // GatewaySourceDetail
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPaymentGatewaySource(GatewaySourceDetail gatewaySourceDetail);

    // GatewaySourceDetail
    @Query("SELECT * FROM GatewaySourceDetail")
    LiveData<List<GatewaySourceDetail>> getPaymentGatewaySource();

    // GatewaySourceDetail
    @Query("DELETE FROM GatewaySourceDetail")
    void deletePaymentGatewaySource();

    // QuickPayLink
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addQuickLink(QuickPayLink quickLink);

    // QuickPayLink
    @Query("SELECT * FROM QuickPayLink")
    LiveData<QuickPayLink> getQuickPayLink();

    // QuickPayLink
    @Query("DELETE FROM QuickPayLink")
    void deleteQuickPayLink();

    // QuickPayStatus
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addQuickPaymentStatus(GetPaymentStatus quickPaymentStatus);

    // QuickPayStatus
    @Query("SELECT * FROM GetPaymentStatus")
    LiveData<GetPaymentStatus> getQuickPaymentStatus();

    // QuickPayStatus
    @Query("DELETE FROM GetPaymentStatus")
    void deleteQuickPaymentStatus();

}

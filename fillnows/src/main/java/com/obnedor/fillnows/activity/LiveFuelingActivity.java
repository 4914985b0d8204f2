/*
 * Shows a live dispensing screen for one ticket: it labels the action bar, displays the ticket id
 * from the Intent, and registers a Firebase Realtime Database value listener on the database root.
 * The listener is kept in a field so that onDestroy can detach it from the same reference. The
 * Exit button and the action bar Up arrow both just finish the activity.
 */
package com.obnedor.fillnows.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.obnedor.fillnows.R;

public class LiveFuelingActivity extends AppCompatActivity {
    DatabaseReference realTimeDbRef;
    ValueEventListener valueEventListener;


    /**
     * Context.getColor(int) needs API 23, which is why this method carries the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_fueling);
        // Action bar styling is wrapped so that any failure here is only logged and the screen
        // still loads.
        try {
            if (getSupportActionBar() != null)
            {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Live Dispensing");
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.c_dark)));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Missing extras fall back to "0", so the text view never receives null.
        String ticketId = getIntent().getStringExtra("TicketId")!=null ? getIntent().getStringExtra("TicketId") : "0";
        String vehicleId = getIntent().getStringExtra("vehicleId")!=null ? getIntent().getStringExtra("vehicleId") : "0";

        TextView tvTransactionId = findViewById(R.id.tv_transaction_id);
        TextView tvVolume = findViewById(R.id.tv_volume);
        TextView tvAmount = findViewById(R.id.tv_amount);
        TextView tvRate = findViewById(R.id.tv_rate);
        Button btnExit = findViewById(R.id.btn_exit);
        tvTransactionId.setText(ticketId);

        realTimeDbRef = FirebaseDatabase.getInstance("https://YOUR_FIREBASE_PROJECT-default-rtdb.firebaseio.com")
                .getReference();

        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }

    };

        // Attaching at the root reference means the listener is notified of changes anywhere in
        // the database.
        realTimeDbRef.addValueEventListener(valueEventListener);

        btnExit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });

    }


    @Override
    protected void onDestroy() {
        // Detaching stops callbacks to a destroyed activity. The null checks cover the case where
        // onCreate stopped before both fields were assigned.
        if (realTimeDbRef != null && valueEventListener != null) {
            realTimeDbRef.removeEventListener(valueEventListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        // Only the Up arrow closes the screen, and every item, Up included, is still passed on to
        // the superclass.
        if (id == android.R.id.home)
        {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a waiting screen: a truck image slides sideways in an endless loop while a ViewFlipper
 * cycles through the drawables in viewFlipperImage, and the order details from the launching
 * Intent are kept in fields. onCreate binds the views, starts both animations, then reads the
 * extras. Pressing Back always goes to NavigationDrawerActivity rather than to whatever screen
 * came before.
 */
package com.obnedor.fillnows.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.obnedor.fillnows.R;

public class GenerateActivity extends AppCompatActivity {


    Button createInvoice;
    TextView order;
    String user_id,fuelid;

    private ViewFlipper vfImage;
    private Animation animation;

    String transactionId;
    String quantity;


    /**
     * Adds one ImageView per entry of viewFlipperImage, which gives three identical petrol images
     * with the current array. Each image slides in from the left and out to the right, and the
     * flipper advances every 3000 ms on its own. vfImage must already be bound, which onCreate
     * does before calling this.
     */
    private void setViewFlipper() {

        for (int j = 0; j < viewFlipperImage.length; j++) {

            ImageView image = new ImageView(this);
            image.setImageResource(viewFlipperImage[j]);
            vfImage.addView(image);
        }

        // define animation
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        //set animation
        vfImage.setInAnimation(in);
        vfImage.setOutAnimation(out);

        //set time
        vfImage.setFlipInterval(3000);
        vfImage.setAutoStart(true);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Starting the drawer screen after super and then finishing keeps this activity out of the
        // back stack.
        startActivity(new Intent(GenerateActivity.this, NavigationDrawerActivity.class));
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);

        order = findViewById(R.id.tv_billing_id);
        createInvoice = findViewById(R.id.invoice);
        vfImage = findViewById(R.id.view_flipper);

        ImageView image = findViewById(R.id.trucks);
        // Moves the truck 700 pixels right of its own position over 12 seconds, then jumps back to
        // the start and repeats without end.
        animation = new TranslateAnimation(0, 700, 0, 0);
        animation.setDuration(12000);
        animation.setRepeatCount(Animation.INFINITE);
        image.startAnimation(animation);
        setViewFlipper();

        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching Intent must carry extras; keys
        // that are absent just give null strings.
        user_id = intent.getExtras().getString("login_id");
        fuelid = intent.getExtras().getString("product");
        transactionId = intent.getExtras().getString("transaction_id");
        quantity = intent.getExtras().getString("quantity");
    createInvoice.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    });



    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this array is
     * filled by the time setViewFlipper reads it.
     */
    public int[] viewFlipperImage = {
           R.drawable.ic_petrol,R.drawable.ic_petrol,R.drawable.ic_petrol

    };

}

/*
 * Displays the coach-mark help layout in an activity whose only interaction is dismissing it
 * through its image.
 */
package pcx.indianoil.in.view.help;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import pcx.indianoil.in.R;

public class HelpActivity extends AppCompatActivity {


    public static final String TAG = HelpActivity.class.getSimpleName();
    private ImageView mCoachMark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookup below, or findViewById returns null and setting
        // the click listener throws.
        setContentView(R.layout.activity_coach_marks);

        // Tapping the coach-mark image closes the screen.
        mCoachMark = findViewById(R.id.coach_marks_image);

        mCoachMark.setOnClickListener(view -> finish());
    }
}

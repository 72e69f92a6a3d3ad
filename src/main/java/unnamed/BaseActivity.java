package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * Common superclass of the app's list screens.
 */
public class BaseActivity extends AppCompatActivity {
}

/*
 * Shows the activity_main layout and marks its view_finder TextureView non-opaque, so content
 * drawn beneath it shows through.
 */
package com.quatadex.dialtm;

import android.os.Bundle;
import android.view.TextureView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    TextureView txView;
    private int REQUEST_CODE_PERMISSIONS = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txView = findViewById(R.id.view_finder);
        txView.setOpaque(false);
    }

}

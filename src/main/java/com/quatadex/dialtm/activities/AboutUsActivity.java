/*
 * Inflates the about-us binding and fills its text views once in onCreate, from string resources
 * and the build's version name, with no listeners and no later updates.
 */
package com.quatadex.dialtm.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quatadex.dialtm.BuildConfig;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.databinding.FragmentAboutUsBinding;

/**
 * Shows the app version and the contact details, opened from the profile screen.
 */
public class AboutUsActivity extends AppCompatActivity {
    FragmentAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.about_us);

        binding.astiInfotech.setText(R.string.asti_infotech_pvt_ltd);
        // The version text is built from BuildConfig at build time, so it always matches the
        // installed build.
        binding.tvVersion.setText(String.format("Version %s", BuildConfig.VERSION_NAME));
        binding.tvEmail.setText(R.string.email_id);
        binding.tvPhoneNumber1.setText(R.string.asti_infotech_url);
        binding.tvPhoneNumber2.setText(R.string.phone_nomber_two);
    }
}

package com.quatadex.dialtm.activities;

import androidx.appcompat.app.AppCompatActivity;

public class AddOrganizationActivity extends AppCompatActivity {
}

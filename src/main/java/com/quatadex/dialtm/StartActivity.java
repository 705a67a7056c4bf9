package com.quatadex.dialtm;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {
}

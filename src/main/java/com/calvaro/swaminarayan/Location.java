package com.calvaro.swaminarayan;

import android.support.v7.app.AppCompatActivity;

public class Location extends AppCompatActivity {
}

/*
 * Runs the Zaltano library's initialization as the activity is created, after the framework's own
 * setup.
 */
package com.ixbevia.store;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.textutils.Zaltano;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Zaltano.initZaltano(this);
    }
}

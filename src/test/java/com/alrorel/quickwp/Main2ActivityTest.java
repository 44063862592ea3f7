package com.alrorel.quickwp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.alrorel.directmessage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Before
    public void setSimCountry() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("gb");
    }

    private Main2Activity launch() {
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    @Test
    public void launchFillsCountryCodeFromSimAndCountsLaunch() {
        Main2Activity activity = launch();
        assertEquals("+44", ((EditText) activity.findViewById(R.id.et_country_code)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_mobile)).getText().toString());
        assertEquals(1, MessageCounter.create(activity).getCount());
    }
}

/*
 * A single screen that collects a country code, a phone number and a message and hands them to
 * AppUtils.openWhatsapp. onCreate loads the layout, stores the Activity as context and runs
 * setupViews. setupViews increments the persisted MessageCounter, prefills the country code from
 * the SIM, and shows a welcome dialog on the first creation or an interstitial after that. The
 * send button checks the fields before opening the chat, and the options menu leads to share,
 * rate, the privacy page and the about dialog.
 */
package com.alrorel.quickwp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.alrorel.directmessage.R;

public class Main2Activity extends AppCompatActivity
        implements View.OnClickListener {

    private EditText phoneField;
    private EditText countryCodeField;
    private EditText messageField;
    private Context context;
    /**
     * Holds the persisted number of times this screen has been set up. setupViews reads it to
     * choose between the welcome dialog and the ad.
     */
    private MessageCounter counter;

    private void setupViews() {
        counter = MessageCounter.create(context);
        // The count is incremented before the check below, so the very first creation reads 1
        // (stored 0 plus 1) and every later creation reads 2 or more.
        counter.setCount(counter.getCount() + 1);
        phoneField = findViewById(R.id.et_mobile);
        countryCodeField = findViewById(R.id.et_country_code);
        messageField = findViewById(R.id.et_message);
        // getTelecomCode returns a "label:code" string, or null for a SIM country it can't find.
        // Index 1 fills this field, and index 0 is used as the greeting label below.
        String telecomCode = AppUtils.getTelecomCode(context);
        countryCodeField.setText(telecomCode == null ? "" : telecomCode.split(":")[1]);
        phoneField.setText("");
        phoneField.setFocusable(true);
        // first launch shows a welcome dialog, later launches show an interstitial ad
        if (counter.getCount() == 1) {
            AppUtils.showDialog(context, "Hi User" + (telecomCode == null ? "" : " from " + telecomCode.split(":")[0]) + "\n\n" +
                    "Thank You for Downloading " + context.getResources().getString(R.string.app_name) + "\n\n" +
                    "WP Direct allow you to send whatsapp message without saving contact number.");
        }
        else {
            AppUtils.showInterstitialAd(context);
        }
        // The click listener is attached only after the fields are assigned, because onClick reads
        // them.
        bindSendButton();
    }

    private void bindSendButton() {
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:

                // Checking stops at the first failure. An empty country code is caught before the
                // phone is looked at, and a phone shorter than five characters, such as "1234", is
                // rejected. setError shows the message on the field, and nothing is sent.
                if(countryCodeField.getText().toString().length() < 1){
                    countryCodeField.setError("Invalid Country Code");
                    countryCodeField.setFocusable(true);
                    return;
                }else if(phoneField.getText().toString().length() < 5){
                    phoneField.setError("Invalid Mobile Number");
                    phoneField.setFocusable(true);
                    return;
                }

                AppUtils.openWhatsapp(context,countryCodeField.getText().toString(),phoneField.getText().toString(),messageField.getText().toString());
                // Phone and message are cleared after the hand-off, but the country code is kept
                // for the next send.
                phoneField.setText("");
                messageField.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // context must be set before setupViews and initAds, which pass it on; initAds casts it
        // back to an Activity.
        context = this;

        setupViews();
        // Both banner views are looked up in the layout loaded above, so setContentView has to run
        // before these calls.
        AppUtils.initAds(context,R.id.adView);
        AppUtils.initAds(context,R.id.adView2);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_share:
                AppUtils.shareApp(context);
                break;
            case R.id.rate:
                AppUtils.rateApp(context);
                break;
            case R.id.privacy:
                // Opens the privacy policy page in whatever app handles web addresses.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.devstudio.example/wpdirect/privacypolicy.php"));
                startActivity(intent);
                break;
            case R.id.about:
                AppUtils.showDialog(context, "WP Direct is an app which allow you send Whatsapp message without saving contact number.\n\nApp Developer - Devstudio\n\nContact Us -\ncontact@devstudio.example");
                break;
            default:
                break;
        }
        // Returns true for every item, including unrecognised ids, so each menu selection is
        // reported as handled.
        return true;
    }
}

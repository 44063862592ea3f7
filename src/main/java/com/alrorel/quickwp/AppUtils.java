/*
 * Static helpers used by the activity: they look up the SIM country and map it through a JSON raw
 * resource to a dialing code, open a WhatsApp chat through a URI, show a one-button dialog, and
 * launch share, rating and ad intents or views. No state is kept between calls, and each method
 * works through the caller's Context. getTelecomCode chains getCountryIso and readRawResource, and
 * a key missing from the resource ends as a null result.
 */
package com.alrorel.quickwp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.alrorel.directmessage.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    public static String getCountryIso(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Log.d("Utils", "getCountryName:  {}" + telephonyManager.getSimCountryIso().toUpperCase());
        // The uppercased code is the key that getTelecomCode looks up, so a SIM code of "in" is
        // looked up as "IN".
        return telephonyManager.getSimCountryIso().toUpperCase();
    }

    /**
     * Reads the whole raw resource as text one line at a time and appends '\n' after every line,
     * so "a\r\nb" comes back as "a\nb\n". An IOException while reading returns null instead of
     * partial text.
     */
    public static String readRawResource(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader bufferedreader = new BufferedReader(inputreader);
        StringBuilder text = new StringBuilder();
        String line;
        try {
            while ((line = bufferedreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                // Closing the outer reader also closes the wrapped resource stream. This runs on
                // both the normal path and the null-returning path.
                bufferedreader.close();
            } catch (IOException e) {
                // nothing is lost: the text has already been read
            }
        }
        return text.toString();
    }

    /**
     * Builds and shows a dialog titled with the app name that shows the given message and a single
     * "Continue" button.
     */
    public static void showDialog(final Context context, final String message) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        final AlertDialog dialog = alertDialogBuilder.create();
        alertDialogBuilder
                .setTitle(context.getString(R.string.app_name));
        alertDialogBuilder
                .setMessage(message);
        alertDialogBuilder.setPositiveButton(
                "Continue",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.show();
    }

    public static void openWhatsapp(Context context, String countryCode, String mobile, String message){
        try {
            // Every '+' is stripped from both parts and their ends are trimmed before they are
            // joined, so "+44" and " 7700900123" give phone=447700900123. The message is
            // URL-encoded so that spaces or '&' cannot end the text parameter early.
            countryCode = countryCode.replace("+","");
            mobile = mobile.replace("+","");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + (countryCode.trim()+mobile.trim()) + "&text=" + URLEncoder.encode(message.trim(), "UTF-8"))));
        }
        catch (UnsupportedEncodingException e) {
            Log.d("Utils","openWhatsapp: Something went wrong ");
            Toast.makeText(context, "Whatsapp not installed", Toast.LENGTH_SHORT).show();
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Whatsapp not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the uppercased SIM country code as a key into the country raw resource and returns that
     * key's string value. A missing key or malformed JSON is logged and gives null.
     */
    public static String getTelecomCode(Context context) {
        try {
            JSONObject jsonObject = new JSONObject(readRawResource(context, R.raw.country));
            return jsonObject.getString(getCountryIso(context));
        } catch (JSONException e) {
            Log.d("Utils","getTelecomCode: something went wrong exception is "+ e.getMessage());
        }
        return null;
    }

    public static void initAds(Context context, int id){
        Log.d("Utils","initAds: inside method");
        // Precondition: context must be an Activity whose current layout contains a view with this
        // id, otherwise the cast or the next call throws.
        final AdView adView = ((Activity) context).findViewById(id);
        adView.a(new c_2.a().a());
        Log.d("Utils","initAds: advt loaded");

        // The listener's no-argument callback makes the view visible. The int and b() callbacks
        // only log and then run the superclass behaviour.
        adView.setAdListener(new a_2() {
            @Override
            public void a() {
                Log.d("Utils","onAdLoaded: advt loaded successfully ");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void a(int i) {
                Log.d("Utils","onAdFailedToLoad: i = "+i  );
                super.a(i);
            }

            @Override
            public void b() {
                Log.d("Utils","onAdOpened: ");
                super.b();
            }
        });
    }

    /**
     * Sends plain text through ACTION_SEND. The body ends with a store address built from this
     * app's package name, so the link follows whatever package id is installed.
     */
    public static void shareApp(Context context){
        //init share intent
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share) + " App Invitation");
        intent.putExtra(Intent.EXTRA_TEXT, "Heyy download " +
                context.getResources().getString(R.string.app_name) +
                " App from below link http://play.google.com/store/apps/details?id="
                + context.getPackageName());
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    public static void rateApp(Context context){
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a task of its own instead of on top of this one.
        goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Each call builds a new g and gives it the ad unit id from resources and a freshly built
     * request. It then registers a listener whose callback calls fullscreenAd.a(), which g
     * forwards to its wrapped object.
     */
    public static void showInterstitialAd(Context context) {
        final g fullscreenAd = new g(context);
        fullscreenAd.a(context.getString(R.string.fullscreen_ad_unit_id));
        fullscreenAd.a(new c_2.a().a());

        // show the ad as soon as it has loaded
        fullscreenAd.a(new a_2() {
            @Override
            public void a() {
                fullscreenAd.a();
            }
        });
    }
}

/*
 * Persists one integer under the key "COUNT" in the private preferences file "WPDirectMessage".
 * getCount returns 0 until a value has been stored.
 */
package com.alrorel.quickwp;

import android.content.Context;
import android.content.SharedPreferences;

public class MessageCounter {
    private Context context;
    private SharedPreferences prefs;

    public static MessageCounter create(Context context){
        return new MessageCounter(context);
    }

    public int getCount(){
        return prefs.getInt("COUNT",0);
    }
    public void setCount(int count){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("COUNT",count);
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // getCount right after this sees the new count.
        editor.apply();
    }

    private MessageCounter(Context context){
        this.context = context;
        prefs = context.getSharedPreferences("WPDirectMessage",Context.MODE_PRIVATE);
    }
}

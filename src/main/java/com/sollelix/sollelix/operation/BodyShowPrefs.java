/*
 * Keeps two per-user records in the private "sollelix" preferences: a comma-joined history of
 * strings and a say-hi flag. Each key ends with the current account's user id, so data written
 * under one user is not seen under another. addLoveHistory reads the list through loadLoveHistory,
 * puts the new string in front and writes the whole joined string back. isInLoveHistory reads the
 * same list to test membership.
 */
package com.sollelix.sollelix.operation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollelix.sollelix.SolleLixApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BodyShowPrefs
{
    public static List loadLoveHistory(Context context)
    {
        ArrayList list = new ArrayList();
        SharedPreferences sharedpreferences = context.getSharedPreferences("sollelix", Context.MODE_PRIVATE);
        // An empty or missing value splits into one empty string, which the loop below removes, so
        // a fresh user gets an empty list. A stored "a,,b" yields a and b.
        String as[] = sharedpreferences.getString((new StringBuilder()).append("bodyshowaddlovehistory_").append(SolleLixApplication.getAccount().getUserId()).toString(), "").split("[,]");
        for(int i = 0; i < as.length; i++)
            list.add(as[i]);

        Iterator iterator = list.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            String s = (String)iterator.next();
            if(s == null || s.isEmpty())
                iterator.remove();
        } while(true);
        return list;
    }

    public static void setSayHi(boolean flag, Context context)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences("sollelix", Context.MODE_PRIVATE);
        // commit writes synchronously, so isSayHi called right after sees the new value; until
        // this runs, isSayHi returns false.
        sharedpreferences.edit().putBoolean((new StringBuilder()).append("bodyshow_sayhi_").append(SolleLixApplication.getAccount().getUserId()).toString(), flag).commit();
    }

    public static boolean isInLoveHistory(String s, Context context)
    {
        boolean flag = false;
        List list = loadLoveHistory(context);
        for(int i = 0; i < list.size(); i++)
        {
            // s is the receiver here, so a null s throws once the history has any entry.
            if(!s.equals(list.get(i)))
                continue;
            flag = true;
            break;
        }

        return flag;
    }

    public static void addLoveHistory(String s, Context context)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences("sollelix", Context.MODE_PRIVATE);
        String history = "";
        if(s != null && !s.isEmpty())
        {
            List list = loadLoveHistory(context);
            ArrayList arraylist = new ArrayList();
            arraylist.add(s);
            // The new entry goes first and duplicates are kept, so callers test isInLoveHistory
            // first. Example: stored "x,y" plus "z" writes "z,x,y". A string containing a comma
            // comes back as two entries.
            arraylist.addAll(list);
            for(int i = 0; i < arraylist.size(); i++)
                history = (new StringBuilder()).append(history).append((String)arraylist.get(i)).append(",").toString();

            // The loop leaves one trailing comma; dropping it keeps the stored value free of an
            // empty last field.
            if(history.endsWith(","))
                history = history.substring(0, history.length() - 1);
            sharedpreferences.edit().putString((new StringBuilder()).append("bodyshowaddlovehistory_").append(SolleLixApplication.getAccount().getUserId()).toString(), history).commit();
        }
    }

    public static boolean isSayHi(Context context)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences("sollelix", Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean((new StringBuilder()).append("bodyshow_sayhi_").append(SolleLixApplication.getAccount().getUserId()).toString(), false);
    }
}

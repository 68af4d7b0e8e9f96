/*
 * Keeps the same comma-joined per-user history as BodyShowPrefs, but under the
 * "loveshowaddlovehistory_" key prefix in the private "sollelix" preferences, so the two histories
 * never mix. addLoveHistory reads through loadLoveHistory, prepends the new string and rewrites
 * the joined value. isInLoveHistory scans the same list.
 */
package com.sollelix.sollelix.operation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollelix.sollelix.SolleLixApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoveShowHistory
{
    public static List loadLoveHistory(Context context)
    {
    	List list = new ArrayList();
    	SharedPreferences sharedpreferences = context.getSharedPreferences("sollelix", Context.MODE_PRIVATE);
        // A missing value splits into a single empty string; the loop below drops empty entries,
        // so the result is an empty list rather than one holding "".
        String as[] = sharedpreferences.getString((new StringBuilder()).append("loveshowaddlovehistory_").append(SolleLixApplication.getAccount().getUserId()).toString(), "").split("[,]");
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

    public static boolean isInLoveHistory(String s, Context context)
    {
        boolean flag = false;
        List list = loadLoveHistory(context);
        for(int i = 0; i < list.size(); i++)
        {
            // A null s throws here once the history holds any entry.
            if(!s.equals(list.get(i)))
                continue;
            flag = true;
            break;
        }

        return flag;
    }

    public static void addLoveHistory(String s, Context context)
    {
        // The application context and the passed context open the same named file, so reads and
        // writes agree.
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences("sollelix", Context.MODE_PRIVATE);
        String history = "";
        if(s != null && !s.isEmpty())
        {
            List list = loadLoveHistory(context);
            ArrayList arraylist = new ArrayList();
            // Prepending keeps the newest entry first, and no duplicate check is made: stored
            // "a,b" plus "c" becomes "c,a,b".
            arraylist.add(s);
            arraylist.addAll(list);
            for(int i = 0; i < arraylist.size(); i++)
                history = (new StringBuilder()).append(history).append((String)arraylist.get(i)).append(",").toString();

            if(history.endsWith(","))
                history = history.substring(0, history.length() - 1);
            sharedpreferences.edit().putString((new StringBuilder()).append("loveshowaddlovehistory_").append(SolleLixApplication.getAccount().getUserId()).toString(), history).commit();
        }
    }


}

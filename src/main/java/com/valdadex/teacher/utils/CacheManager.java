/*
 * Measures and empties the app's internal files folder, its cache folder and, from API level 8,
 * its external cache folder. getCacheSize adds the recursive sizes of the three and renders the
 * total with formatSize; clearCache walks the same folders with deleteFilesOlderThan using the
 * current time as cutoff, so every file last modified before the call is removed. Each instance
 * holds only the Context given to its constructor.
 */
package com.valdadex.teacher.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class CacheManager {
   private Context context;

    public CacheManager(Context context){
     this.context=context;
    }

    /**
     * Recursively deletes entries whose lastModified is earlier than pMinutes, which is compared
     * as an epoch-millisecond timestamp, and returns how many were deleted. Children are handled
     * before their directory, so a directory counts only if it was emptied and its own delete then
     * succeeds. Any exception, including a null listing, ends work on that directory and is only
     * printed.
     */
    private int deleteFilesOlderThan(File pDir, long pMinutes)
    {
        int count = 0;
        if (pDir != null)
        {
            if (pDir.isDirectory())
            {
                try
                {
                    File[] files = pDir.listFiles();

                    for (File file : files)
                    {
                        if (file.isDirectory())
                        {
                            count += deleteFilesOlderThan(file, pMinutes);
                        }

                        File cFile = file;
                        if (cFile.lastModified() < pMinutes)
                        {
                            if (cFile.delete())
                            {
                                count++;
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    /**
     * A null or non-directory argument gives 0; for each subdirectory its own entry length is
     * added before the sizes of its contents.
     */
    public static long getFolderSize(File folder)
    {
        long result = 0;
        if (folder != null)
        {
            if (folder.isDirectory())
            {
                File[] fileList = folder.listFiles();
                for (File file : fileList)
                {
                    if (file.isFile())
                    {
                        result += file.length();
                    }
                    else if (file.isDirectory())
                    {
                        result += file.length();
                        result += getFolderSize(file);
                    }
                }
            }
        }

        return result;
    }

    public static File getExternalCacheFolder(Context context)
    {
        return context.getExternalCacheDir();
    }

    /**
     * Picks the largest unit that fits and keeps two decimals by cutting the float's text, not
     * rounding: 1536 bytes gives 1.5, padded to 1.5000, cut to 1.50KB; 1,600,000 bytes gives
     * 1.5258789, cut to 1.52MB. The padding keeps the cut in range for values such as 2.0. Sizes
     * below 1024 print as whole bytes, such as 512B.
     */
    public static String formatSize(long size)
    {
        String result = null;
        if (size >= 1024l*1024*1024)
        {
            float fSize = 0;
            fSize = size / (1024.0f*1024*1024);
            String strSize=String.valueOf(fSize);
            int decimalPlace=strSize.indexOf("."); //find the index of the decimal point
            String strMySize=strSize+"000";
            result=strMySize.substring(0,decimalPlace+3)+"GB"; //keep two decimal places
        }
        else if (size >= 1024l*1024)
        {
            float fSize = 0;
            fSize = size / (1024.0f*1024);
            String strSize=String.valueOf(fSize);
            int decimalPlace=strSize.indexOf("."); //find the index of the decimal point
            String strMySize=strSize+"000";
            result=strMySize.substring(0,decimalPlace+3)+"MB"; //keep two decimal places
        }
        else if (size >= 1024)
        {
            float fSize = 0;
            fSize = size / (1024.0f);
            String strSize=String.valueOf(fSize);
            int decimalPlace=strSize.indexOf("."); //find the index of the decimal point
            String strMySize=strSize+"000";
            result=strMySize.substring(0,decimalPlace+3)+"KB"; //keep two decimal places
        }
        else if (size < 1024)
        {
            result = Long.toString(size)+"B";
        }

        return result;
    }

public static boolean isSdkAtLeast(int apiLevel)
        {
        return Build.VERSION.SDK_INT >= apiLevel;
            }
   public String getCacheSize(){
       File filesFolder = context.getApplicationContext().getFilesDir();
       File cacheFolder=context.getCacheDir();
       long cacheSize = 0;
       cacheSize += getFolderSize(filesFolder);
       cacheSize += getFolderSize(cacheFolder);
       // getExternalCacheDir may return null when external storage is unavailable, which
       // getFolderSize counts as 0.
       if (isSdkAtLeast(8))
       {
           File externalCacheFolder = getExternalCacheFolder(context);
           cacheSize += getFolderSize(externalCacheFolder);
       }
       // A zero total shows as 0KB rather than the 0B formatSize would give.
       String cacheString="0KB";
       if(cacheSize>0){
        cacheString=formatSize(cacheSize);
       }
       return cacheString;
   }
    public void clearCache(){

        File filesFolder = context.getFilesDir();
        File cacheFolder=context.getCacheDir();
        // Passing now as the cutoff removes everything last modified before this call.
        deleteFilesOlderThan(filesFolder, System.currentTimeMillis());
        deleteFilesOlderThan(cacheFolder, System.currentTimeMillis());
        if (isSdkAtLeast(8))
        {
            File externalCacheFolder = getExternalCacheFolder(context);
            deleteFilesOlderThan(externalCacheFolder, System.currentTimeMillis());
        }
    }



}

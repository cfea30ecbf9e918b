/*
 * Reads a text asset into one string, line by line.
 */
package com.telnemex.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader
{
	public static String readAsset(Context context, String path)
    {
        StringBuffer sb = new StringBuffer();
        InputStream is;
        BufferedReader reader;
        try
        {
            is = context.getAssets().open(path);
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null)
            {
                // readLine strips line endings, so each line gets "\n" back and a non-empty result
                // always ends with one.
                sb.append(line + "\n");
            }
            reader.close();
            is.close();
        }
        catch (IOException e)
        {
            // The error is only printed and whatever was read so far is returned, so a missing
            // asset yields an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }
}

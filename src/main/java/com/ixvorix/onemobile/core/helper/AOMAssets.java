package com.ixvorix.onemobile.core.helper;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/** Assets helper class. Provides functionality to read files from the assets of an android application */
public class AOMAssets
{
	public static String loadFileIntoString(Context context, String assetFilePath) throws IOException 
	{
		// Starts as null so the finally block can still run when open throws.
		InputStream in = null;
		try
		{
			in = context.getAssets().open(assetFilePath);
			return IOUtils.toString(in);
		}
		finally
		{
			IOUtils.closeQuietly(in);
		}
	}
}

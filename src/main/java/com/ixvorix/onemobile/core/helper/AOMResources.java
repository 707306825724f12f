package com.ixvorix.onemobile.core.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource Helper class: provides methods to resolve resources.
 */
public class AOMResources
{

    private final static String LOG_TAG = AOMResources.class.getSimpleName();

    private static final String RESOURCE_TYPE_DRAWABLE = "drawable";

    private static final String RESOURCE_TYPE_LAYOUT = "layout";

    private static final String RESOURCE_TYPE_STRING = "string";

    /** Gets the drawable ID for a drawable defined by a given file name */
    public static int getDrawableIDWithName(Context context, String drawableFileName)
    {
        // The -1 is always overwritten. A missing resource surfaces as IllegalArgumentException,
        // never as -1.
        int result = -1;
        drawableFileName = removeExtension(drawableFileName);
        result = getResourceIDWithNameAndType(context, drawableFileName, RESOURCE_TYPE_DRAWABLE);
        return result;
    }

    /** Gets the drawable for a given drawable resource file name. */
    public static Drawable getDrawableWithName(Context context, String drawableFileName)
    {
        int drawableID = -1;
        drawableFileName = removeExtension(drawableFileName);
        String str = drawableFileName;
        drawableID = getDrawableIDWithName(context, str);
        Drawable drawable = context.getResources().getDrawable(drawableID);
        return drawable;
    }

    /**
     * Gets the layout resource ID for a layout file. The name must not contain an extension.
     */
    public static int getLayoutIDWithName(Context context, String layoutFileName)
    {
        // The name is not stripped here, so "main.xml" is looked up as is and throws.
        int result = -1;
        result = getResourceIDWithNameAndType(context, layoutFileName, RESOURCE_TYPE_LAYOUT);
        return result;
    }

    /**
     * Gets the resource ID for a resource. The name must not contain an extension. 
     * @throws IllegalArgumentException if the resource couldn't be found.
     */
    public static int getResourceIDWithNameAndType(Context context, String resourceFileName,
        String resourceType)
    {
        int packageContext = 0;

        packageContext = context.getResources().getIdentifier(resourceFileName, resourceType,
            context.getPackageName());

        // getIdentifier returns 0 when no resource matches, which is reported as a missing
        // resource.
        if (packageContext <= 0)
        {
        	throw new IllegalArgumentException("Invalid Resource name: " + resourceFileName + ". For Resource type: " + resourceType);
        }

        return packageContext;
    }

    /**
     * Accepts a name with or without extension: "title.txt" resolves the string resource "title".
     */
    public static int getStringIDWithName(Context context, String resourceFileName)
    {
    	resourceFileName = removeExtension(resourceFileName);
        return getResourceIDWithNameAndType(context, resourceFileName, RESOURCE_TYPE_STRING);
    }

    /** Removes the extension of the given file name by removing everything after the last '.' */
    protected static String removeExtension(String filename)
    {
        // A null name is returned as null rather than throwing.
        if (filename == null)
        {
            return null;
        }

        // Only the last dot counts: "a.b.png" gives "a.b", and ".png" gives an empty string.
        int index = filename.lastIndexOf(".");
        if (index >= 0)
        {
            return filename.substring(0, index);
        }
        return filename;
    }
}

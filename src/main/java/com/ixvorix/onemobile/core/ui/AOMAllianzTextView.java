package com.ixvorix.onemobile.core.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * {@link TextView} using the standard Allianz Font 'Allianz Sans Regular'
 * or 'Allianz Sans Bold'.
 */
public class AOMAllianzTextView extends TextView
{
    public static final String FONT_ALLIANZ_SANS_BOLD = "fonts/ALSANBOL.ttf";

    public static final String FONT_ALLIANZ_SANS_REGULAR = "fonts/ALSANREG.ttf";

	private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    // Constants for the android textStyle attribute
    private static final String TEXT_STYLE = "textStyle";

    /**
     * Raw, unresolved attribute text for bold, matched with contains() rather than parsed as a
     * number.
     */
    private static final String TEXT_STYLE_BOLD = "0x1";

    /** Lazily created typeface - we actually save this 'globally' to avoid loading the font again and again */
    private static Typeface typeFaceCacheRegular;

    /** Lazily created typeface - we actually save this 'globally' to avoid loading the font again and again */
    private static Typeface typeFaceCacheBold;

    /** Used by tests to disable the Allianz fonts */
    private static boolean disableAllianzFonts = false;

    /**
     * Stays null for the Context-only constructor, so those views always get the regular font.
     */
    private String textStyle;

    public AOMAllianzTextView(Context context)
    {
        super(context);
        setAllianzFont();
    }

    public AOMAllianzTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Must be read before setAllianzFont, which uses it to choose bold or regular.
        textStyle = attrs.getAttributeValue(ANDROID_NAMESPACE, TEXT_STYLE);

        setAllianzFont();
    }

    public AOMAllianzTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        textStyle = attrs.getAttributeValue(ANDROID_NAMESPACE, TEXT_STYLE);

        setAllianzFont();
    }

    /** Used by tests to disable the Allianz fonts */
    public static void disableAllianzFontsForTesting()
    {
        // Only views constructed afterwards are affected; existing views keep their typeface.
        disableAllianzFonts = true;
    }

    private void setAllianzFont()
    {
        // In edit mode we don't set the font, so the layout tools render the view.
        if (isInEditMode() || disableAllianzFonts)
        {
            return;
        }

        // Lazily create the cached typeFaces if they are not yet created. We only
        // want to do that once (as it can be expensive).
        if (typeFaceCacheRegular == null)
        {
            // Both typefaces are created together, so checking the regular one alone is enough.
            AssetManager am = getContext().getAssets();
            typeFaceCacheRegular = Typeface.createFromAsset(am, FONT_ALLIANZ_SANS_REGULAR);
            typeFaceCacheBold = Typeface.createFromAsset(am, FONT_ALLIANZ_SANS_BOLD);
        }

        // Apply the typeface - for bold text we use the bold font
        if(textStyle != null && textStyle.contains(TEXT_STYLE_BOLD))
		{
            setTypeface(typeFaceCacheBold);
		}
        else
        {
            setTypeface(typeFaceCacheRegular);
        }
    }
}

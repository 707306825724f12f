/*
 * Header strip of the page context: a layered round button and a title that change per board.
 * setConfigs preloads one icon per board, then updatePageContext swaps the icon, title and outer
 * ring color when the board changes.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvorix.onemobile.core.helper.AOMResources;
import com.ixvorix.onemobile.multipurposenavigation.R;
import com.ixvorix.onemobile.multipurposenavigation.configuration.BoardConfig;
import com.ixvorix.onemobile.multipurposenavigation.configuration.PageContextConfig;

public class PageContextHeader extends RelativeLayout {
    private Drawable[] drawables;
    private TextView title;
    private ImageView buttonLayerList;

    private LayerDrawable layerList;
    private GradientDrawable outerRing;

    /**
     * Starting at -1 makes the first update always apply.
     */
    private int lastBoard = -1;

    private BoardConfig configs[];

    public PageContextHeader(Context context) {
        this(context, null);
    }

    public PageContextHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageContextHeader(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.page_context_header, this);

        buttonLayerList = (ImageView) findViewById(R.id.page_context_button_image);

        title = (TextView) findViewById(R.id.page_context_header_title);

        // The button image's drawable must be a LayerDrawable whose outer ring layer is a
        // GradientDrawable, or these casts fail.
        layerList = (LayerDrawable) buttonLayerList.getDrawable();
        outerRing = (GradientDrawable) layerList.findDrawableByLayerId(R.id.page_context_button_outer_ring);
    }

    public void setConfigs(BoardConfig[] boardConfigs) {
        this.configs = boardConfigs;

        // Icons are indexed like the configs; boards with no page context or no icon leave a null
        // entry.
        drawables = new Drawable[configs.length];
        for (int i = 0; i < configs.length; i++) {
            PageContextConfig pageContextConfig = configs[i].getPageContext();
            if (pageContextConfig != null && pageContextConfig.getIcon() != null) {
                Drawable drawable = AOMResources.getDrawableWithName(getContext(), pageContextConfig.getIcon());
                drawables[i] = drawable;
            }
        }
    }

    public void updatePageContext(int boardIndex) {
        // Skips before configs are set and for repeated calls with the same board.
        if (configs == null || lastBoard == boardIndex) return;

        BoardConfig config = configs[boardIndex];
        PageContextConfig pageContextConfig = config.getPageContext();

        // Boards without a page context leave the previous icon, title and ring as they are, but
        // still update lastBoard, so returning to an earlier board redraws it.
        if (pageContextConfig != null) {
            layerList.setDrawableByLayerId(R.id.page_context_button_icon,
                    drawables[boardIndex]);
            // The title is looked up as a string resource by the name in the config.
            int idTitle = AOMResources.getStringIDWithName(getContext(), pageContextConfig.getTitle());
            title.setText(idTitle);
            outerRing.setColor(config.getBackgroundColor());
        }

        lastBoard = boardIndex;
    }
}

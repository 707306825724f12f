/*
 * A sliding panel that shows only its header when collapsed and rises to translation 0 when open,
 * with a background shaped as a rectangle topped by a semicircular hump. Dragging or tapping the
 * header opens or closes it through animations that notify PageContextChangedListeners and post
 * opened or closed events. The board pager drives it through onOffsetChanged, hiding it mid-swipe
 * and swapping in the nearer board's content. setConfig must run before any animation or offset
 * change, since both index into the board configs.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvorix.onemobile.core.helper.AOMResources;
import com.ixvorix.onemobile.multipurposenavigation.R;
import com.ixvorix.onemobile.multipurposenavigation.configuration.BoardConfig;
import com.ixvorix.onemobile.multipurposenavigation.event.AOMPageContextClosedEvent;
import com.ixvorix.onemobile.multipurposenavigation.event.AOMPageContextOpenedEvent;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.OffsetChangedListener;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.PageContextChangedListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PageContext extends LinearLayout implements View.OnTouchListener,
        OffsetChangedListener {

    /**
     * Clip outline, built on first layout by createClipPath.
     */
    private Path path;
    private Paint backgroundPaint;
    private float radius;

    private int buttonWidth, buttonBackgroundWidth, marginTop;
    private int backgroundColor;
    /**
     * Collapsed translation at which only the header shows: view height minus header height minus
     * marginTop, set on first layout.
     */
    private int originY;
    /**
     * Starting at -1 makes the first offset update always load a board's content.
     */
    private int currentBoard = -1;
    /**
     * Drag distance from the gesture's down point to the latest point, positive when moving up;
     * kept after the gesture to pick the snap direction on release.
     */
    private float scrollDistance;

    private GestureDetectorCompat gestureDetector;
    private ScrollView contentScrollView;
    private PageContextHeader pageContextHeader;
    private ArrayList<PageContextChangedListener> pageContextChangedListeners = new ArrayList<PageContextChangedListener>();
    private boolean isPageContextOpen = false;

    private BoardConfig boardConfigs[];

    public PageContext(Context context) {
        this(context, null);
    }

    public PageContext(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageContext(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void animateToBottom() {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getTranslationY(),
                originY));
        // Duration scales with the distance left to travel: with originY 1000 and translation 250,
        // closing takes 750/1000*400 = 300 ms.
        set.setDuration(Math.max(0, Math.round((Math.abs(originY - getTranslationY()) / originY) * 400)));
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invalidate();
            }
        });
        set.start();
        for (PageContextChangedListener listener : pageContextChangedListeners) {
            listener.onAnimateToBottom();
        }
        EventBus.getDefault().post(new AOMPageContextClosedEvent(currentBoard, boardConfigs.length));
        // The open flag flips as the animation starts, not when it ends.
        isPageContextOpen = false;
    }

    private void animateToTop() {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getTranslationY(),
                0));
        // With originY 1000 and translation 500, opening takes 250 ms; the overshoot interpolator
        // briefly passes above 0 before settling.
        set.setDuration(Math.max(0, Math.round((getTranslationY() / originY) * 500)));
        set.setInterpolator(new OvershootInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invalidate();
            }
        });
        set.start();
        for (PageContextChangedListener listener : pageContextChangedListeners) {
            listener.onAnimateToTop();
        }
        EventBus.getDefault().post(new AOMPageContextOpenedEvent(currentBoard, boardConfigs.length));
        isPageContextOpen = true;
    }

    private Path createClipPath() {

        Path path;

        int width = getWidth();
        float centerX = width / 2.0f;

        // The arc's bounding square has side 2*radius, centered horizontally with its top at
        // marginTop; with width 400 and radius 28 it spans x 172 to 228.
        RectF rect = new RectF(centerX - radius, marginTop, centerX + radius, marginTop
                + (radius * 2.0f));

        path = new Path();
        // Upper half circle from the left point over the top to the right point; the lines then
        // trace the right edge, bottom and left edge at the arc's center height and close back to
        // the arc's start.
        path.addArc(rect, 180, 180);
        path.lineTo(width, marginTop + radius);
        path.lineTo(width, getHeight());
        path.lineTo(0, getHeight());
        path.lineTo(0, marginTop + radius);
        path.lineTo(centerX - radius, marginTop + radius);
        path.close();

        return path;
    }

    private void init() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Before API 18, clipPath is not supported with hardware acceleration, so the clip in
            // onDraw needs a software layer there.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        inflate(getContext(), R.layout.page_context, this);
        // ViewGroups skip onDraw by default; this enables the clipped background fill.
        setWillNotDraw(false);
        pageContextHeader = (PageContextHeader) findViewById(R.id.page_context_header_layout);
        contentScrollView = (ScrollView) findViewById(R.id.page_context_content_scroll_view);
        // Only the header gets the touch listener, so touches on the content do not move the
        // panel.
        pageContextHeader.findViewById(R.id.page_context_header_layout).setOnTouchListener(this);
        backgroundPaint = new Paint();
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once; sizes are only known after layout, so originY and the clip
                        // path cannot be computed earlier.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        originY = getHeight() - pageContextHeader.getHeight() - marginTop;
                        if (!isOpen()) {
                            setTranslationY(originY);

                        }
                        path = createClipPath();
                    }
                });

        buttonWidth = getResources().getDimensionPixelSize(
                R.dimen.overlay_button_size);
        buttonBackgroundWidth = getResources().getDimensionPixelSize(
                R.dimen.overlay_header_button_background_width);

        marginTop = getResources().getDimensionPixelSize(R.dimen.overlay_margin_top);
        backgroundColor = getResources().getColor(R.color.page_context_background);
        // The hump radius covers the button and its background ring: a 48 px button with a 4 px
        // ring gives 28.
        radius = ((float) buttonWidth / 2.0f) + buttonBackgroundWidth;
        gestureDetector = new GestureDetectorCompat(getContext(), new PageContextGestureListener());
    }

    private void setOffset(float translation) {
        setTranslationY(translation);
    }

    private void updatePageContextContent(BoardConfig boardConfig) {
        // A ScrollView takes one direct child, so the previous board's content is removed before
        // the new layout is inflated into it.
        contentScrollView.removeAllViews();
        int layoutId = AOMResources.getLayoutIDWithName(getContext(), boardConfig.getPageContext().getViewIdentifier());
        LayoutInflater.from(getContext()).inflate(layoutId, contentScrollView, true);
    }

    public void addPageContextChangedListener(PageContextChangedListener listener) {
        this.pageContextChangedListeners.add(listener);
    }

    private class PageContextGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector report the later scroll and tap events.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {

            // Total drag from the down point, not the per-step distanceY; the next line shifts the
            // panel up by it.
            scrollDistance = e1.getY() - e2.getY();

            setOffset(getTranslationY() - scrollDistance);
            float translationY = getTranslationY();
            float heightWithoutArrow = getHeight() - pageContextHeader.getHeight();
            // Reported position is translation over height minus header: height 1000, header 100
            // and translation 450 give 0.5, and 0 means fully open.
            float position = translationY / heightWithoutArrow;

            for (PageContextChangedListener listener : pageContextChangedListeners) {
                listener.onPositionChanged(position);
            }

            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap closes the panel only when it is exactly at translation 0 and opens it
            // otherwise.
            if (getTranslationY() == 0) {
                animateToBottom();
            } else {
                animateToTop();
            }
            return true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // When the detector leaves a release unhandled, as after a drag since onFling returns
        // false, the panel snaps open if the last drag went up and closed otherwise; returning
        // true keeps the touch stream coming here.
        if (!gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (scrollDistance > 0) {
                    animateToTop();
                } else {
                    animateToBottom();
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getVisibility() == View.VISIBLE) {
            // Clipping first limits the background color to the hump-and-rectangle outline;
            // children are drawn afterwards, on top.
            canvas.clipPath(path);
            canvas.drawColor(backgroundColor);
        }
    }

    @Override
    public void onOffsetChanged(int currentPage, float offset) {

        float translationY = 0;

        // Offset 0 on a laid-out view rests at originY; offsets between 0.25 and 0.75 push it
        // below view at translation equal to its height; near either end it slides by up to one
        // header height, so with header 100 both 0.125 and 0.875 give originY + 50.
        if (getVisibility() == View.VISIBLE) {
            if (offset == 0 && getHeight() > 0) {
                translationY = originY;
            } else if (offset > 0.25 && offset < 0.75) {
                translationY = getHeight();
            } else if (offset <= 0.25) {
                translationY = originY + (pageContextHeader.getHeight() * 4 * offset);
            } else {
                translationY = originY + (pageContextHeader.getHeight() * (1 - ((offset - 0.75f) * 4)));
            }
            setOffset(translationY);
        }
        if (currentPage != this.currentBoard) {
            this.currentBoard = currentPage;

            // Indexes the configs with the pager's board, so setConfig must have run and the board
            // must be in range.
            BoardConfig config = boardConfigs[this.currentBoard];
            // Boards without a page context hide the panel but still update the header.
            if (config.getPageContext() != null) {
                setVisibility(View.VISIBLE);
                updatePageContextContent(config);
            } else {
                setVisibility(View.INVISIBLE);
            }

            pageContextHeader.updatePageContext(this.currentBoard);
        }
    }

    public void setConfig(BoardConfig[] boardConfigs) {
        this.boardConfigs = boardConfigs;
        pageContextHeader.setConfigs(boardConfigs);
    }

    public void setPageContextOpen(boolean pageContextOpen) {
        // Both animations start even if the panel is already in that state, so listeners and
        // events fire again.
        if (pageContextOpen) {
            animateToTop();
        } else {
            animateToBottom();
        }
    }

    public boolean handleBackButtonClick() {
        // Consumes back only when fully open, at translation exactly 0; otherwise returns false so
        // the caller handles it.
        if (this.getTranslationY() == 0) {
            animateToBottom();
            return true;
        }
        return false;
    }

    public boolean isOpen() {
        // Reflects the last animation started, not the current translation, which drags and offset
        // changes also move.
        return isPageContextOpen;
    }
}

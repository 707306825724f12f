package com.ixvorix.onemobile.multipurposenavigation.configuration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvorix.onemobile.core.helper.AOMResources;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One image layer of the parallax background, with its position and scroll speed.
 */
public class ParallaxLayer {

  public static final String BOARD_OFFSET = "boardOffset";
  public static final String IMAGE_NAME = "imageName";
  public static final String OFFSET_X = "offsetX";
  public static final String OFFSET_Y = "offsetY";
  public static final String SCROLL_SPEED = "scrollSpeed";

  /**
   * Creates and loads parallax layer data from JSON data.
   * 
   * @param json
   *          Base JSON data object to be used
   * @return ParalaxLayer containing all the data
   * @throws JSONException
   */
  public static ParallaxLayer create(Context context, JSONObject json) throws JSONException {
    return create(context, json, 1);
  }

  /**
   * Creates and load parallax layer data from JSON data.
   * 
   * @param json
   *          Base JSON data object to be used
   * @param bitmapSubSamplingFactor
   *          Sample size for loading the bitmap; the offsets are divided by it as well
   * @return ParalaxLayer containing all the data
   * @throws JSONException
   */
  public static ParallaxLayer create(Context context, JSONObject json, int bitmapSubSamplingFactor) throws JSONException {
    // Offsets are divided by the sample factor to match the shrunken bitmap. Integer division
    // truncates, so offsetX 302 at factor 4 becomes 75.
    int offsetX = getParameter(json, OFFSET_X, 0) / bitmapSubSamplingFactor;
    int offsetY = getParameter(json, OFFSET_Y, 0) / bitmapSubSamplingFactor;
    int boardOffset = getParameter(json, BOARD_OFFSET, 0);
    // Scroll speed and image name are required: getDouble and getString throw JSONException when
    // the key is missing. The offsets default to 0 instead.
    float scrollSpeedFactor = (float) json.getDouble(SCROLL_SPEED);
    String imageName = json.getString(IMAGE_NAME);

    // load bitmap from resources
    int imageResourceId = AOMResources.getDrawableIDWithName(context, imageName);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = bitmapSubSamplingFactor;
    options.inDither = true;
    // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha. Dithering
    // softens the banding this causes. A 2000x1000 image at sample size 2 decodes to 1000x500,
    // about 1 MB.
    options.inPreferredConfig = Bitmap.Config.RGB_565;

    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResourceId, options);

    ParallaxLayer o = new ParallaxLayer(bitmap, boardOffset, offsetX, offsetY, scrollSpeedFactor, imageName);
    return o;
  }

  /**
   * The default is returned only when the key is absent. A present value that is not a number
   * throws JSONException.
   */
  protected static int getParameter(final JSONObject json, final String pName, final int pDefaultValue) throws JSONException {
    int returnValue = pDefaultValue;
    if (json.has(pName)) {
      returnValue = json.getInt(pName);
    }

    return returnValue;
  }

  private Bitmap bitmap;
  private int boardOffset;
  private String imageName;

  private int offsetX;
  private int offsetY;

  private float scrollSpeedFactor;

  public ParallaxLayer(Bitmap bitmap, int boardOffset, int offsetX, int offsetY, float scrollSpeedFactor, String imageName) {
    this.bitmap = bitmap;
    this.boardOffset = boardOffset;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.scrollSpeedFactor = scrollSpeedFactor;
    this.imageName = imageName;
  }

  /**
   * Horizontal start of a board for this layer. With boardOffset 100, board 3 starts at 300.
   */
  protected float boardOffsetPixels(int boardIndex) {
    return getBoardOffset() * boardIndex;
  }

  /**
   * The scroll position relative to the board is scaled by the layer speed, then shifted by
   * offsetX. With offset 1500, board 1, boardOffset 500, speed 0.5 and offsetX 50, the result is
   * (1500 - 500) * 0.5 - 50 = 450.
   */
  public int calculateOffsetX(float offset, int boardNumber) {
    float offsetXBasedOnPage = offset - boardOffsetPixels(boardNumber);
    float scrollSpeed = getScrollSpeedFactor();

    float offsetXForBoard = offsetXBasedOnPage * scrollSpeed;
    float offsetXForBoardWithOffset = offsetXForBoard - this.offsetX;
    int offsetXPixelSize = Math.round(offsetXForBoardWithOffset);

    return offsetXPixelSize;
  }

  /**
   * @return the bitmap
   */
  public Bitmap getBitmap() {
    return bitmap;
  }

  /**
   * @return the boardOffset
   */
  public int getBoardOffset() {
    return boardOffset;
  }

  /**
   * @return image Name
   */
  public String getImageName() {
    return imageName;
  }

  /**
   * @return the offsetX
   */
  public int getOffsetX() {
    return offsetX;
  }

  /**
   * @return the offsetY
   */
  public int getOffsetY() {
    return offsetY;
  }

  /**
   * @return the scrollSpeedFactor
   */
  public float getScrollSpeedFactor() {
    return scrollSpeedFactor;
  }
}

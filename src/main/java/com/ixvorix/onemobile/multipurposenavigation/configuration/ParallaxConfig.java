package com.ixvorix.onemobile.multipurposenavigation.configuration;

import android.content.Context;
import android.graphics.Point;

import com.ixvorix.onemobile.core.helper.AOMAssets;
import com.ixvorix.onemobile.multipurposenavigation.helper.LayoutHelper;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Layers and scale for the parallax background, measured in decoded bitmap pixels.
 */
public class ParallaxConfig {

  public static final String PARALLAX_CONFIG_FILE = "aommultipurposenavigation_parallax.json";
  private int boardPixelWidth;
  private float imageScaleFactor;
  private final ArrayList<ParallaxLayer> layers;
  private int maxLayerHeight;
  private int maxLayerWidth;

  public ParallaxConfig(Context context, String fileName) {
    this(context, fileName, 1);
  }

  /**
   * @param fileName
   *          Asset file to load the configuration from.
   * @param inSampleSize
   *          Sample size used to load the layer images.
   * @throws RuntimeException
   *           If the parallax configuration file can't be loaded or contains invalid json data.
   */
  public ParallaxConfig(Context context, String fileName, int inSampleSize) {
    this.layers = new ArrayList<ParallaxLayer>();
    maxLayerHeight = 0;
    maxLayerWidth = 0;
    try {
      String configuration = AOMAssets.loadFileIntoString(context, fileName);
      JSONArray json = new JSONArray(configuration);
      for (int i = 0; i < json.length(); i++) {
        // The sample size shrinks bitmaps and offsets together, so the extents below stay in the
        // same sampled pixel scale.
        ParallaxLayer layer = ParallaxLayer.create(context, json.getJSONObject(i), inSampleSize);
        this.layers.add(layer);
        // The extent of a layer is its bitmap size plus its offset. An 800 px tall bitmap with
        // offsetY 100 reaches 900.
        maxLayerHeight = Math.max(maxLayerHeight, layer.getBitmap().getHeight() + layer.getOffsetY());
        maxLayerWidth = Math.max(maxLayerWidth, layer.getBitmap().getWidth() + layer.getOffsetX());
      }
    } catch (IOException | JSONException e) {
      // Only IO and JSON errors are wrapped here. An OutOfMemoryError from decoding propagates to
      // the caller, which can retry with a larger sample size.
      throw new RuntimeException("Error while loading Parallax config: " + e.toString());
    }

    Point screenPixelSize = LayoutHelper.getScreenSize(context);
    int screenWidth = screenPixelSize.x;
    int screenHeight = screenPixelSize.y;

    // Maps the tallest layer extent onto the screen height. For a 1080x1920 screen and a max
    // height of 960, the factor is 2.0, so one screen width covers 540 image pixels. With no
    // layers the height stays 0, the factor is infinite and boardPixelWidth rounds to 0.
    imageScaleFactor = (float) screenHeight / (float) getMaxLayerHeight();
    boardPixelWidth = Math.round((float) screenWidth / imageScaleFactor);
  }

  /**
   * Pixel width of the board related to the images found in the layers.
   * 
   * @return width in px
   */
  public int getBoardPixelWidth() {
    return boardPixelWidth;
  }

  /**
   * Returns the image scale factor of the images used for the parallax effect, i.e. the screen height divided by the
   * maximum layer height.
   * 
   * @return Returns the image scale factor.
   */
  public float getImageScaleFactor() {
    return this.imageScaleFactor;
  }

  /**
   * @return the list of Parallaxlayers of the config
   */
  public ArrayList<ParallaxLayer> getLayers() {
    return layers;
  }

  /**
   * Returns the maximum layer height as calculated by the pixel height of the images found in the layers and the offset of each layer.
   * 
   * @return Returns the maxLayerHeight.
   */
  public int getMaxLayerHeight() {
    return maxLayerHeight;
  }

  /**
   * Returns the maximum layer width in pixel as calculated by the pixel width of the images found in the layers and the offset of each layer.
   * 
   * @return Maximum layer width in px
   */
  public int getMaxLayerWidth() {
    return maxLayerWidth;
  }
}

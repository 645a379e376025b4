/*
 * Lists three scale choices: fit to width, fit to height, or none.
 */
package app.deli.com.snapble.services.video_filter.player;

public enum PlayerScaleType {
  RESIZE_FIT_WIDTH,
  RESIZE_FIT_HEIGHT,
  RESIZE_NONE,
}

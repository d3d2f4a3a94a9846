/*
 * Lets DeepLinkRouter report a tracking source or a screen-name resource before it starts a
 * screen.
 */
package app.core;

public interface RouteCallback {
  void setSource(String source);
  void trackScreen(int screenNameResId);
}

package app.source;

/**
 * Where PostDataCoordinator's thread loader reads threads from.
 */
public interface ThreadSource {
}

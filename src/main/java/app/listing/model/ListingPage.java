package app.listing.model;

/**
 * One page of listings of type T, as PostDataCoordinator's thread loader hands it on.
 */
public class ListingPage<T> {
}

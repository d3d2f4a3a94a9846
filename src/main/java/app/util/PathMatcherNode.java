package app.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import android.util.Pair;

/**
 * Matches URI paths against registered patterns, where "*" matches any segment.
 */
public class PathMatcherNode {
    /**
     * Code for a path ending at this node; Integer.MIN_VALUE means no route ends here.
     */
    private int code;
    /**
     * 0 for the root, 1 for an exact segment, 2 for "*".
     */
    private int matchType;
    private String segment;

    private List<PathMatcherNode> children;

    public PathMatcherNode() {
        this(Integer.MIN_VALUE);
    }

    /**
     * The leading "/" is dropped and the rest split on "/", so "/fjb/all" becomes ["fjb", "all"].
     * A null path assigns code to this node itself. Re-adding a path overwrites its code.
     */
    public void addPath(String path, int code) {
        // Negative codes are rejected, keeping Integer.MIN_VALUE free to mean no match.
        if (code < 0) {
            throw new IllegalArgumentException("code " + code + " is invalid: it must be positive");
        }

        String[] tokens = null;
        if (path != null) {
            String rest = path;
            if (rest.length() > 0 && rest.charAt(0) == '/') {
                rest = rest.substring(1);
            }
            tokens = rest.split(String.valueOf('/'));
        }
        int numTokens = tokens == null ? 0 : tokens.length;

        PathMatcherNode node = this;
        for (int i = 0; i < numTokens; i++) {
            String token = tokens[i];
            PathMatcherNode child = null;

            for (PathMatcherNode n : node.children) {
                if (token.equals(n.segment)) {
                    child = n;
                    break;
                }
            }

            if (child == null) {
                // Check for special codes
                PathMatcherNode n = new PathMatcherNode();
                if ("*".equals(token)) {
                    n.matchType = 2; // DYNAMIC
                } else {
                    n.matchType = 1; // EXACT
                }
                n.segment = token;

                // prioritize exact match first
                if (n.matchType == 1) {
                    // match() takes the first child that accepts a segment, so an exact sibling
                    // such as "viewallclassified" wins over "*".
                    node.children.add(0, n);
                } else {
                    node.children.add(n);
                }
                node = n;
            } else {
                node = child;
            }
        }
        node.code = code;
    }

    /**
     * Try to match against the path in a url.
     *
     * @param uri The url whose path we will match against.
     *
     * @return the code for that url and the segments matched by "*", or
     *         {@link Integer#MIN_VALUE} and no segments if no match.
     */
    public Pair<Integer, ArrayList<String>> match(Uri uri) {
        ArrayList<String> result = new ArrayList<>();

        List<String> list = uri.getPathSegments();
        int li = 0;
        int lsize = list.size();
        PathMatcherNode node = this;
        // No segments, as for "/" or an empty path, returns this node's own code.
        if (lsize == 0) {
            return new Pair<>(node.code, result);
        }
        boolean isFinal;
        while (true) {
            String seg = list.get(li++);
            isFinal = li == lsize;

            PathMatcherNode nextNode = null;
            // There is no backtracking: once a child is taken, a later failure returns no match
            // even if a sibling would have fit.
            for (PathMatcherNode n : node.children) {
                switch (n.matchType) {
                    case 1: // EXACT
                        if (seg.equals(n.segment)) {
                            nextNode = n;
                        }
                        break;
                    case 2: // DYNAMIC
                        if (n.children.isEmpty()) { // consume the rest
                            result.addAll(list.subList(li - 1, lsize)); // add the segments to the result
                            li = lsize;
                            isFinal = true; // consumes all remaining segments
                        } else {
                            result.add(seg);
                        }
                        nextNode = n;
                        break;
                    default:
                        // ignore
                }
                if (nextNode != null) {
                    break;
                }
            }
            if (nextNode == null) { // Failed to find match
                // Segments captured before the failure are discarded.
                result.clear();
                return new Pair<>(Integer.MIN_VALUE, result);
            }
            node = nextNode; // iterate
            if (isFinal) {
                break;
            }
        }
        // A path stopping at an intermediate node such as "/activities" gets that node's code,
        // Integer.MIN_VALUE unless a route was registered there.
        return new Pair<>(node.code, result);
    }

    public PathMatcherNode(int code) {
        this.code = code;
        this.matchType = 0; // NONE
        this.segment = null;
        this.children = new ArrayList<>();
    }
}

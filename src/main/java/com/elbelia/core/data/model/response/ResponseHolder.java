/*
 * Groups two empty static nested classes and holds no data itself.
 */
package com.elbelia.core.data.model.response;

public class ResponseHolder {
    public static class ResponseHolderFirst {
    }

    public static class ResponseHolderSecond {
    }
}

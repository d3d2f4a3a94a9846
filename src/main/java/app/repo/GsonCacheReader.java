package app.repo;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import rx.functions.Func1;
import logging.Logger;

/**
 * Reads a cached JSON string into the type described by a {@link TypeToken}.
 */
public class GsonCacheReader<T> implements Func1<String, T> {

    private static final String TAG = "j3.a";

    private final Gson gson;
    private final TypeToken typeToken;


    public GsonCacheReader(Gson gson, TypeToken<T> typeToken) {
        this.gson = gson;
        this.typeToken = typeToken;
    }

    /**
     * Malformed JSON is not caught here: the JsonSyntaxException from Gson reaches the caller.
     * Parsing uses the token's full generic Type, so list element types are kept.
     */
    @Override
    public T call(String json) throws JsonSyntaxException {
        if(json != null) { // if cache found in table
            Logger.info(TAG + " Cache found in table");
            return gson.fromJson(json, typeToken.getType());
        }
        return null; // return null if data was not found
    }
}

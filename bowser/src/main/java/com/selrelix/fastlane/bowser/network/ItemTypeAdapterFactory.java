/*
 * Wraps Gson's adapter for any type so that a JSON error reply becomes an exception instead of a
 * half-filled object. Reading first loads the whole value into a tree and checks it for a "cod" of
 * 404, and only then hands the tree to the normal adapter. Writing passes straight through.
 */
package com.selrelix.fastlane.bowser.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        // getDelegateAdapter skips this factory, so the wrapper calls the adapter Gson would
        // otherwise use rather than itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The value is read into a tree first so it can be checked and then parsed again
                // from memory.
                JsonElement tree = elementAdapter.read(in);
                // an object carrying "cod": 404 is an error reply; surface its message
                if (tree.isJsonObject()) {
                    JsonObject object = tree.getAsJsonObject();
                    // For example {"cod":404,"message":"city not found"} throws with "city not
                    // found", while {"cod":200} is parsed as usual. A "cod" that is not numeric
                    // makes getAsInt throw, and a missing "message" makes the get call return
                    // null, so calling getAsString on it throws. Arrays and primitives skip the
                    // check.
                    if (object.has("cod") && object.get("cod").getAsInt() == 404) {
                        throw new IllegalArgumentException(object.get("message").getAsString());
                    }
                }
                // nullSafe below returns null for a JSON null before this method is reached.
                return delegate.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}

/*
 * Gson serializer that writes a ZonedDateTime as one ISO-8601 string carrying a numeric offset but
 * no zone region ID, and logs each result at debug level under the tag My.
 */
package com.app.bribedor.framework.shared.network.gson;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class ZonedDateTimeJsonSerializer implements JsonSerializer<ZonedDateTime> {

    @Override
    public JsonElement serialize(ZonedDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        JsonPrimitive res = new JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src));
        Log.d("My", "PRIMITIVE: " + res);
        return res;
    }
}

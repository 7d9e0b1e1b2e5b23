/*
 * Once this adapter is registered, Gson calls deserialize for each ZonedDateTime value. The text
 * must carry an offset, and that fixed offset becomes the zone of the result.
 */
package com.app.bribedor.framework.shared.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Reads what ZonedDateTimeJsonSerializer writes: an ISO offset date-time string.
 */
public class ZonedDateTimeJsonDeserializer implements JsonDeserializer<ZonedDateTime> {

    @Override
    public ZonedDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            return ZonedDateTime.parse(json.getAsString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } catch (Exception e) {
            // Any failure, such as text without an offset, becomes a JsonParseException that keeps
            // the cause.
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}

/*
 * Writes a ZonedDateTime to JSON as one string in ISO offset form, the same form
 * ZonedDateTimeJsonDeserializer reads back. This lets values round-trip through Gson.
 */
package com.bribedor.data.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class ZonedDateTimeJsonSerializer implements JsonSerializer<ZonedDateTime> {
  @Override public JsonElement serialize(ZonedDateTime src, Type typeOfSrc,
                                         JsonSerializationContext context) {
    // Only the offset is written, so any region ID held in the zone is not kept in the string.
    return new JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src));
  }
}

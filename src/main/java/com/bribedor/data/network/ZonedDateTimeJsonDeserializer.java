/*
 * Turns a JSON string holding an ISO date-time with an offset into a ZonedDateTime for Gson. Gson
 * calls deserialize, which reads the primitive's text and hands it to parseDate.
 */
package com.bribedor.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class ZonedDateTimeJsonDeserializer implements JsonDeserializer<ZonedDateTime> {
  @Override public ZonedDateTime deserialize(JsonElement json, Type typeOfT,
                                             JsonDeserializationContext context) throws JsonParseException {
    try {
      return parseDate(json.getAsJsonPrimitive().getAsString());
    } catch (Exception e) {
      // Any failure is rethrown as Gson's JsonParseException with the original exception kept as
      // the cause. This covers an element that is not a primitive and text that does not match the
      // format.
      throw new JsonParseException(e.getMessage(), e);
    }
  }

  private ZonedDateTime parseDate(String dateString) {
    // ISO_OFFSET_DATE_TIME requires an offset, so text without one fails here. The resulting zone
    // is that fixed offset, not a region ID.
    return ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }
}

/*
 * Opens a map app centred on a property's coordinates, with its full address as the search query.
 * launch does nothing for a null property or when no installed app can handle the geo intent.
 */
package com.app.bribedor.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bribedor.domain.property.Property;

import javax.inject.Inject;

public class MapIntentLauncher {
  @Inject
  public MapIntentLauncher() {
  }

  public void launch(Context context, Property property) {
    if (property != null) {
      final String address1 = property.getAddressLine1();
      final String city = property.getCity();
      final String state = property.getState();
      final String zipCode = property.getZipCode();
      Intent intent = new Intent(Intent.ACTION_VIEW);

      // For latitude 40.1 and longitude -75.2 this gives geo:40.1,-75.2?q= followed by the encoded
      // "line1, city, state, zip", and a null part becomes the text null.
      intent.setData(Uri.parse("geo:" + property.getLatitude() + "," +
          property.getLongitude() + "?q=" + Uri.encode(address1 + ", " +
          city + ", " + state + ", " + zipCode)));

      // Without this check, startActivity would throw ActivityNotFoundException.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(intent);
      }
    }
  }
}

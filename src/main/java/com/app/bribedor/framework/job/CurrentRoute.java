/*
 * Holds one process-wide Route in an eagerly created singleton; getRoute returns null until
 * setRoute is called, and each later call replaces it.
 */
package com.app.bribedor.framework.job;

import com.bribedor.domain.route.Route;

public class CurrentRoute {
  private static final CurrentRoute ourInstance = new CurrentRoute();

  private Route route;

  public static CurrentRoute getInstance() {
    return ourInstance;
  }

  private CurrentRoute() {
  }

  public Route getRoute() {
    return route;
  }

  public void setRoute(Route route) {
    this.route = route;
  }
}

package com.app.bribedor.models.weather;

/**
 * The astronomy node of a weather answer. Nothing reads its values, so no field is mapped.
 */
public class Astronomy {
}

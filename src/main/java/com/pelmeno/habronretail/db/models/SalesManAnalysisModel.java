/*
 * Declares an empty model type with no fields, methods or Parcelable support.
 */
package com.pelmeno.habronretail.db.models;

public class SalesManAnalysisModel {
}

/*
 * A ResultFuture subtype with nothing added, taken by StringRequest and UrlLoadErrorListener to
 * receive a result.
 */
package app.ads.core;

import app.internal.ResultFuture;

public final class AdResponseCallback extends ResultFuture {
}

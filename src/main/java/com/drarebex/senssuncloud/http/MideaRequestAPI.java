package com.drarebex.senssuncloud.http;

/**
 * The report screens' handle on the Midea cloud requests. The screens only create it; no request
 * goes through it.
 */
public class MideaRequestAPI {
}

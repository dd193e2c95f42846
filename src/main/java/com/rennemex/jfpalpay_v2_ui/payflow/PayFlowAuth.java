/*
 * Empty marker for the authorization flow; PayController implements it.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

public
interface PayFlowAuth extends PayFlowBase {
}

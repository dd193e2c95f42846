/*
 * Empty marker for the QR flow; PayController implements it.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

public
interface PayFlowQr extends PayFlowBase {
}

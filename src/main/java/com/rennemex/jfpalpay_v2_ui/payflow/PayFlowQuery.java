/*
 * Empty marker for query requests; PayController implements it directly.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

public
interface PayFlowQuery extends PayFlowBase {
}
